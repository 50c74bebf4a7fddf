/*
 * Shows referral history as two tabs, pending and received, in a ViewPager2 that a
 * FragmentStateAdapter fills and TabLayoutMediator labels. onCreate wires the back image and then
 * builds the tabs. setupTabs stores an amount in amountText, which the adapter reads each time it
 * creates a received page. setupTabs also pushes that amount into any ReceivedFragment the
 * fragment manager already holds, so pages that are new and pages that are reattached both get it.
 */
package com.welvilor.foxtrot.ui.referrals.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ViewPagerTabsBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.ui.referrals.history.contract.PendingFragment
import com.welvilor.foxtrot.ui.referrals.history.contract.ReceivedFragment
import com.foxtrotco.android.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ReferralsHistoryActivity : BaseBindingActivity<ViewPagerTabsBinding>(),
    SubcomponentMarker, HasAndroidInjector {
    override fun getLayoutResId(): Int = R.layout.activity_referrals_history

    override fun setupBinding(binding: ViewPagerTabsBinding) {

    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCloseButton()
        setupTabs()
    }

    /**
     * Amount handed to every received page the adapter creates.
     */
    private var amountText = ""

    private fun setupTabs() {
        val viewPager = binding.viewPagerRHA
        val tabLayout = binding.mTabLayout
        // The activity goes in twice: as the FragmentActivity host and so the adapter can read its
        // amount.
        viewPager.adapter = HistoryPagerAdapter(this,this)
        // Labels depend only on position. Any position past 1 reuses the pending label.
        TabLayoutMediator(tabLayout, viewPager){ tab, position ->
            tab.text= run {
                when(position){
                    0-> resources.getString(R.string.pending)
                    1-> resources.getString(R.string.received)
                    else -> resources.getString(R.string.pending)
                }
            }
        }.attach()

        var text = "50"
        // The amount is passed as text to new received pages and to any restored one.
        amountText = text
        // filterIsInstance picks out only ReceivedFragment instances, so pending pages are left
        // alone.
        supportFragmentManager.fragments.filterIsInstance<ReceivedFragment>().forEach { it.setAmount(text) }
    }

    /**
     * getItemCount fixes two pages. Position 0 maps to pending and 1 to received, matching the tab
     * labels.
     */
    class HistoryPagerAdapter(fa: FragmentActivity,private val activity:ReferralsHistoryActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> PendingFragment.newInstance()
                // The amount is set on the new fragment before it is returned, using amountText as
                // it stands when the page is created.
                1 -> ReceivedFragment.newInstance().also { it.setAmount(activity.amountText) }
                else -> PendingFragment.newInstance()
            }
        }
    }

    private fun setupCloseButton() {
        // Tapping the back image only finishes this activity.
        binding.mImageView.setOnClickListener {
            finish()
        }
    }
}

// The screen's views under the names it uses.
private val ViewPagerTabsBinding.mTabLayout get() = tabsRHA
/**
 * Both getters are private to this file, so only this screen uses these names.
 */
private val ViewPagerTabsBinding.mImageView get() = backRHA
