/*
 * Turns an order and its store, which callers put into orderResult and storeResult, into the texts
 * an order-status screen shows. Two forever-observers each recompute the header and the time
 * estimate from the latest value of both, so the order and the store can arrive in either order.
 * Only the store observer sets the pickup line, and only the order observer sets the fulfilment
 * type. Estimates come from OrderTimeFormatter, using submission times parsed as UTC, and the
 * fetch methods pass straight through to OrderStatusRepository.
 */
package com.welvilor.foxtrot.ui.order_status

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.api.Status
import com.welvilor.foxtrot.model.FulfilmentMethod
import com.welvilor.foxtrot.model.OrderStatusModel
import com.welvilor.foxtrot.model.OrderStatusModel.Order
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel.StoreInfo
import com.welvilor.foxtrot.model.StoresModel.StoreModel
import com.foxtrotco.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OrderStatusViewModel(
    private val orderStatusRepository: OrderStatusRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Submission timestamps are parsed as UTC in this pattern.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val orderResult = MutableLiveData<Resource2<Order>>()
    val storeResult = MutableLiveData<Resource2<StoreInfo>>()

    val primaryText = MutableLiveData<String?>()
    val secondaryText = MutableLiveData<String>()
    val statusType = MutableLiveData<FulfilmentMethod>()
    val pickupText = MutableLiveData<String?>()
    /** The screen's header line, as its layout reads it. */
    val header get() = primaryText

    /**
     * A value without data, such as a loading or error state, clears the header and the type but
     * leaves the last estimate in place.
     */
    private val orderObserver = object : Observer<Resource2<Order>> {
        override fun onChanged(t: Resource2<Order>) {

            // For non-delivery orders the header stays null until the store loads, then becomes
            // its pickup instructions or an empty string.
            primaryText.value = when {
                t.data == null -> null
                t.data.orderType == "delivery" -> t.data.notes
                else -> storeResult.value?.data?.let { it.pickupInstructions ?: "" }
            }

            t.data?.let {
                computeEstimate(storeResult.value?.data, t.data, getApplication<Application>().applicationContext)
            }

            // Unrecognised types map to UNKNOWN; a missing order or a missing type maps to null.
            statusType.value = when (t.data?.orderType) {
                "delivery" -> FulfilmentMethod.DELIVERY
                "pickup" -> FulfilmentMethod.PICKUP
                "cafe" -> FulfilmentMethod.CAFE
                null -> null
                else -> FulfilmentMethod.UNKNOWN
            }
        }
    }
    private val storeObserver = object : Observer<Resource2<StoreInfo>> {
        override fun onChanged(t: Resource2<StoreInfo>) {
            // Without a store name the pickup line becomes null.
            pickupText.value = t.data?.name?.let { name ->
                "${getApplication<Application>().getString(R.string.pickup_at)} $name ${getApplication<Application>().getString(R.string.store)}"
            }

            orderResult.value?.data?.let { order ->
                primaryText.value = when {
                    order.orderType == "delivery" -> order.notes
                    else -> t.data?.pickupInstructions ?: ""
                }
            }
            orderResult.value?.data?.let { computeEstimate(storeResult.value?.data, it, getApplication<Application>().applicationContext) }
        }
    }

    /**
     * observeForever observers ignore lifecycles and stay attached until onCleared removes them.
     */
    init {
        orderResult.observeForever(orderObserver)
        storeResult.observeForever(storeObserver)
    }

    override fun onCleared() {
        orderResult.removeObserver(orderObserver)
        storeResult.removeObserver(storeObserver)
        super.onCleared()
    }

    /**
     * Scheduled orders are checked before order type; the chosen line, or null for a null order,
     * goes to secondaryText.
     */
    private fun computeEstimate(storeDetails: StoreInfo?, order: Order?, context: Context) {
        val estimatedTime = when {
            order == null -> null
            order.scheduledDelivery ->{
                val label = if(order.orderType == "delivery") {
                    context.getString(R.string.scheduled_delivery)
                } else context.getString(R.string.ready_by)

                "$label: ${OrderTimeFormatter.appendTimeZone(order.deliveryWindow, storeDetails) ?: ""}"
            }
            order.orderType == "delivery" -> {
                context.getString(R.string.estimated_delivery) + ": " +
                        if (order.deliveryWindow.isNullOrBlank()) {
                            val date = OrderTimeFormatter.addOffset(order.status?.dtSubmitted?.let { dateFormat.parse(it) }, 1)
                            OrderTimeFormatter.formatTime(date, storeResult.value?.data)?.let { "Before $it" }
                        } else OrderTimeFormatter.appendTimeZone(order.deliveryWindow, storeDetails)
            }
            order.orderType == "cafe" -> {
                context.getString(R.string.ready_by) + ": " +
                        (order.deliveryWindow?.let { OrderTimeFormatter.appendTimeZone(it, storeDetails) } ?: "")
            }
            else -> {
                // Other types, pickup included, are ready 30 minutes after submission; for
                // example, 09:50 UTC gives 10:20am on UTC, and no submission time makes the
                // estimate null.
                OrderTimeFormatter.addOffset(order.status?.dtSubmitted?.let { dateFormat.parse(it) }, minutes = 30)?.let { date ->
                    OrderTimeFormatter.formatTime(date, storeResult.value?.data)?.let { time ->
                        context.getString(R.string.ready_by) + ": " + time
                    }
                }
            }
        }

        secondaryText.value = estimatedTime
    }


    fun getOrder(orderNumber: Int): LiveData<Resource2<OrderStatusModel>> {
        return orderStatusRepository.fetchOrder(orderNumber.toString())
    }

    fun getOrderDetails(orderNumber: Int): LiveData<Resource2<StoreModel>> {
        // The number is forwarded as the store id of the retail-store request.
        return orderStatusRepository.fetchOrderDetails(orderNumber)
    }

    fun getRewards(userId: Int): LiveData<Resource2<RewardsModel>> {
        return orderStatusRepository.fetchRewards(userId)
    }

    /**
     * postValue applies later on the main thread; keeping the old data, message and status code
     * lets the screen show the last order while reloading, and an existing loading state is left
     * alone.
     */
    fun showLoading() {
        orderResult.value?.also {
            if (it.status != Status.LOADING) {
                orderResult.postValue(Resource2(Status.LOADING, it.data, it.message, it.statusCode))
            }
        } ?: run {
            orderResult.postValue(Resource2(Status.LOADING, null, null, null))
        }
    }
}
