/*
 * Shows the savings breakdown of a cart in a regular fragment. newInstance stores the Cart as a
 * parcelable argument, onCreate reads it back, and onActivityCreated binds the total savings to
 * the title and the discount descriptions to a list. Each description becomes a
 * DiscountDescriptionItem in a Groupie adapter. If the cart argument is missing, nothing is bound.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ListScreenBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.setPrice
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class DiscountDescriptionFragment : BaseBindingFragment<ListScreenBinding>() {

    companion object {
        private const val ARGS_DISCOUNT_DESCRIPTION = "args_discount_description"

        @JvmStatic
        fun newInstance(cart: ModularCartModel.Cart): DiscountDescriptionFragment {
            val fragment = DiscountDescriptionFragment()
            val args = Bundle()
            args.putParcelable(ARGS_DISCOUNT_DESCRIPTION, cart)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The field stays null until onCreate, and stays null for good if the fragment was created
     * without arguments.
     */
    private var discount: ModularCartModel.Cart? = null

    override fun getLayoutId() = R.layout.fragment_discount_descriptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            discount = it.getParcelable(ARGS_DISCOUNT_DESCRIPTION)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindDiscountDetails()
    }

    private fun bindDiscountDetails() {
        discount?.let { discount ->
            binding.run {
                val descriptions = discount.discountDescriptions
                titleText.setPrice(discount.totalSavings)

                // When the list is null or empty the title still shows the total savings, but the
                // RecyclerView gets no adapter.
                if (!descriptions.isNullOrEmpty()) {
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    adapter.addAll(descriptions.toDescriptionItems())
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = adapter
                }
            }
        }
    }

    /**
     * Produces one item per description, in the same order, so the list mirrors the cart's
     * discount order.
     */
    private fun List<ModularCartModel.DiscountDescription>.toDescriptionItems() =
        map { DiscountDescriptionItem(it) }

    /**
     * Left empty because all binding happens in bindDiscountDetails once the cart argument is
     * read.
     */
    override fun bindView(binding: ListScreenBinding) {}
}
