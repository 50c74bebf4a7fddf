/*
 * Shows one order's details. The order id comes from the fragment arguments, the details are
 * fetched through OrderDetailsViewModel in onActivityCreated, and the date, price, address and
 * item views are filled when a successful result arrives. Taps on items are forwarded as product
 * ids to the host, which must implement OrderDetailsListener or attaching throws.
 * orderDetailsViewModel must be assigned before onActivityCreated, because it is read there.
 */
package com.welvilor.foxtrot.ui.feedback

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AbstractCartBinding
import com.welvilor.foxtrot.model.OrderDetailsModel
import com.welvilor.foxtrot.model.OrderItem
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsViewModel
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setPriceFromString
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OrderDetailsFragment : BaseBindingFragment<AbstractCartBinding>() {

    /**
     * Set to the host activity in onAttach; it receives product taps from the item list.
     */
    private var listener: OrderDetailsListener? = null
    /**
     * Empty until onCreate copies it from the arguments, and stays empty if no arguments were
     * given.
     */
    private var orderId: String = ""
    lateinit var orderDetailsViewModel: OrderDetailsViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_details
    }

    companion object {
        private const val ARGS_ORDER_ID = "args_order_id"

        /**
         * Puts the order id in the arguments bundle so it is restored when the system re-creates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(orderId: String) : OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_ORDER_ID, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId =  it.getString(ARGS_ORDER_ID, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the listener, instead of silently dropping taps
        // later.
        if (context !is OrderDetailsListener) {
            throw RuntimeException(context.toString() + " must implement OrderDetailsListener")
        }
        listener = context
    }

    override fun bindView(binding: AbstractCartBinding) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // once the view is destroyed.
        orderDetailsViewModel.fetchOrderDetails(orderId).observe(
            viewLifecycleOwner,
            createOrderObserver()
        )
    }

    private fun createOrderObserver(): ResourceObserver<OrderDetailsModel> {
        return object : ResourceObserver<OrderDetailsModel>() {
            override fun onUnauthorized() {

            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }


            override fun onLoading() {

            }

            /**
             * A null payload on success is ignored and leaves the views unchanged.
             */
            override fun onSuccess(data: OrderDetailsModel?, message: String?) {
                data?.let {
                    showOrderDetails(data)
                }
            }
        }
    }

    private fun showOrderDetails(orderDetails: OrderDetailsModel) {
        // Expects status and its dtSubmitted to be non-null; if either is null, the !! throws
        // here.
        binding.tvDateTimeODA.text = formatOrderDate(orderDetails.status!!.dtSubmitted!!)
        binding.tvPriceODA.setPrice(orderDetails.total)
        binding.tvAddressODA.text = orderDetails.address1
        binding.tvSubTotalODA.setPrice(orderDetails.subtotal)
        binding.tvTaxODA.setPrice(orderDetails.tax)
        // A missing delivery fee is shown as a zero price.
        binding.tvDeliveryFeesODA.setPriceFromString(orderDetails.deliveryFee ?: "0")
        // Credit is shown as a deduction: "($" followed by the raw creditAmount text and ")", with
        // no price formatting.
        binding.tvAcountCreditODA.text = "($" + orderDetails.creditAmount + ")"
        binding.tvTotalODA.setPrice(orderDetails.total)
        // The tip row is revealed only when tip is above zero. A null or zero tip leaves the row
        // as the layout defines it.
        orderDetails.tip?.let {
            if(it > 0){
                binding.tipConstraint.show()
                binding.tipValueText.setPrice(it)
            }
        }
        // A null item list is shown as an empty list.
        setupProductList(orderDetails.items.orEmpty())
    }

    /**
     * Parses the timestamp as UTC and formats it in the device's default time zone. For example,
     * 14:05 UTC on a UTC+2 device shows as 04:05pm.
     */
    private fun formatOrderDate(dateString: String): String {
        // The server sends order dates in UTC
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = formatDate(inputFormat.parse(dateString))
        // Lowercases the marker, which only changes output in locales whose markers are "AM" and
        // "PM".
        return outputFormat.replace("AM", "am").replace("PM", "pm")
    }

    private fun formatDate(date: Date): String {
        // Produces the full month name, day, year and 12-hour time, with the marker directly after
        // the minutes.
        val dateFormat = SimpleDateFormat("MMMM dd yyyy, hh:mma", Locale.getDefault())
        return dateFormat.format(date)
    }

    private fun setupProductList(list: List<OrderItem>) {
        val sectionAdapter = GroupAdapter<GroupieViewHolder>()

        sectionAdapter.addAll(list.toProductItems())
        binding.rvProductInfo.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
        }
        // Reads productId from the tapped row's toMap and hands it to the host listener.
        sectionAdapter.setOnItemClickListener { item, view ->
            if (item is ProductItem) {
                val productId: Int = item.toMap()["productId"] as Int
                listener?.onProductClick(productId)
            }
        }
    }

    /**
     * Builds one ProductItem per order item, keeping the order items' sequence.
     */
    private fun List<OrderItem>.toProductItems(): List<ProductItem> {
        val adapterItems: MutableList<ProductItem> = mutableListOf()

        forEach {
            adapterItems.add(ProductItem(it))
        }

        return adapterItems
    }

    interface OrderDetailsListener {
        fun onProductClick(productId: Int)
    }

}
