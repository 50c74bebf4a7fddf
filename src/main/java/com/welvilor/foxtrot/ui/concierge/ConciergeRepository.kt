/*
 * Sends a concierge request by wrapping the contactConcierge API call in a NetworkBoundResource
 * and returning the resulting LiveData of Resource2 for the caller to observe.
 */
package com.welvilor.foxtrot.ui.concierge

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.ConciergeModel
import com.google.gson.JsonObject

class ConciergeRepository constructor(private val appExecutors: AppExecutors,
                                      private val webServiceInterface: FoxtrotApi) {

    fun submitRequest(jsonObject: JsonObject): LiveData<Resource2<ConciergeModel>> {
        return object : NetworkBoundResource<ConciergeModel>(appExecutors) {
            /**
             * Only createCall is overridden, and the JSON body built by the activity is handed to
             * the API as given.
             */
            override fun createCall() = webServiceInterface.contactConcierge(jsonObject)
        }.getResult()
    }
}
