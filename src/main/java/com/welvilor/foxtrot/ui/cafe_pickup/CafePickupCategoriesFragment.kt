/*
 * Shows the cafe pickup header and a tab pager of store categories. Callers must assign
 * cafePickupViewModel and then call refresh or observeCategories. When the store details arrive
 * with status 1 and a non-empty category list, setupCategoryPager builds one aisle page per usable
 * category plus a Past Orders page and links the tabs to it. Window insets go through a
 * version-specific listener into InsetsApplier, which sizes the collapsing header. The host must
 * implement CafePickupListener, which gets onAislesClicked when the content layout is tapped.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.CollapsingTabsBindingBase
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.foxtrotco.android.R
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import timber.log.Timber

class CafePickupCategoriesFragment : BaseBindingFragment<CollapsingTabsBindingBase>() {

    companion object {
        /**
         * No values are put into the Bundle.
         */
        fun newInstance() = CafePickupCategoriesFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Must be assigned from outside before observeCategories or refresh runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cafePickupViewModel: CafePickupViewModel
    private var listener: CafePickupListener? = null

    override fun getLayoutId() = R.layout.fragment_cafe_pickup_categories
    override fun bindView(binding: CollapsingTabsBindingBase) {}

    interface CafePickupListener {
        fun onAislesClicked()
    }

    fun showStoreName() {
        binding.pickupNowAtCafeCategoriesText.text = resources.getText(R.string.cafe_pickup_pickup_now_at)
        // Appends " Store" to address2, so "Elm" becomes "Elm Store". With no selected store or a
        // null address2, the text is empty.
        binding.storeNameText.text = appPreferences().selectedStore()?.address2?.let { "$it Store" }.orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement CafePickupListener throws, so listener is
        // set once the fragment is attached.
        if (context is CafePickupListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement CafePickupAislesFragmentListener")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for a fresh insets pass and installs the listener that turns the insets into header
        // sizing; see applyWindowInsets.
        ViewCompat.requestApplyInsets(view)
        applyWindowInsets(view)

        binding.mContentLayout.setOnClickListener {
            listener?.onAislesClicked()
        }
    }

    fun observeCategories() {
        // Observes with the fragment as lifecycle owner. Each result goes through
        // createCategoryCallback, which builds the pager on success.
        cafePickupViewModel.getStoreDetails(appPreferences().selectedStoreId())
            .observe(
                this,
                createCategoryCallback()
            )
    }

    /** Loads the categories again, e.g. for a newly chosen store, and shows its name. */
    fun refresh() {
        observeCategories()
        showStoreName()
    }

    fun showOnlineState() {
        showStoreName()
    }

    /**
     * Replaces both header texts; showOnlineState or showStoreName puts the store name back.
     */
    fun showOfflineState() {
        binding.pickupNowAtCafeCategoriesText.text = resources.getText(R.string.cafe_pickup_currently_offline)
        binding.storeNameText.text = resources.getText(R.string.cafe_pickup_location_not_available)
    }

    private fun createCategoryCallback() =
        object : ResourceObserver<ShopCategories>() {
            override fun onSuccess(
                result: ShopCategories?,
                message: String?
            ) {
                // A null result, a status other than 1, or a null or empty list leaves the current
                // pager untouched, so the !! below cannot fail.
                if (result == null || result.status != 1 || result.categories.isNullOrEmpty()) return

                setupCategoryPager(result.categories!!)
            }

            override fun onError(error: ApiException) {
                // Errors are only logged, and the screen keeps whatever it showed before.
                Timber.e(error)
            }

            override fun onLoading() {}
            override fun onUnauthorized() {}
        }

    private fun applyWindowInsets(view: View) {
        val applier = InsetsApplier(binding, this)

        val layout = binding.mCoordinatorLayout

        // From API 30 the platform listener reads status and navigation bar insets by type. Older
        // versions use the compat listener's system window insets. Both pass their values to the
        // same applier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layout.setOnApplyWindowInsetsListener(InsetsListener(applier))
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(layout, CompatInsetsListener(applier))
        }
    }

    private fun setupCategoryPager(categories: List<ShopCategories.Category>) {
        // A new adapter is built on every successful load and replaces any earlier pages.
        val adapter = CategoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        binding.categoryViewPager.adapter = adapter
        // Swiping is off, so pages change only through the tabs.
        binding.categoryViewPager.isUserInputEnabled = false
        // A category gets a tab only if it is visible, has a non-null id and fromCategoryId
        // returns a fragment for it. A null title shows as an empty tab. For example, three
        // categories, one hidden and one with a null id, give one aisle tab plus Past Orders.
        categories
            .filter { it.visible }
            .forEach {
                val fragment = CafePickupAislesFragment.fromCategoryId(it.id ?: return@forEach)
                if (fragment != null)
                    adapter.addCategory(
                        fragment,
                        it.title ?: ""
                    )
            }
        // Past Orders is always the last tab, even when no category qualifies.
        adapter.addCategory(PastOrdersFragment.newInstance(), "Past Orders")
        TabLayoutMediator(binding.mTabLayout, binding.categoryViewPager, TabConfigurator(adapter)).attach()
    }

    /**
     * Holds ready-made fragments and their tab titles. addCategory appends to both lists, so index
     * i in titles labels page i.
     */
    internal class CategoryPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(
            fragmentManager,
            lifecycle
        ) {
        private val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        override fun getItemCount() = fragments.size
        /**
         * Returns the stored instance instead of creating a new one.
         */
        override fun createFragment(position: Int) = fragments[position]
        fun addCategory(
            fragment: Fragment,
            title: String
        ) {
            fragments.add(fragment)
            titles.add(title)
        }
    }
}
