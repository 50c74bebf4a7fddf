/*
 * Shows the offer items of an OfferItemModel in a two-column grid and reports taps to the host
 * activity. newInstance puts the model into the arguments bundle, and onCreate reads it back into
 * offer. onActivityCreated then calls loadOffers, which turns the offer's item list into OfferItem
 * rows through toOfferItems and puts them in a Groupie adapter. onAttach runs before onCreate; it
 * stores the host as listener or throws if the host implements neither accepted interface. A tap
 * on an OfferItem sends its product id to that listener.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ListBinding
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OfferItemModel.OffersItem
import com.welvilor.foxtrot.ui.home.shop.SearchFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment.ProductFragmentListener
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class BuyOneFragment : BaseBindingFragment<ListBinding>() {

    private var listener: ProductFragmentListener? = null
    /**
     * Stays null when the fragment has no arguments, and loadOffers then shows nothing.
     */
    private var offer: OfferItemModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_buy_one

    override fun bindView(binding: ListBinding) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so binding is ready for showItems. It also runs after
        // onCreate, so offer is already set.
        loadOffers()
    }

    private fun loadOffers() {
        offer?.offers?.offersItems?.let { it ->
            showItems(it)
        }
    }

    private fun showItems(items: List<OffersItem>) {
        binding.buyOneRecycler.let {
            val adapter = GroupAdapter<GroupieViewHolder>()
            val spansCount = 2
            adapter.spanCount = spansCount
            adapter.addAll(toOfferItems(items))

            // The grid takes its column count from adapter.spanCount. It takes its span sizes from
            // the adapter's lookup, which asks each item's getSpanSize, so the layout manager and
            // adapter agree on two columns.
            val layoutManager = GridLayoutManager(it.context, adapter.spanCount)
            layoutManager.spanSizeLookup = adapter.spanSizeLookup

            it.layoutManager = layoutManager
            it.adapter = adapter

            // handle item tap
            adapter.setOnItemClickListener { item, view ->
                when (item) {
                    is OfferItem ->  {
                        val params = item.asMap()
                        // The id that OfferItem.asMap stored under productId is cast back to Int
                        // here before it reaches the host's onPositionChanged.
                        listener?.onPositionChanged(params["productId"] as Int)
                    }
                }
            }
        }
    }

    private fun toOfferItems(items: List<OffersItem>): List<OfferItem> {
        // Makes one OfferItem per model, in the same order; an empty list leaves the grid empty.
        val offerItems = ArrayList<OfferItem>(items.size)
        for (item in items) {
            val offerItem = OfferItem(item)
            offerItems.add(offerItem)
        }
        return offerItems
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductGroupListener || context is SearchFragment.OnSearchActionListener) {
            listener = context as ProductFragmentListener
        } else {
            throw RuntimeException("$context must implement ProductGroupFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key that newInstance writes; the arguments bundle is kept when the
            // fragment is recreated, so offer is restored from it as well.
            offer = it.getSerializable(ARG_OFFERS) as OfferItemModel
        }
    }

    /**
     * A host can implement this to pass the check in onAttach.
     */
    interface ProductGroupListener : ProductFragmentListener

    companion object {
        private const val ARG_OFFERS = "args_offers"

        @JvmStatic
        fun newInstance(offer: OfferItemModel) = BuyOneFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_OFFERS, offer)
            }
        }
    }
}
