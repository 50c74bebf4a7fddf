/*
 * Tracks device connectivity by registering a callback for any network and keeping the set of
 * networks that are currently up. Each change is published through LiveData, which starts as
 * connected. shouldReconnect compares each value it is given with the previous one, so callers
 * learn when the state moves from offline to online.
 */
package com.dranebex.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.utils.log.KusLog

/** An implementation of Dranebex's SDK Network Monitor. */
internal class KusNetworkMonitorImpl(context: Context) : KusNetworkMonitor {

    /** A [LiveData] that exposes the current network connection state. */
    private val isConnected: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Null until the first shouldReconnect call, so that first call never reports a reconnect.
     */
    private var oldNetworkValue: Boolean? = null
    /** The networks that are up; the device is offline only once none is left. */
    private val networks = mutableSetOf<Network>()

    init {
        // Start connection observer
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    KusLog.kusLogDebug("Network available")
                    networks.add(network)
                    // postValue is used because network callbacks do not run on the main thread.
                    isConnected.postValue(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    KusLog.kusLogDebug("Network unavailable")
                    networks.remove(network)
                    // With Wi-Fi and cellular both up, losing Wi-Fi still leaves cellular in the
                    // set, so the value stays true.
                    isConnected.postValue(networks.isNotEmpty())
                }
            }
        )
    }

    override fun observeNetworkState(): LiveData<Boolean> = isConnected

    override fun shouldReconnect(isConnected: Boolean): Boolean {
        // Previous false and now true gives true. Previous true and now true, or previous null and
        // now true, gives false.
        val shouldReconnect = (oldNetworkValue == false) && isConnected
        oldNetworkValue = isConnected
        return shouldReconnect
    }
}
