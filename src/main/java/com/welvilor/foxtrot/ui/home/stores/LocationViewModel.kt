/*
 * Holds the selected tab, seeded from the stored user's preferred region, and passes region ids to
 * the events repository to get observable event results.
 */
package com.welvilor.foxtrot.ui.home.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.model.EventsModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.util.AppPreferences

class LocationViewModel(
    private val prefUtils: AppPreferences,
    private val eventsRepository: EventsRepository
) : ViewModel() {
    
    // Falls back to tab 1 when no user or preferred region is stored
    val selectedTab = MutableLiveData<Int>().apply {
        value = prefUtils.getUser()?.preferredRegion ?: 1
    }
    
    fun observeEvents(regionId: Int): LiveData<Resource2<EventsModel>> {
        // The repository's LiveData is returned as is, so callers observe whatever it emits for
        // that region.
        return eventsRepository.loadEvents(regionId)
    }
}
