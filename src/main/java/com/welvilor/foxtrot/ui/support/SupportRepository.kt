/*
 * Wraps the API's dranebexToken call in a NetworkBoundResource and returns that resource's
 * LiveData to callers. The executors and API client come in through the constructor, and nothing
 * is kept between fetchChat calls.
 */
package com.welvilor.foxtrot.ui.support

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.model.DranebexTokenResponse

class SupportRepository(private val appExecutors: AppExecutors, private val webServiceInterface: FoxtrotApi){

    /**
     * Each call builds a new NetworkBoundResource whose only override is the dranebexToken network
     * call.
     */
    fun fetchChat(): LiveData<com.welvilor.foxtrot.api.Resource2<DranebexTokenResponse>> {
        return object : NetworkBoundResource<DranebexTokenResponse>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<DranebexTokenResponse>> {
                return webServiceInterface.dranebexToken
            }
        }.asLiveData
    }


}
