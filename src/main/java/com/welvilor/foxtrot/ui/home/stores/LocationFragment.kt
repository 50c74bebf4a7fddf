/*
 * Hosts a tabbed pager: after the view is created, setupViewPager attaches an adapter built on the
 * child fragment manager, opens the second page and links the tab strip to the pager.
 */
package com.welvilor.foxtrot.ui.home.stores

import android.os.Bundle
import android.view.View
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.TabbedPagerBinding
import com.welvilor.foxtrot.ui.home.stores.adapter.StoresPagerAdapter
import com.foxtrotco.android.R

class LocationFragment :
    BaseBindingFragment<TabbedPagerBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_location

    override fun bindView(binding: TabbedPagerBinding) { }

    fun setupViewPager() {
        binding.viewPager.adapter = StoresPagerAdapter.create(childFragmentManager)
        // The adapter must be set before this line so that index 1 points to an existing page.
        binding.viewPager.currentItem = 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LocationFragment = LocationFragment()
    }
}
