/*
 * Fetches one page of a user's past orders by wrapping the getPastOrders call in a
 * NetworkBoundResource that runs on the given executors, and returns the LiveData that resource
 * produces. Each call to fetchOrderHistory builds a new resource object.
 */
package com.welvilor.foxtrot.ui.order_status.order_history

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2

class OrderHistoryRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {
    fun fetchOrderHistory(
        userId: Int,
        page: Int
    ): LiveData<Resource2<OrderHistoryResponse>> {
        return object : NetworkBoundResource<OrderHistoryResponse>(appExecutors) {
            /**
             * createCall is the only override, so all other loading behaviour comes from
             * NetworkBoundResource.
             */
            override fun createCall(): LiveData<ApiResponse<OrderHistoryResponse>> {
                return webServiceInterface.getPastOrders(userId, page)
            }
        }.getResult()
    }
}
