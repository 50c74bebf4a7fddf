/*
 * Tabbed navigation for a BottomNavigationView, where each tab's NavHostFragment is shown or
 * hidden rather than replaced. Because hosts are only hidden, each tab keeps its own back stack.
 * The active tab's controller is published through LiveData.
 */
package com.dranebex.ui.utils.extensions

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * One NavHostFragment per graph (with its start arguments), each keeping its own back stack; the
 * menu item whose id is a graph's id shows that graph's host and hides the others. Returns the
 * selected graph's controller.
 */
fun BottomNavigationView.setupWithNavController(
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    navGraphIds: Map<Int, Bundle?>,
): LiveData<NavController> {
    val hosts = SparseArray<NavHostFragment>()
    val selectedNavController = MutableLiveData<NavController>()
    navGraphIds.entries.forEachIndexed { index, (navGraphId, args) ->
        val tag = "kusBottomNavigation#$index"
        // Hosts are tagged by their position in the map. After the activity is recreated, the
        // fragment manager restores them and they are found here instead of being added twice,
        // which requires the map's order to stay the same.
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId, args).also {
                // commitNow attaches the host immediately, so its navController and graph can be
                // read on the next line.
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        // Hosts are keyed by graph id, so a menu item only works if its id equals a graph id.
        hosts.put(host.navController.graph.id, host)
    }

    fun select(itemId: Int): Boolean {
        // An item with no matching host returns false, and the view then does not select it.
        val selected = hosts[itemId] ?: return false
        fragmentManager.beginTransaction().apply {
            for (i in 0 until hosts.size()) hosts.valueAt(i).let { if (it === selected) show(it) else hide(it) }
            // Making the selected host the primary navigation fragment sends the system back press
            // to its back stack.
            setPrimaryNavigationFragment(selected)
        }.commitNow()
        selectedNavController.value = selected.navController
        return true
    }

    setOnItemSelectedListener { select(it.itemId) }
    setOnItemReselectedListener { item ->
        hosts[item.itemId]?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }
    // Selecting the current item here makes one host visible, and gives the LiveData a value
    // before it is returned.
    select(selectedItemId)
    return selectedNavController
}
