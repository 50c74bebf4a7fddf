/*
 * Hosts the search fragment and turns its callbacks into fragment navigation. Group, item and
 * position selections open ProductInfoFragment. Element details open ProductGroupFragment,
 * add-to-cart opens OfferProductFragment, and offer details open the terms fragment. The toolbar
 * stays hidden while search is on top, is shown when a product screen opens, and is hidden again
 * once back returns to the search screen. onMessage drives a progress overlay: loading shows a
 * spinner with text, and finishing shows an icon, then hides the overlay a second later through
 * ProgressHideRunnable. The class also supplies the Dagger injector for its fragments.
 */
package com.welvilor.foxtrot.ui.home.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ContentFrameBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.model.HomeResponse.Element
import com.welvilor.foxtrot.model.OffersModel.Offers as Offer
import com.welvilor.foxtrot.model.OfferItemModel.Offers
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class SearchShopActivity : BaseBindingActivity<ContentFrameBinding>(), SubcomponentMarker,
    HasAndroidInjector, SearchFragment.OnSearchActionListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SearchShopActivity::class.java)
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  override fun setupBinding(binding: ContentFrameBinding)= with(binding) {

  }

  override fun androidInjector(): DispatchingAndroidInjector<Any> {
    return dispatchingAndroidInjector
  }

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_shop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar starts hidden because the search fragment has its own cancel control.
        binding.rlToolBar.hide()
        showShopSearchFragment()
        setupBackButton()
    }

    private fun showShopSearchFragment() {
        // Added with addToBackStack = false as the base screen that the detail fragments are added
        // over.
        addFragmentWithoutAnimation(supportFragmentManager, SearchFragment.createFragment(), addToBackStack = false)
    }

    private fun setupBackButton() {
        // The toolbar image acts as the back button and goes through the same onBackPressed logic
        // as the system back key.
        binding.image.setOnClickListener { onBackPressed() }
    }

    /**
     * Shows the toolbar before opening product info, since the search screen hides it.
     */
    override fun onGroupSelected(position: Int) {
        binding.rlToolBar.show()
        addFragment(supportFragmentManager, ProductInfoFragment.newInstance(position))
    }

    /**
     * Item and position events (see onPositionChanged) open the same product info screen as a
     * group selection.
     */
    override fun onItemSelected(position: Int) {
        onGroupSelected(position)
    }

    /**
     * A retry only hides the progress overlay here.
     */
    override fun onRetry() {
        binding.layoutProgressBarWithText.root.hide()
    }

    override fun onAddToCart(offer: Offer) {
        addFragment(supportFragmentManager, OfferProductFragment.newInstance(offer))
    }

    override fun openElementDetail(element: Element, onlyProductList: Boolean) {
        binding.rlToolBar.show()
        addFragment(
            supportFragmentManager,
            ProductGroupFragment.newInstance(
                element,
                onlyProductList,
                null,
                0
            )
        )
    }

    override fun onPositionChanged(position: Int) {
        onGroupSelected(position)
    }

    override fun onDismissed() {
        onBackPressed()
    }

    override fun onShowDetails(offer: Offers) {
        addFragment(supportFragmentManager, TermsAndConditionsFragment.newInstance(offer))
    }

    /**
     * A loading message shows the spinner. Any other message shows the finished state, then hides
     * the overlay after a delay.
     */
    override fun onMessage(isLoading: Boolean, progressText: String) {
        if (isLoading) {
            showProgress(progressText)
        } else {
            hideProgressAfterDelay(progressText)
        }
    }

    private fun showProgress(progressText: String) {
        val progressBinding = binding.layoutProgressBarWithText
        progressBinding.progressLayout.show()
        progressBinding.tvProgressText.text = progressText
        progressBinding.ivRighSigntIcon.hide()
        progressBinding.root.show()
    }

    /**
     * The spinner is swapped for the icon and the final text. The root stays visible for 1000 ms
     * on this thread's looper, and then the runnable hides it.
     */
    private fun hideProgressAfterDelay(progressText: String) {
        val progressBinding = binding.layoutProgressBarWithText
        progressBinding.progressLayout.hide()
        progressBinding.tvProgressText.text = progressText
        progressBinding.ivRighSigntIcon.show()
        Handler().postDelayed(ProgressHideRunnable(progressBinding,this,progressText), 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request 200 only, and only with an OK result and non-null data. A "shop_code"
        // extra of 1 closes the activity. Any other value, including a missing one (which reads as
        // 0), is passed to ProductInfoFragment if it is the top fragment in the container, with
        // null data.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getIntExtra("shop_code", 0) == 1) {
                this.finish()
            } else {
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is ProductInfoFragment) {
                    fragment.onActivityResult(200, Activity.RESULT_OK, null)
                }
            }
        }
    }

    override fun onBackPressed() {
        // super runs first so any pop has already happened before the top fragment is checked.
        // Returning to SearchFragment hides the toolbar again.
        super.onBackPressed()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is SearchFragment) {
            binding.rlToolBar.hide()
        }
    }
}
