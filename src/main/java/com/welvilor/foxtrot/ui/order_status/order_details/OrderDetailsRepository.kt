/*
 * Wraps the order-details request in a NetworkBoundResource. fetchOrder builds an anonymous
 * subclass whose createCall asks FoxtrotApi.getOrder for the given id, then returns that
 * resource's result LiveData, which callers observe for loading, success or error.
 */
package com.welvilor.foxtrot.ui.order_status.order_details

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.OrderDetailsModel

class OrderDetailsRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {

    /**
     * Each call creates a separate NetworkBoundResource for that id. Nothing is cached or shared
     * between calls here.
     */
    fun fetchOrder(order_id: String): LiveData<Resource2<OrderDetailsModel>> {
        return object : NetworkBoundResource<OrderDetailsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<OrderDetailsModel>> {
                return webServiceInterface.getOrder(order_id)
            }
        }.result
    }
}
