/*
 * Backs a two-page pager: page 0 holds events and page 1 holds stores. Titles and fragments follow
 * the same position mapping, and any other position falls back to events.
 */
package com.welvilor.foxtrot.ui.home.stores.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welvilor.foxtrot.ui.home.stores.EventsFragment
import com.welvilor.foxtrot.ui.home.stores.StoresFragment

class StoresPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * The factory only wraps the constructor.
     */
    companion object Factory {
        fun create(fragmentManager: FragmentManager): StoresPagerAdapter {
            return StoresPagerAdapter(fragmentManager)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Events"
            1 -> "Stores"
            else -> "Events"
        }
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager does not already hold the
     * page's fragment, so a new instance is not made on every swipe.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                EventsFragment()
            }
            1 -> {
                StoresFragment()
            }
            else -> EventsFragment()
        }
    }

}
