/*
 * Hosts the order-history flow in one container, starting with OrderHistoryFragment and pushing
 * order details, product info, offer and terms screens on top of it. Fragments reach the activity
 * through the listener interfaces it implements, and each callback becomes an addFragment or
 * addFragmentWithoutAnimation call on supportFragmentManager. A back-stack listener looks at the
 * top fragment after every change to set the toolbar title and to reset the history list when it
 * comes back into view. Dagger fills the dispatching injector, which androidInjector hands to the
 * fragments.
 */
package com.welvilor.foxtrot.ui.order_status.order_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.FrameBindingBase
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment
import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.foxtrotco.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class OrderHistoryActivity :
    BaseBindingActivity<FrameBindingBase>(),
    OrderHistoryFragment.OnFragmentInteractionListener,
    OrderDetailsFragment.OnFragmentInteractionListener,
    ProductGroupFragment.ProductFragmentListener,
    SubcomponentMarker, HasAndroidInjector {

    /**
     * Set by Dagger injection; as a lateinit property it throws if androidInjector reads it before
     * injection has run.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    init {
        ArrayList<Any>()
    }

    override fun getLayoutResId(): Int = R.layout.activity_order_history

    override fun setupBinding(binding: FrameBindingBase) = Unit
    override fun onRetry() = Unit

    private fun setupBackButton() {
        // Uses onBackPressed so the toolbar button pops the fragment back stack just like the
        // system back key, which in turn runs the back-stack listener.
        binding.backORH.setOnClickListener { onBackPressed() }
    }

    override fun onMessage(show: Boolean, progressText: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first screen stays off the back stack, so pressing back on it finishes the activity
        // instead of leaving an empty container.
        addFragmentWithoutAnimation(
            supportFragmentManager,
            OrderHistoryFragment.newInstance(),
            addToBackStack = false
        )
        // Runs after every push or pop; fragment types with no branch below, such as the offer or
        // terms screens, leave the title unchanged.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment =
                supportFragmentManager.findFragmentById(com.dranebex.ui.R.id.container)
            with(binding) {
                when (fragment) {
                    is OrderHistoryFragment -> {
                        tvTitleOHA.text = resources.getText(R.string.order_history)
                        // onReset runs each time the history list becomes the top fragment again,
                        // for example after popping back from order details.
                        fragment.onReset()
                    }

                    is OrderDetailsFragment -> {
                        tvTitleOHA.text = getString(R.string.order_detail)
                    }

                    is ProductInfoFragment -> {
                        // Product info shows an empty title.
                        tvTitleOHA.text = ""
                    }
                }
            }
        }
        setupBackButton()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * Item and group selection both open ProductInfoFragment for the given index.
     */
    override fun onItemSelected(count: Int) {
        onGroupSelected(count)
    }

    override fun onOrderSelected(
        total: String,
        orderType: String,
        address1: String,
        subtotal: String,
        tax: String,
        tipDeliveryFee: String,
        creditAmount: String,
        itemList: List<OrderHistoryResponse.Item>,
        time: String,
        rewardPoints: Double?
    ) {
        // The title is set here directly instead of waiting for the back-stack listener.
        binding.tvTitleOHA.text = resources.getString(R.string.order_detail)
        // Added to the back stack so that back returns to the history list.
        addFragmentWithoutAnimation(
            supportFragmentManager,
            OrderDetailsFragment.newInstance(
                total,
                orderType,
                address1,
                subtotal,
                tax,
                tipDeliveryFee,
                creditAmount,
                itemList,
                time,
                rewardPoints
            ),
            addToBackStack = true
        )
    }

    override fun onGroupSelected(position: Int) {
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position)
        )
    }

    override fun onPositionChanged(position: Int) {
        onGroupSelected(position)
    }

    /**
     * Dismissal is handled as a back press, which pops the top fragment.
     */
    override fun onDismissed() {
        onBackPressed()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, isfrom: String) = Intent(context, OrderHistoryActivity::class.java).putExtra("is_from", isfrom)

    }

    /**
     * Opens the offer's product screen on top of the current fragment.
     */
    override fun onAddToCart(offer: OffersModel.Offers) {
        addFragment(
            supportFragmentManager,
            OfferProductFragment.newInstance(offer)
        )
    }

    /**
     * Opens the offer's terms and conditions screen on top of the current fragment.
     */
    override fun onShowDetails(offer: OfferItemModel.Offers) {
        addFragment(
            supportFragmentManager,
            TermsAndConditionsFragment.newInstance(offer)
        )
    }

    /**
     * Same screen as onGroupSelected, opened for the selected index.
     */
    override fun onPositionSelected(position: Int) {
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position)
        )
    }
}
