/*
 * Shows the redeemable items of an OfferItemModel as RedeemableItemCard rows in a two-column grid
 * and reports taps to the host. The model travels through the arguments bundle: newInstance writes
 * it and onCreate reads it into offer. onActivityCreated then runs loadOffers, which hands
 * offer.offers.redeemableItems to showItems. onAttach runs first; it keeps the host as listener or
 * throws if the host implements neither GetOneListener nor SearchFragment.OnSearchActionListener.
 * A tap on a card passes the card's productId to the listener's onItemSelected.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RecyclerListBindingBase
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OfferItemModel.RedeemableItems
import com.welvilor.foxtrot.ui.home.shop.SearchFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment.ProductFragmentListener
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class GetOneFragment : BaseBindingFragment<RecyclerListBindingBase>() {

    private var listener: ProductFragmentListener? = null
    /**
     * Stays null when the fragment has no arguments, and then no grid is filled.
     */
    private var offer: OfferItemModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_get_one

    override fun bindView(binding: RecyclerListBindingBase) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists and after onCreate, so both binding and offer are ready for
        // loadOffers.
        loadOffers()
    }

    private fun loadOffers() {
        offer?.offers?.redeemableItems?.let { it ->
            showItems(it)
        }
    }

    private fun showItems(items: List<RedeemableItems>) {
        // run makes the binding the receiver, so getOneRecycler below is read from it.
        binding.run {
            val adapter = GroupAdapter<GroupieViewHolder>()
            val spansCount = 2
            adapter.spanCount = spansCount
            adapter.addAll(toOfferItems(items))
            // getOneRecycler is nullable. When it is null, the adapter is built but never
            // attached, so no items appear and no tap handler is set.
            getOneRecycler?.let { view ->
                val layoutManager = GridLayoutManager(view.context, adapter.spanCount)
                // Span sizes come from each card through the adapter's lookup, and the column
                // count matches adapter.spanCount.
                layoutManager.spanSizeLookup = adapter.spanSizeLookup

                view.layoutManager = layoutManager
                view.adapter = adapter

                // handle item tap
                adapter.setOnItemClickListener { item, view ->
                    when (item) {
                        is RedeemableItemCard ->  {
                            val params = item.toMap()
                            // The value the card's toMap puts under productId is cast to Int
                            // before it is passed on.
                            listener?.onItemSelected(params["productId"] as Int)
                        }
                    }
                }
            }
        }
    }

    private fun toOfferItems(items: List<RedeemableItems>): List<RedeemableItemCard> {
        // Makes one card per redeemable item, keeping order; an empty list gives an empty grid.
        val redeemableItems = ArrayList<RedeemableItemCard>(items.size)
        for (item in items) {
            val redeemableItem = RedeemableItemCard(item)
            redeemableItems.add(redeemableItem)
        }
        return redeemableItems
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GetOneListener || context is SearchFragment.OnSearchActionListener) {
            listener = context as ProductFragmentListener
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key newInstance writes; the framework keeps the arguments bundle when
            // the fragment is recreated, so offer is restored from it.
            offer = it.getSerializable(ARG_OFFERS) as OfferItemModel
        }
    }

    /**
     * A host can implement this to pass the check in onAttach.
     */
    interface GetOneListener : ProductFragmentListener

    companion object {
        private const val ARG_OFFERS = "args_offers"

        @JvmStatic
        fun newInstance(offer: OfferItemModel) = GetOneFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_OFFERS, offer)
            }
        }
    }
}
