/*
 * Fetches a city's store events from the API and returns them as LiveData of Resource2, using
 * NetworkBoundResource run on appExecutors.
 */
package com.welvilor.foxtrot.ui.home.stores

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.EventsModel

class EventsRepository(private val appExecutors: AppExecutors, private val webServiceInterface: FoxtrotApi) {

    /**
     * Each call builds a new resource, so every caller gets its own request; only createCall is
     * supplied.
     */
    fun loadEvents(city: Int): LiveData<Resource2<EventsModel>> {
        return object : NetworkBoundResource<EventsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<EventsModel>> {
                return webServiceInterface.getStoreEvents(city)
            }
        }.asLiveData
    }

}
