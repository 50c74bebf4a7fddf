/*
 * Shows an order summary from values handed over in its arguments. newInstance packs the values
 * into a Bundle, and the getter properties read them back from that Bundle on every access.
 * onViewCreated writes them into the binding and builds an OrderProductAdapter over the items.
 * Product clicks and header taps go to the host through OnFragmentInteractionListener, and
 * onAttach requires the host to implement it.
 */
package com.welvilor.foxtrot.ui.order_status.order_details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AbstractCartBinding
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.ui.order_status.order_history.OrderProductAdapter
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setPriceFromString
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class OrderDetailsFragment : BaseBindingFragment<AbstractCartBinding>() {
    // The values come through the arguments, so a fragment the system recreates keeps them.
    private val total: String get() = requireArguments().getString("total").orEmpty()
    /**
     * A missing string key reads as "". requireArguments throws if no arguments were set, so these
     * properties only work on instances built by newInstance.
     */
    private val orderType: String get() = requireArguments().getString("order_type").orEmpty()
    private val address1: String get() = requireArguments().getString("address1").orEmpty()
    private val subtotal: String get() = requireArguments().getString("subtotal").orEmpty()
    private val tax: String get() = requireArguments().getString("tax").orEmpty()
    private val tipDeliveryFee: String get() = requireArguments().getString("tip_delivery_fee").orEmpty()
    private val creditAmount: String get() = requireArguments().getString("credit_amount").orEmpty()
    /**
     * newInstance stores an ArrayList, which explains the cast. If the key is missing, casting
     * null to this non-null type throws.
     */
    @Suppress("UNCHECKED_CAST")
    val itemList: MutableList<OrderHistoryResponse.Item> get() = requireArguments().getSerializable("item_list") as ArrayList<OrderHistoryResponse.Item>
    private val time: String get() = requireArguments().getString("time").orEmpty()
    /**
     * The tip is null when it was passed as null or is absent.
     */
    private val tipAmount: Double? get() = requireArguments().getSerializable("tip_amount") as Double?

    override fun getLayoutId(): Int = R.layout.fragment_order_details

    lateinit var viewModel: OrderDetailsViewModel
    private var listener: OnFragmentInteractionListener? = null
    private var selectedPosition = 0
    private var adapter: OrderProductAdapter? = null

    override fun bindView(binding: AbstractCartBinding) {}

    /**
     * A host that does not implement the listener fails at attach time instead of when the first
     * click happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDateTimeODA.text = time
        binding.tvPriceODA.setPriceFromString(total)
        binding.tvAddressODA.text = address1
        binding.tvSubTotalODA.setPriceFromString(subtotal)
        binding.tvTaxODA.setPriceFromString(tax)

        // address1 is never null here because of orEmpty(), so this checks for an empty address or
        // a cafe order, the same rule the activity uses.
        if (orderType == getString(R.string.cafe) || address1.isNullOrEmpty()) {
            binding.rlDeliveryFeesODA.hide()
        } else {
            binding.tvDeliveryFeesODA.setPriceFromString(tipDeliveryFee)
        }
        // The credit string is inserted as passed, so "12.50" shows as "($12.50)".
        binding.tvAcountCreditODA.text = "($$creditAmount)"

        binding.tvTotalODA.setPriceFromString(total)
        // Each read of tipAmount goes back to the arguments. The tip row appears only for a
        // positive value.
        if (tipAmount != null && tipAmount!! > 0.0) {
            binding.tipConstraint.show()
            binding.tipValueText.setPrice(tipAmount!!)
        }

        binding.rvProductInfo.setHasFixedSize(true)
        binding.rvProductInfo.layoutManager = LinearLayoutManager(activity)

        // Each click maps the row position to that item's productId and passes it to the host
        // through onPositionSelected.
        adapter = OrderProductAdapter(itemList,
            object : ProductInfoAdapter.OnProductClickListener {
                override fun onProductClick(position: Int) {
                    selectedPosition = itemList.get(position).productId
                    listener?.onPositionSelected(selectedPosition)
                }
            }
        )
        binding.rvProductInfo.adapter = adapter
        // Tapping the header asks the host to dismiss this fragment.
        binding.headerLayout.setOnClickListener { listener?.onDismissed() }
    }

    /**
     * The host gets both the product-group callbacks and the two order-detail callbacks through
     * this single interface.
     */
    interface OnFragmentInteractionListener : ProductGroupFragment.ProductFragmentListener {
        override fun onDismissed()

        fun onPositionSelected(productId: Int)
    }


    /**
     * newInstance puts every argument in the fragment's arguments, which the properties read back.
     */
    companion object OrderDetailsFragmentFactory {

        /**
         * The item list is copied into an ArrayList. The copy is Serializable for the Bundle, and
         * later changes to the caller's list do not reach the arguments.
         */
        @JvmStatic
        fun newInstance(
            total: String,
            orderType: String,
            address1: String,
            subtotal: String,
            tax: String,
            tipDeliveryFee: String,
            creditAmount: String,
            itemList: List<OrderHistoryResponse.Item>,
            time: String,
            tipAmount: Double?
        ): OrderDetailsFragment {
            return OrderDetailsFragment().apply {
                arguments = bundleOf("total" to total, "order_type" to orderType, "address1" to address1, "subtotal" to subtotal, "tax" to tax,
                    "tip_delivery_fee" to tipDeliveryFee, "credit_amount" to creditAmount, "item_list" to ArrayList(itemList), "time" to time, "tip_amount" to tipAmount)
            }
        }
    }
}
