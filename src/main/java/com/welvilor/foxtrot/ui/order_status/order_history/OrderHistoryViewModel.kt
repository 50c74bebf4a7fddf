/*
 * Exposes paged order history to the UI, taking the user id from AppPreferences on each call so
 * callers pass only the page number on to the repository.
 */
package com.welvilor.foxtrot.ui.order_status.order_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.util.AppPreferences

class OrderHistoryViewModel(
    private val prefUtils: AppPreferences,
    private val orderHistoryRepository: OrderHistoryRepository
) : ViewModel() {

    fun getOrderHistory(page: Int): LiveData<Resource2<OrderHistoryResponse>> {
        return orderHistoryRepository.fetchOrderHistory(prefUtils.userId, page)
    }
}
