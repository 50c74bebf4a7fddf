/*
 * Hosts the card-management screens, with the saved-card list as the root of the container and the
 * new-card form pushed on top of it. On create it builds a Braintree fragment attached to this
 * activity and stores it in FoxtrotApp.braintreeClient. Braintree's nonce and error callbacks
 * arrive here and are forwarded only when AddNewCardFragment fills the container. Callbacks from
 * the child fragments drive navigation through onBackPressed, and a back-stack listener reloads
 * the list each time it becomes the visible fragment again.
 */
package com.welvilor.foxtrot.ui.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.DeliveryBaseBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.dranebex.ui.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class BillingActivity : BaseBindingActivity<DeliveryBaseBinding>(), SubcomponentMarker, HasAndroidInjector,
        PaymentCardListFragment.PaymentCardListFragmentListener, AddNewCardFragment.AddNewCardFragmentListener,
        PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    companion object Launcher {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, BillingActivity::class.java)
    }

    /**
     * Returned from androidInjector so fragments hosted here are injected through it.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId(): Int {
        return com.foxtrotco.android.R.layout.activity_billing
    }

    override fun setupBinding(binding: DeliveryBaseBinding) {

    }

    /**
     * Treated like a back press, the same as the back arrow.
     */
    override fun onDismissed() {
        onBackPressed()
    }

    /**
     * Sets the title before pushing the form; onBackPressed restores it when the list returns.
     */
    override fun onChangePayment() {
        binding.tvTitle.text = resources.getString(com.foxtrotco.android.R.string.new_card)
        addFragment(supportFragmentManager, AddNewCardFragment.newInstance())
    }


    /**
     * super pops first, so findFragmentById sees the fragment that is now visible; only the list
     * resets the title.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        when (val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
            is PaymentCardListFragment -> binding.tvTitle.text = resources.getString(com.foxtrotco.android.R.string.billing)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any fragment is added, so the client is set before the form can be shown.
        initPaymentSdk()

        // The list is not on the back stack, so pressing back on it leaves the activity.
        addFragmentWithoutAnimation(supportFragmentManager, PaymentCardListFragment.newInstance(), addToBackStack = false)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Fires on every push and pop, but only reloads when the list is the fragment in the
        // container.
        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            // Get the status of the current screen
            when (val fragment = supportFragmentManager.findFragmentById(R.id.container)) {
                is PaymentCardListFragment -> fragment.refreshCards()
            }
        })
    }

    /** The new card is saved: back to the list, which reloads on the back-stack change. */
    override fun onCardSaved() {
        onBackPressed()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    /**
     * A nonce that arrives while another fragment is showing is dropped.
     */
    override fun onPaymentMethodNonceCreated(nonce: PaymentMethodNonce) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)

        when (fragment) {
            is AddNewCardFragment -> fragment.onNonceReceived(nonce)
        }
    }

    /**
     * Errors are forwarded only to the new-card form; on any other screen they go nowhere.
     */
    override fun onError(error: Exception) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)

        when (fragment) {
            is AddNewCardFragment -> fragment.onError(error)
        }
    }

    /* ***********
    * Braintree
    **************/
    private fun initPaymentSdk() {
        // The fragment is attached to this activity, which is why the activity implements the
        // Braintree listener interfaces.
        try {
            FoxtrotApp.braintreeClient = BraintreeFragment.newInstance(this, "YOUR_BRAINTREE_TOKENIZATION_KEY")
        } catch (e: InvalidArgumentException) {
        }
    }
}
