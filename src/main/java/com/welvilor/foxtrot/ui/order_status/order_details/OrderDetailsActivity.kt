/*
 * Shows the details of a single order. onCreate calls loadOrder, which reads the order id from the
 * intent, asks OrderDetailsViewModel for it and observes the returned LiveData through a
 * ResourceObserver. On success, bindOrder fills the price, address, tip and date fields and builds
 * a ProductInfoAdapter over the items. A click on a product opens that product's info screen.
 * newIntent builds the intent that carries the id.
 */
package com.welvilor.foxtrot.ui.order_status.order_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ListLayoutBinding
import com.welvilor.foxtrot.model.OrderDetailsModel
import com.welvilor.foxtrot.util.DateFormatUtils
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setPriceFromString
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class OrderDetailsActivity : BaseBindingActivity<ListLayoutBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_order_details

    lateinit var orderdetailsviewmodel: OrderDetailsViewModel
    private var selectedPosition = 0
    private var adapter: ProductInfoAdapter? = null

    /**
     * loadOrder always replaces this value with the intent extra before any request is made.
     */
    private var orderId = "82703"

    private fun loadOrder() {
        // If the extra is absent, toString() on null yields the text "null", and that text is sent
        // as the id.
        orderId = intent.getStringExtra("order_id").toString()
        // The observer is tied to this activity's lifecycle, so results are only delivered while
        // it is active.
        orderdetailsviewmodel.fetchOrderDetails(orderId).observe(
            this, createOrderCallback()
        )
    }

    private fun createOrderCallback(): ResourceObserver<OrderDetailsModel> {
        return object : ResourceObserver<OrderDetailsModel>() {

            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, binding.topLayout)
            }

            override fun onLoading() {
            }

            /**
             * A null model is ignored and leaves the screen unfilled. Otherwise selectedPosition
             * starts as the first item's productId, or stays 0 if there are no items.
             */
            override fun onSuccess(data: OrderDetailsModel?, message: String?) {

                if (data != null) {
                    bindOrder(data)
                    data.items?.firstOrNull()?.let { selectedPosition = it.productId }
                }
            }
        }
    }

    private fun bindOrder(
        data: OrderDetailsModel
    ) {
        binding.tvPriceODA.setPrice(data.total)
        binding.tvAddressODA.text = data.address1
        binding.tvSubTotalODA.setPrice(data.subtotal)
        binding.tvTaxODA.setPrice(data.tax)
        // Cafe orders and orders with no address hide the delivery fee row. Otherwise a null fee
        // is shown as "0".
        if (data.orderType == getString(R.string.cafe) || data.address1.isNullOrEmpty()) {
            binding.rlDeliveryFeesODA.hide()
        } else {
            binding.tvDeliveryFeesODA.setPriceFromString(data.deliveryFee ?: "0")
        }
        binding.tvAcountCreditODA.text = "($${data.creditAmount})"
        binding.tvTotalODA.setPrice(data.total)
        // The tip row is shown only for a positive tip. Null and 0.0 both leave it untouched.
        if (data.tip != null && data.tip!! > 0.0) {
            binding.tipConstraint.show()
            binding.tipValueText.setPrice(data.tip!!)
        }

        binding.rvProductInfoODA.setHasFixedSize(true)
        binding.rvProductInfoODA.layoutManager = LinearLayoutManager(this)

        // A null item list gives an adapter with no rows. Clicks can only come from existing rows,
        // so data.items is non-null whenever the handler runs.
        adapter = ProductInfoAdapter(data.items.orEmpty(),
            object : ProductInfoAdapter.OnProductClickListener {
                override fun onProductClick(position: Int) {
                    selectedPosition = data.items!!.get(position).productId
                    navigationController.openProductInfo(this@OrderDetailsActivity, selectedPosition)
                }
            }
        )

        binding.rvProductInfoODA.adapter = adapter
        binding.tvDateTimeODA.text =
            DateFormatUtils.formatDate(
                data.status?.dtSubmitted,
                "MMMM dd yyyy, h:mma",
                "yyyy-MM-dd HH:mm:ss"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadOrder()
        setupCloseButton()
    }

    override fun setupBinding(binding: ListLayoutBinding) {

    }

    private fun setupCloseButton() {
        binding.backODA.setOnClickListener { finish() }
    }

    /**
     * The extra is stored under "order_id", the same key that loadOrder reads.
     */
    companion object OrderDetailsActivityFactory {
        @JvmStatic
        fun newIntent(context: Context, orderId: String): Intent {
            return Intent(context, OrderDetailsActivity::class.java)
                .putExtra("order_id", orderId)
        }
    }
}
