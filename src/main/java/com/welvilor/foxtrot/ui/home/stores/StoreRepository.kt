/*
 * Supplies store data for a city: loadStoresByCity wraps getRetailStores(city) in an anonymous
 * NetworkBoundResource on the given executors, overrides only createCall, and hands back that
 * resource's result LiveData for the caller to observe.
 */
package com.welvilor.foxtrot.ui.home.stores

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.model.StoresModel

class StoreRepository internal constructor(
        private val appExecutors: AppExecutors,
        private val webServiceInterface: FoxtrotApi) {

    fun loadStoresByCity(city: Int): LiveData<Resource2<StoresModel>> {
        return object : NetworkBoundResource<StoresModel>(appExecutors) {
            protected override fun createCall(): LiveData<ApiResponse<StoresModel>> {
                return webServiceInterface.getRetailStores(city)
            }
        }.result
    }
}
