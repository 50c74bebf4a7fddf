/*
 * Runs the basket flow in one activity, starting from a CartFragment and stacking further screens
 * into the DranebexR.id.container slot as its fragments report user actions through listener
 * callbacks. Each callback sets the header's back and close icons and title, then adds the next
 * screen. A back-stack listener and onBackPressed keep that header and the revealed screen's data
 * in step when screens are popped. Braintree nonce and error callbacks reach only an
 * AddNewCardFragment on top. A shared progress overlay is shown on request and hidden on a 1000 ms
 * timer that a new progress message cancels.
 */
package com.welvilor.foxtrot.ui.basket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ProgressFrameBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment
import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment
import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment
import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideActivityKeyboard
import com.welvilor.foxtrot.util.makeInvisible
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.dranebex.ui.R as DranebexR
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Implements every fragment listener the basket screens use, so each child screen calls back into
 * this activity, and the activity alone decides what screen comes next and how the header looks.
 */
class BasketActivity : BaseBindingActivity<ProgressFrameBinding>(), SubcomponentMarker, HasAndroidInjector,
    CartFragment.CartFragmentListener, AddPromoCodeFragment2.AddPromoCodeListener,
    BuyOneFragment.ProductGroupListener, GetOneFragment.GetOneListener,
    CheckoutFragment.CheckoutListener, AddNewCardFragment.AddNewCardFragmentListener,
    PaymentCardListFragment.PaymentCardListFragmentListener, RedeemGiftCardFragment.OnRedeemListener,
    ProductGroupFragment.ProductFragmentListener, CompleteAccountFragment.CompleteAccountListener,
    AddressDataFragment.AddressDataFragmentListener,
    PaymentMethodNonceCreatedListener, BraintreeCancelListener,
    BraintreeErrorListener {

    /**
     * Filled by dagger.android injection; it is also the injector handed out to child fragments
     * through androidInjector.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Required by HasAndroidInjector, so fragments hosted here take their dependencies from this
     * activity's dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    // Handed to the basket whenever it is on screen after a back press
    private var refreshOnBack = false
    /**
     * Copied from the launching intent in onCreate and later passed on to CheckoutFragment under
     * the same "fragment_name" key.
     */
    private var fragmentName: String = ""
    /**
     * One handler holds every pending overlay hide, so the single removeCallbacksAndMessages(null)
     * in showProgress cancels the hides from both showTimedProgress and showGiftCardRedeemed.
     */
    private val progressHandler = Handler()

    override fun getLayoutResId(): Int = R.layout.activity_basket

    override fun setupBinding(binding: ProgressFrameBinding) { }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The cart is the first screen, and onBackPressed closes the activity when it is again the
        // top fragment.
        addFragment(supportFragmentManager, CartFragment.newInstance())
        setupClickListeners()
        initBraintreeClient()
        // Fires after each back-stack change and refreshes whichever of these three screens is now
        // on top, so edits made in a popped child screen show up. Any other fragment keeps the
        // title set by whoever opened it.
        supportFragmentManager.addOnBackStackChangedListener {
            when (val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container)) {
                is CartFragment -> {
                    binding.tvTitle.text = resources.getText(R.string.basket)
                    fragment.updateCart()
                }
                is PaymentCardListFragment -> {
                    binding.tvTitle.text = resources.getText(R.string.billing)
                    fragment.refreshCards()
                }
                is CheckoutFragment -> {
                    binding.tvTitle.text = resources.getText(R.string.checkout)
                    fragment.updateDeliveryInstruction()
                    fragment.updatePaymentCard()
                }
            }
        }
        // If the intent has no such extra, the nullable toString yields the four-letter text
        // "null", not an empty string.
        fragmentName = intent.getStringExtra("fragment_name").toString()
    }

    private fun initBraintreeClient() {
        try {
            // This assigns the shared FoxtrotApp.braintreeClient. If newInstance throws, the field
            // keeps its previous value and the screen still opens.
            FoxtrotApp.braintreeClient = BraintreeFragment.newInstance(this, "BRAINTREE_TOKENIZATION_KEY")
        } catch (exception: InvalidArgumentException) {
        }
    }

    /**
     * visible = true shows the spinner with the text and keeps it up; false switches to the check
     * icon and starts the 1000 ms hide.
     */
    override fun onMessage(visible: Boolean, progressText: String) {
        if (visible) showProgress(progressText)
        else showTimedProgress(progressText)
    }

    /**
     * Does not call root.show(), so the text and check icon only become visible if the overlay is
     * already showing from an earlier showProgress.
     */
    private fun showTimedProgress(message: String) {
        val progressInclude = binding.progressInclude
        progressInclude.progressLayout.hide()
        progressInclude.tvProgressText.text = message
        progressInclude.ivRighSigntIcon.show()
        // The overlay is hidden 1000 ms later unless showProgress replaces the message in the
        // meantime.
        progressHandler.postDelayed({
            runOnUiThread { progressInclude.root.hide() }
        }, 1000)
    }

    private fun showProgress(message: String) {
        // Drops any pending timed hide first; otherwise an earlier 1000 ms hide could close this
        // new, open-ended progress message.
        progressHandler.removeCallbacksAndMessages(null)
        val progressInclude = binding.progressInclude
        progressInclude.progressLayout.show()
        progressInclude.tvProgressText.text = message
        progressInclude.ivRighSigntIcon.hide()
        progressInclude.root.show()
    }

    private fun setupClickListeners() {
        // Only the back arrow closes the keyboard first; the close icon goes straight into the
        // same back handling.
        binding.ivBack.setOnClickListener { hideActivityKeyboard(); onBackPressed() }
        binding.ivClose.setOnClickListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 201 ends the whole basket whatever resultCode came back: this activity's own
        // intent gets a "fragment_name" extra and is returned as RESULT_OK.
        if (requestCode == 201) {
            getIntent().putExtra("fragment_name", "fragment_name")
            setResult(Activity.RESULT_OK, getIntent())
            finish()
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK &&
            data?.getSerializableExtra("cart_items") != null
        ) {
            // Cart items came back changed: refresh the basket if it is showing
            when (val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container)) {
                is CartFragment -> {
                    binding.tvTitle.text = resources.getText(R.string.basket)
                    fragment.updateCart()
                }
            }
        }
    }


    /**
     * The branch is chosen by the fragment being left. The title it sets can be overwritten by the
     * back-stack listener when the revealed screen is Cart, card list or Checkout.
     */
    override fun onBackPressed() {
        when (val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container)) {
            is CartFragment -> {
                // At the cart, back closes the activity with a slide animation instead of popping
                // a screen.
                finish()
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
            }
            is CheckoutFragment -> {
                binding.ivBack.makeInvisible()
                binding.ivClose.show()
                // Stops the checkout's clock before its screen is popped.
                fragment.cancelClock()
                super.onBackPressed()
            }
            is GiftingOptionsFragment -> {
                // Validates without saving. consumeDirtyFlag is only called when the form is
                // valid, because && short-circuits. A valid form whose flag call returns false
                // gets the save dialog and stays on screen. An invalid form, or a true flag,
                // leaves at once.
                val isFormValid = fragment.validateAndSave(save = false)
                when {
                    isFormValid && fragment.consumeDirtyFlag().not() -> {
                        fragment.showSaveDialog()
                    }
                    else -> {
                        showDefaultBackState()
                        super.onBackPressed()
                    }
                }
            }
            is CompleteAccountFragment, is AddressDataFragment -> {
                binding.ivBack.makeInvisible()
                binding.ivClose.show()
                // The title names the screen being left, CompleteAccountFragment or
                // AddressDataFragment, not the one revealed.
                binding.tvTitle.text =
                    if (fragment is CompleteAccountFragment)
                        resources.getString(R.string.complete_account)
                    else
                        resources.getString(R.string.complete_address)

                super.onBackPressed()
            }
            is RedeemGiftCardFragment, is DeliveryInstructionFragment, is AddNewCardFragment, is PaymentCardListFragment -> {
                binding.ivBack.show()
                binding.ivClose.makeInvisible()
                binding.tvTitle.text = resources.getString(R.string.checkout)
                super.onBackPressed()
            }
            is PerksIntroFragment, is BuyOneFragment -> {
                binding.ivBack.makeInvisible()
                binding.ivClose.show()
                binding.tvTitle.text = resources.getString(R.string.basket)
                super.onBackPressed()
            }
            else -> {
                showDefaultBackState()
                super.onBackPressed()
            }
        }

        // Looked up again after the branch above, so the cart is told about the back navigation,
        // with the refreshOnBack flag, only when it is the top fragment at this point.
        val fragment: CartFragment? = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.onBackNavigated(refreshOnBack)
    }

    private fun showDefaultBackState() {
        binding.ivBack.makeInvisible()
        binding.ivClose.show()
    }

    /**
     * Opens the gift-card screen; its success comes back through onGiftCardRedeemed.
     */
    override fun onRedeemGiftCard() {
        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.redeem_gift_card)
        addFragment(supportFragmentManager, RedeemGiftCardFragment.newInstance())
    }

    override fun showAddPromoCode() {
        // The cart's auto-scroll is stopped before another screen covers it. The same step opens
        // the other cart-launched screens below.
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.add_promo_code)
        addFragment(
            supportFragmentManager,
            AddPromoCodeFragment2.newInstance(prefUtils.cartId)
        )
    }

    /**
     * A dismissed screen goes through the full back handling, so the same icon and title rules
     * apply.
     */
    override fun onDismissed() {
        onBackPressed()
    }

    override fun onGiftCardRedeemed() {
        showGiftCardRedeemed()
    }

    /**
     * After a redeem, a fresh CartFragment is added into the container with the basket header. A
     * success overlay follows.
     */
    fun showGiftCardRedeemed() {
        binding.ivBack.makeInvisible()
        binding.ivClose.show()
        binding.tvTitle.text = resources.getString(R.string.basket)
        addFragment(
            supportFragmentManager,
            CartFragment.newInstance(),
            containerId = DranebexR.id.container
        )
        val progressInclude = binding.progressInclude
        progressInclude.tvProgressText.text = resources.getString(R.string.gift_card_redeemed)
        progressInclude.progressLayout.hide()
        progressInclude.ivRighSigntIcon.show()
        // Unlike showTimedProgress, this shows the overlay root itself, so the success message
        // appears even when no progress was showing. It is hidden 1000 ms later unless
        // showProgress cancels the hide.
        progressInclude.root.show()
        progressHandler.postDelayed({
            runOnUiThread { progressInclude.root.hide() }
        }, 1000)
    }

    override fun onAddressSaved() {
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.checkout)
        // Hands the launch-time fragmentName to checkout through its arguments.
        val bundle = Bundle()
        bundle.putString("fragment_name", fragmentName)
        val checkoutFragment = CheckoutFragment.newInstance()
        checkoutFragment.arguments = bundle
        addFragment(supportFragmentManager, checkoutFragment)
    }

    override fun showGiftingOptions(cart: ModularCartModel.Cart) {
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.gifting_option)
        addFragment(
            supportFragmentManager,
            GiftingOptionsFragment.newInstance(cart)
        )
    }

    override fun showCompleteAddress() {
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.complete_address)
        addFragment(supportFragmentManager, AddressDataFragment.newInstance())
    }

    override fun showCompleteAccount() {
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.complete_account)
        addFragment(supportFragmentManager, CompleteAccountFragment.newInstance())
    }

    /**
     * Despite the name, this opens the add-new-card screen with the "new card" title.
     */
    override fun onChangePayment() {
        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.new_card)
        addFragment(supportFragmentManager, AddNewCardFragment.newInstance())
    }

    /**
     * Only the title changes here. The icons keep their current state, and the card list goes
     * explicitly into DranebexR.id.container.
     */
    override fun onAddPayment() {
        binding.tvTitle.text = resources.getString(R.string.billing)
        addFragment(
            supportFragmentManager,
            PaymentCardListFragment.newInstance(),
            containerId = DranebexR.id.container
        )
    }

    /**
     * Braintree errors are passed on only when AddNewCardFragment is on top; with any other top
     * fragment they are dropped.
     */
    override fun onError(exception: Exception) {
        when (val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container)) {
            is AddNewCardFragment -> fragment.onError(exception)
        }
    }

    override fun onRetry() {
        // Hides the whole overlay but leaves its handler queue as is, so a pending timed hide
        // still runs harmlessly.
        binding.progressInclude.root.hide()
    }

    override fun onPaymentMethodNonceCreated(nonce: PaymentMethodNonce) {
        // The tokenized card nonce goes only to AddNewCardFragment when it is the top fragment;
        // otherwise it is ignored.
        when (val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container)) {
            is AddNewCardFragment -> fragment.onNonceReceived(nonce)
        }
    }

    /** The new card is saved: back to the screen that asked for it. */
    override fun onCardSaved() {
        onBackPressed()
    }

    /** Account complete and the address already has a recipient: straight on to checkout. */
    override fun onAccountSaved() {
        onAddressSaved()
    }

    /**
     * Saved delivery details lead to the address screen, whose own save callback, onAddressSaved,
     * opens checkout.
     */
    override fun onDeliveryDetailsSaved() {
        showCompleteAddress()
    }

    override fun onInstructionsChanged(deliveryInstruction: String) {
        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        // Any order type other than exactly "delivery" gets the pickup-instructions title.
        if (prefUtils.orderType == "delivery") binding.tvTitle.text =
            resources.getString(R.string.checkout_delivery_instructions)
        else binding.tvTitle.text = resources.getString(R.string.checkout_pickup_instructions)
        addFragment(
            supportFragmentManager,
            DeliveryInstructionFragment.newInstance(deliveryInstruction)
        )
    }

    /**
     * This and onItemSelected both open product info for the same position through
     * onGroupSelected.
     */
    override fun onPositionChanged(position: Int) {
        onGroupSelected(position)
    }

    override fun onItemSelected(position: Int) {
        onGroupSelected(position)
    }


    override fun onAddToCart(offer: OffersModel.Offers) {
        binding.ivBack.show()
        // This screen uses hide() on the close icon where most others call makeInvisible().
        binding.ivClose.hide()
        binding.tvTitle.text = resources.getString(R.string.offers_title)
        addFragment(supportFragmentManager, OfferProductFragment.newInstance(offer))
    }

    override fun onDiscountsClicked(cart: ModularCartModel.Cart) {
        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.discounts_title)
        addFragment(
            supportFragmentManager,
            DiscountDescriptionFragment.newInstance(cart)
        )
    }

    override fun onShowDetails(offer: OfferItemModel.Offers) {
        // Only the back arrow and title are set; the close icon keeps whatever state the previous
        // screen left.
        binding.ivBack.show()
        binding.tvTitle.text = getString(R.string.offers_title)
        addFragment(supportFragmentManager, TermsAndConditionsFragment.newInstance(offer))
    }

    override fun showPerks(reward: RewardsModel.Rewards) {
        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = resources.getString(R.string.perks)
        addFragment(supportFragmentManager, PerksIntroFragment.newInstance(reward))
    }

    /**
     * Opens product info for the position with an empty title, after pausing the cart's
     * auto-scroll.
     */
    override fun onGroupSelected(position: Int) {
        val fragment = supportFragmentManager.findFragmentById(DranebexR.id.container) as? CartFragment
        fragment?.stopAutoScroll()

        binding.ivBack.show()
        binding.ivClose.makeInvisible()
        binding.tvTitle.text = ""
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position)
        )
    }

    companion object {
        /**
         * Exposed as a static method to Java callers. The extra it sets is the one onCreate reads
         * into fragmentName.
         */
        @JvmStatic
        fun newIntent(context: Context, fragmentName: String): Intent {
            return Intent(context, BasketActivity::class.java).putExtra(
                "fragment_name",
                fragmentName
            )
        }
    }
}
