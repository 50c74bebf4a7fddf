package com.dranebex.ui.ui.kb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor

/** What every KB screen shows around its list: no result, network error, offline banner, reconnect. */
internal abstract class KusKbBaseViewModel(private val networkMonitor: KusNetworkMonitor) : ViewModel() {
    val noResult = MutableLiveData(false)
    val networkError = MutableLiveData(false)
    val dranebexBranding = MutableLiveData(false)
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState()
    val tryReconnect: LiveData<KusEvent<Boolean>> = networkConnected.map { KusEvent(networkMonitor.shouldReconnect(it)) }
}
