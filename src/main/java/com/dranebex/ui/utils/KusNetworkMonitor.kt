/*
 * Connectivity source for the KB screens: a LiveData of the connection state, and a check of
 * whether a given state calls for reconnecting.
 */
package com.dranebex.ui.utils

import androidx.lifecycle.LiveData

interface KusNetworkMonitor {
    fun observeNetworkState(): LiveData<Boolean>
    fun shouldReconnect(isConnected: Boolean): Boolean
}
