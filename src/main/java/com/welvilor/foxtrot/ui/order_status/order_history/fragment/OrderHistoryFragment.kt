/*
 * Shows one page of the user's order history and passes a tapped order to the host activity. Once
 * the activity exists, it requests pageSize orders from the view model and observes the result on
 * the view lifecycle. Each status 1 response refills the orders list, switches between the empty
 * panel and the list, and builds a new adapter over that same list. A tap reads the order at the
 * tapped position and forwards its fields through OnFragmentInteractionListener, which the host
 * must implement.
 */
package com.welvilor.foxtrot.ui.order_status.order_history.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RecyclerListBinding4
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryAdapter
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryViewModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber
import java.text.ParseException
import javax.inject.Inject

class OrderHistoryFragment : BaseBindingFragment<RecyclerListBinding4>() {

	override fun getLayoutId(): Int = R.layout.fragment_order_history

	@Inject
	lateinit var orderHistoryViewModel: OrderHistoryViewModel

	private var listener: OnFragmentInteractionListener? = null

	private val pageSize = 50
	/**
	 * Every status 1 response replaces the contents of this list, so the adapter shows the
	 * orders from the latest response.
	 */
	private val orders: ArrayList<OrderHistoryResponse.Order> = arrayListOf()

	private var orderHistoryAdapter: OrderHistoryAdapter? = null

	override fun bindView(binding: RecyclerListBinding4) {

	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		setupListeners()

		// The observer is tied to viewLifecycleOwner, so it stops receiving results once the
		// fragment's view is destroyed.
		orderHistoryViewModel.getOrderHistory(pageSize).observe(viewLifecycleOwner, createResponseCallback())
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A host that does not implement OnFragmentInteractionListener makes attachment fail with
		// a RuntimeException, so listener is set whenever attachment succeeds.
		if (context is OnFragmentInteractionListener) {
			listener = context
		} else {
			throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
		}
	}

	fun onReset() {
	}


	private fun createResponseCallback(): ResourceObserver<OrderHistoryResponse> =
		object : ResourceObserver<OrderHistoryResponse>() {
			override fun onUnauthorized() {
			}

			override fun onError(error: ApiException) {
				Timber.e(error)
				showSnackbar(error.apiMessage, binding.root)
			}

			override fun onLoading() {
			}

			override fun onSuccess(data: OrderHistoryResponse?, message: String?) {
				val binding_ = binding
				// The branches are checked in order. Status 1 shows the orders. Status 0 with any
				// error code except 12 does nothing. Everything else, including status 0 with code
				// 12, any other status and a null response, shows errorText when it is present.
				when {
					data?.status == 1 -> {
						try {
							orders.clear()
							orders.addAll(data.orders!!)
							// An empty list shows the no-history panel and hides the list, and no
							// adapter is built in that case.
							if (orders.size == 0) {
								binding_.llNoHistoryFound.show()
								binding_.rvOrderHistory.hide()
							} else {
								binding_.llNoHistoryFound.hide()
								binding_.rvOrderHistory.show()
								setupRecyclerView(orders)
							}

						} catch (exception: ParseException) {
							Timber.e(exception)
							exception.printStackTrace()
						}
					}
					data?.status == 0 && data.errorCode != 12 -> {
						// status 0 shows no message unless the error code is 12
					}
					else -> {
						data?.errorText?.let { message ->
							Timber.e(ApiException(message))
							showSnackbar(message, binding_.root)
						}
					}
				}
			}
		}

	/**
	 * Each call replaces the layout manager and the adapter. The adapter receives the same list
	 * instance that the fragment refills, and the click handler looks up the tapped position in
	 * that list.
	 */
	private fun setupRecyclerView(orders: List<OrderHistoryResponse.Order>) {
		val binding = binding
		binding.rvOrderHistory.setHasFixedSize(true)
		binding.rvOrderHistory.layoutManager = LinearLayoutManager(activity)
		orderHistoryAdapter = OrderHistoryAdapter(orders, object : OrderHistoryAdapter.OnOrderClickListener {
			override fun onOrderClick(selectedPosition: Int, time: String) {
				// Null strings are passed as empty strings and null items are dropped, so only the
				// tip reaches the host as a nullable value.
				listener?.run {
					onOrderSelected(
						orders[selectedPosition].total.orEmpty(),
						orders[selectedPosition].orderType.orEmpty(),
						orders[selectedPosition].address1.orEmpty(),
						orders[selectedPosition].subtotal.orEmpty(),
						orders[selectedPosition].tax.orEmpty(),
						orders[selectedPosition].tipDeliveryFee.orEmpty(),
						orders[selectedPosition].creditAmount.orEmpty(),
						orders[selectedPosition].items.orEmpty().filterNotNull(),
						time,
						orders[selectedPosition].tip)
				}
			}
		})
		binding.rvOrderHistory.adapter = orderHistoryAdapter
	}

	private fun setupListeners() {

	}

	interface OnFragmentInteractionListener {
		fun onOrderSelected(total: String, orderType: String, address1: String, subTotal: String, tax: String, tipDeliveryFee: String, creditAmount: String, orderItemList: List<OrderHistoryResponse.Item>, time: String, grandTotal: Double?)
	}

	companion object {
		@JvmStatic
		fun newInstance(): OrderHistoryFragment {
			return OrderHistoryFragment()
		}
	}
}
