/*
 * Names each tab from the pager adapter's titles at the same position, which relies on addCategory
 * keeping titles and pages in step.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabConfigurator(private val adapter: CafePickupCategoriesFragment.CategoryPagerAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = adapter.titles[position]
    }
}
