/*
 * Wraps three read-only web calls, for an order's status, a retail store and a user's rewards,
 * each in a new NetworkBoundResource that overrides only createCall. Callers get that resource's
 * result LiveData. Every call builds a new resource, and so a new request, rather than sharing
 * one.
 */
package com.welvilor.foxtrot.ui.order_status

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.OrderStatusModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel

class OrderStatusRepository(
  private val appExecutors: AppExecutors,
  private val webServiceInterface: FoxtrotApi
) {

  fun fetchOrder(orderId: String): LiveData<Resource2<OrderStatusModel>> {
    return object : NetworkBoundResource<OrderStatusModel>(appExecutors) {

      /**
       * The order id travels as a string here; OrderStatusViewModel converts its integer order
       * number before calling.
       */
      override fun createCall(): LiveData<ApiResponse<OrderStatusModel>> {
        return webServiceInterface.getOrderStatus(orderId)
      }
    }.result
  }


  fun fetchOrderDetails(storeId: Int): LiveData<Resource2<StoresModel.StoreModel>> {
    return object : NetworkBoundResource<StoresModel.StoreModel>(appExecutors) {

      override fun createCall(): LiveData<ApiResponse<StoresModel.StoreModel>> {
        // The integer is sent to the retail-store endpoint as the store id.
        return webServiceInterface.getRetailStore(storeId)
      }
    }.result
  }

  fun fetchRewards(userId: Int): LiveData<Resource2<RewardsModel>> {
    return object : NetworkBoundResource<RewardsModel>(appExecutors) {
      override fun createCall(): LiveData<ApiResponse<RewardsModel>> {
        return webServiceInterface.getRewards(userId)
      }
    }.result
  }
}
