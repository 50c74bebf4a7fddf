/*
 * Supplies the state for the stores screen and fetches store lists by city through the repository.
 * The tab index starts from the saved user's preferred region; the expanded and enabled flags both
 * start true.
 */
package com.welvilor.foxtrot.ui.home.stores

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.util.AppPreferences

class StoresViewModel(private val prefUtils: AppPreferences, private val storesRepository: StoreRepository) : ViewModel() {

    val expanded = ObservableField<Boolean>(true)
    val tabIndex = MutableLiveData<Int>()

    init {
        // Falls back to tab 1 when no user is saved or the saved user has no preferred region.
        tabIndex.value = prefUtils.getUser()?.preferredRegion ?: 1
    }

    val enabled = MutableLiveData<Boolean>(true)

    /**
     * Hands the repository's LiveData back unchanged, so the caller observes whatever loading
     * states the repository emits.
     */
    fun loadStores(city : Int): LiveData<Resource2<StoresModel>>{
        return storesRepository.loadStoresByCity(city)
    }

}
