/*
 * Shows the same savings breakdown as DiscountDescriptionFragment, but inside a bottom sheet
 * dialog. The Cart travels as a parcelable argument, is read in onCreate and is bound in
 * onViewCreated. The total savings go to the title, and the descriptions become
 * DiscountDescriptionItem rows in a Groupie adapter. Unlike the fragment, the sheet also makes the
 * frame visible and lets a tap on the image close the sheet.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.base.BaseBottomSheetDialogFragment
import com.welvilor.foxtrot.binding.ListScreenBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.setPrice
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class DiscountDescriptionSheet : BaseBottomSheetDialogFragment<ListScreenBinding>() {

    companion object {
        private const val ARGS_DISCOUNT_DESCRIPTION = "args_discount_description"

        @JvmStatic
        fun newInstance(cart: ModularCartModel.Cart): DiscountDescriptionSheet {
            val fragment = DiscountDescriptionSheet()
            val args = Bundle()
            args.putParcelable(ARGS_DISCOUNT_DESCRIPTION, cart)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The field is null until onCreate reads the argument, and stays null when the sheet was
     * created without one.
     */
    private var discount: ModularCartModel.Cart? = null

    override fun getLayoutResId() = R.layout.fragment_discount_descriptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            discount = it.getParcelable(ARGS_DISCOUNT_DESCRIPTION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a cart argument this whole block is skipped, so the frame's visibility and the
        // close handler are left untouched.
        discount?.let { discount ->
            binding.run {
                val descriptions = discount.discountDescriptions
                titleText.setPrice(discount.totalSavings)

                // An empty or null description list leaves the RecyclerView without an adapter,
                // while the title still shows the savings.
                if (!descriptions.isNullOrEmpty()) {
                    val adapter = GroupAdapter<GroupieViewHolder>()
                    adapter.addAll(descriptions.toDescriptionItems())
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = adapter
                }

                // This step exists only in the sheet and not in the fragment variant that shares
                // the layout.
                frameLayout.visibility = View.VISIBLE
                // Tapping the image calls dismiss, which closes the bottom sheet.
                image.setOnClickListener { dismiss() }
            }
        }
    }

    private fun List<ModularCartModel.DiscountDescription>.toDescriptionItems() =
        map { DiscountDescriptionItem(it) }

    /**
     * Left empty because all binding happens in onViewCreated once the cart argument is known.
     */
    override fun setupBinding(binding: ListScreenBinding) {}
}
