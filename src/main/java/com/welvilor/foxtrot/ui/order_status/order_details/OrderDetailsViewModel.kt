/*
 * Passes order-detail requests from the screen to OrderDetailsRepository and returns its LiveData
 * unchanged. The view model keeps no state and no cache of its own.
 */
package com.welvilor.foxtrot.ui.order_status.order_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.OrderDetailsModel

class OrderDetailsViewModel(private val orderDetailsRepository: OrderDetailsRepository) : ViewModel() {

    fun fetchOrderDetails(orderId: String): LiveData<Resource2<OrderDetailsModel>> {
        return orderDetailsRepository.fetchOrder(orderId)
    }
}
