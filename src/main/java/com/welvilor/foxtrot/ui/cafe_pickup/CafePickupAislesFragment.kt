/*
 * Shows one cafe category's aisles as swipeable tabs, with an "All" page first and then one page
 * per aisle. The category id travels in the arguments bundle from newInstance and is read in
 * onCreate. Each resume asks the injected view model for product details by store and category and
 * observes the result. A successful response with status 1 builds the pager from the first
 * category. A TabLayoutMediator then labels each tab from a title list that the adapter keeps
 * index-aligned with its fragment list.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.TabsBinding
import com.welvilor.foxtrot.model.CafePickupAislesModel
import com.foxtrotco.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import timber.log.Timber

class CafePickupAislesFragment : BaseBindingFragment<TabsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_cafe_pickup_aisles

    @Inject
    lateinit var cafePickupViewModel: CafePickupViewModel

    private var listener: CafePickupAislesFragmentListener? = null
    /**
     * Stays -1 only when the fragment has no arguments bundle at all, which newInstance never
     * produces.
     */
    private var categoryId: Int = -1

    override fun bindView(binding: TabsBinding) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast makes the elvis branch throw, so attaching to a host that lacks the
        // interface crashes at once.
        listener = context as? CafePickupAislesFragmentListener
                ?: throw RuntimeException("$context must implement CafePickupAislesFragmentListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent from a bundle that does exist.
            categoryId = it.getInt(ARGS_CATEGORY_ID)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the fragment makes a fresh request and adds
        // a new observer.
        loadAisles()
    }

    private fun loadAisles() {
        cafePickupViewModel.getProductDetails(prefUtils.storeId, categoryId)
                .observe(viewLifecycleOwner, createAislesCallback())
    }

    private fun createAislesCallback(): ResourceObserver<CafePickupAislesModel> =
            object : ResourceObserver<CafePickupAislesModel>() {
                override fun onUnauthorized() = Unit

                override fun onError(error: ApiException) {
                    Timber.e(error)
                }

                override fun onLoading() = Unit

                override fun onSuccess(model: CafePickupAislesModel?, message: String?) {
                    // A null model or any status other than 1 leaves the pager untouched; there is
                    // no empty or error state.
                    if (model != null && model.status == 1) {
                        // Only the first category is used, and any later categories in the
                        // response are ignored.
                        setupPager(model.categories[0])
                    }
                }
            }

    private fun setupPager(item: CafePickupAislesModel.Category) {
        val adapter = AislesPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager
            .apply {
                setAdapter(adapter)
            }
        // The first page passes true and the category id, so it becomes the all-items page for the
        // whole category.
        adapter.addFragment(
            CafePickupShopFragment.newInstance(true, item.id),
            "All" // TODO Translation
        )
        // Null aisles give a pager with only the "All" page, and an aisle with a null title gets
        // an empty tab label.
        item.aisles.orEmpty()
            .forEach {
                adapter.addFragment(
                    CafePickupShopFragment.newInstance(
                        allItems = false,
                        aisleId = it.id
                    ),
                    it.title ?: ""
                )
            }

        // Attaching after every page is added means the mediator creates one tab per page in the
        // final list.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            AislesTabConfigurator(adapter)
        )
            .apply {
                attach()
            }
    }

    interface CafePickupAislesFragmentListener {
        fun onAisleSelected(position: Int)
    }

    /**
     * Holds ready-made fragment instances in insertion order, and addFragment appends to both
     * lists together so index n in fragments always matches index n in titles.
     */
    private class AislesPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        fun getTitles(): List<String> {
            return titles
        }

        /**
         * Returns the stored instance at that index rather than building a new fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private class AislesTabConfigurator(private val adapter: AislesPagerAdapter) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Uses the same position as createFragment, so each tab shows the title added
            // alongside its page.
            tab.text = adapter.getTitles()[position]
        }
    }

    companion object {
        private const val ARGS_CATEGORY_ID = "args_category_id"

        @JvmStatic
        fun newInstance(categoryId: Int) =
                CafePickupAislesFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARGS_CATEGORY_ID, categoryId)
                    }
                }

        /** The page for one category of the cafe menu. */
        @JvmStatic
        fun fromCategoryId(categoryId: Int): CafePickupAislesFragment? = newInstance(categoryId)
    }
}
