/*
 * Runs the cafe pickup screen: a menu in a fragment container, a cart bottom sheet, a store
 * selector sheet with a map and carousel, and an offline sheet, all dimmed behind one shared
 * overlay view. On creation it sets up the sheets, decides open or closed first by the device
 * clock and then by the server's availability answer, and either makes a new cart or reloads the
 * saved one. Each cart response redraws the totals, tips, rewards, payment row and promo tag.
 * Choosing a store saves the address and ids in prefUtils, moves or makes the cart on the server
 * and checks availability again. Checkout needs complete contact details and a default card, then
 * submits through SubmitOrderBottomSheet and opens the order progress screen; fields such as
 * isClosed, cart and paymentToken carry state between these steps.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.BottomSheetCafePickupBinding
import com.welvilor.foxtrot.binding.CartLayoutBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.CafePickupOrderSubmitResponseModel
import com.welvilor.foxtrot.model.CafePickupTimeEstimateModel
import com.welvilor.foxtrot.model.CafeStoreAvailableModel
import com.welvilor.foxtrot.model.ModularCartModel as CartModel
import com.welvilor.foxtrot.model.ModularCartDetachModel as CartUpdateModel
import com.welvilor.foxtrot.model.ChangeStore as ChangeStoreModel
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.TipModel
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.address.AddressViewModel
import com.welvilor.foxtrot.ui.address.PickUpStoreAdapter
import com.welvilor.foxtrot.ui.address.StoreCarouselPageTransformer
import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.billing.BillingBottomSheet
import com.welvilor.foxtrot.ui.billing.BillingViewModel
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment
import com.welvilor.foxtrot.util.hide
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.resizedIcon
import com.welvilor.foxtrot.util.setDollar
import com.welvilor.foxtrot.util.setImage
import com.welvilor.foxtrot.util.setNegativePrice
import com.welvilor.foxtrot.util.setPercent
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.launch
import org.threeten.bp.LocalTime
import timber.log.Timber
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as the listener for its fragments, sheets and the Braintree callbacks, so product, cart
 * line, modifier, payment, promo and account events all come back here and end in a cart request,
 * a sheet change or a redraw.
 */
class CafePickupActivity : BaseBindingActivity<BottomSheetCafePickupBinding>(), SubcomponentMarker,
    HasAndroidInjector, CafePickupCategoriesFragment.CafePickupListener, CafePickupAislesFragment.CafePickupAislesFragmentListener,
    CafePickupProductFragment.CafePickupProductListener, ModifierBottomSheetFragment.ModifierListener, SubmitOrderBottomSheet.SubmitOrderBottomSheetListener,
    PaymentCardListFragment.PaymentCardListFragmentListener, AddNewCardFragment.AddNewCardFragmentListener, AddPromoCodeFragment.AddPromoCodeFragmentListener,
    CafePickupCartItem.CafePickupCartItemListener, PastOrderHeaderItem.PastOrderHeaderListener, PastOrderProductItem.PastOrderItemListener,
    AddressDataFragment.AddressDataFragmentListener, CompleteAccountFragment.CompleteAccountListener,
    PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    companion object {

        /**
         * Builds the launch intent, carrying the given fragment name under the "fragment_name"
         * extra.
         */
        @JvmStatic
        fun newIntent(context: Context, fragmentName: String): Intent {
            return Intent(context, CafePickupActivity::class.java)
                .putExtra("fragment_name", fragmentName)
        }
    }

    /**
     * Set when the rewards response reports at least 100 points; nothing here clears it, so once
     * true it stays true for the activity's life and relabels the discount row.
     */
    private var hasPerks = false
    private var mapboxMap: MapboxMap? = null
    private var selectedMarker: Marker? = null
    /**
     * Rebuilt by showStoreMarkers for each store list, one entry per store, each titled with the
     * store's position in that list so the pager can find it.
     */
    lateinit var markerList: ArrayList<MarkerOptions>
    /**
     * True when the store is treated as closed, set first from the device clock in
     * checkStoreAvailability and then from the server's availability answer; it gates the checkout
     * button, the offline sheet and the menu fragment's offline mode.
     */
    private var isClosed = false
    /**
     * Routes the progress indicator into the cart sheet instead of the full-screen one; onAddItem
     * sets it and showProgressMessage clears it.
     */
    private var isAddingToCart = false
    /**
     * Lets the sheet callbacks fade the overlay; it becomes true after the enter animation when
     * open, or when the offline sheet first expands when closed.
     */
    private var isEnterAnimationDone = false
    /**
     * Set once the default store has replaced a failed availability check, until a check
     * succeeds; the default store is then not applied again.
     */
    private var defaultStoreApplied = false

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var addressViewModel: AddressViewModel

    private lateinit var cartBottomSheet: BottomSheetBehavior<ConstraintLayout>
    private lateinit var storeSelectorBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var offlineBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Token of the default card found by bindPaymentCard, or null when there is none;
     * showSubmitOrder reads it with !!.
     */
    private var paymentToken: String? = null
    /**
     * Makes the server's default tip apply only on the first tip load, so later reloads keep the
     * tip the user picked.
     */
    private var tipAutoSelected = false
    /**
     * Whether some tip button counts as chosen; when it is still false after the options are
     * drawn, the custom button is highlighted instead.
     */
    private var tipSelected = false
    /**
     * Last successful cart response; several methods read its data with !!, so they rely on a cart
     * having loaded before they run.
     */
    private var cart: CartModel? = null
    private var rewards: RewardsModel.Rewards? = null

    /**
     * Created on first access through the base activity's viewModelFactory; the provider hands
     * back the same instance for this activity on later lookups.
     */
    val cafePickupViewModel: CafePickupViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CafePickupViewModel::class.java)
    }

    val billingViewModel: BillingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BillingViewModel::class.java)
    }

    /**
     * Rebuilt by updateTipButtons on every tip load, in the order none, one, two, three, custom,
     * minus the third button when fewer than four options come back.
     */
    private var tipButtons: MutableList<TextView> = ArrayList()
    /**
     * Ready-time text from the last successful estimate, passed on to the submit sheet; it stays
     * empty until an estimate loads.
     */
    private var orderStatusText = ""

    // Moves the map to the store shown once the pager settles
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Acts only once a swipe has settled, so the camera does not move for every frame of the
        // scroll. Marker titles hold the store's index from showStoreMarkers, so the current page
        // number finds the marker of the shown store; when none matches, the map stays put.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val currentItem = binding.pickUpStoreBottomSheet.pickUpStoreLayout.vpPickUpStore.currentItem
                val marker = mapboxMap?.markers?.lastOrNull { marker ->
                    marker.title.equals(currentItem.toString(), ignoreCase = true)
                }
                if (marker != null) {
                    focusMarker(marker)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cafe_pickup
    }

    override fun setupBinding(binding: BottomSheetCafePickupBinding) {}

    /**
     * Request code 201 ends this screen with RESULT_OK, handing its own intent back with the
     * fragment_name extra overwritten; other codes are left to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201) {
            intent.putExtra("fragment_name", "fragment_name")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Back closes one layer at a time: an open offline sheet first, then an open store selector,
     * then an expanded cart. Only after that does it pop the fragment stack, and at one entry or
     * fewer it finishes the activity.
     */
    override fun onBackPressed() {
        if (offlineBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            offlineBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (storeSelectorBottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            if (cartBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                cartBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
            // Matches the listener in onCreate, which shows the back button only above one entry;
            // at one entry the close button is shown and back finishes instead of popping.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                return
            }
            finish()
        } else {
            storeSelectorBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope dispatches on the main thread immediately and none of these calls
        // suspend, so the block runs to its end before setupInsets. The order matters: the three
        // sheet behaviors must be assigned before checkStoreAvailability, which can expand the
        // offline sheet, and setupToggleButtons reads the isClosed that check sets.
        lifecycleScope.launch {
            initBraintree()
            setupStorePager()
            setupBottomSheet()
            setupOfflineSheet()
            checkStoreAvailability()
            setupToggleButtons()
            setupPageTransformer()
            // A new cart is made when no cart id is saved or the saved one is not the cafe's, that
            // is when the two saved ids differ; otherwise the saved cart is loaded.
            if (prefUtils.cartId.isEmpty() || prefUtils.cartId != prefUtils.getCafePickupCartId()) {
                createCart()
            } else {
                refreshCart()
            }
        }

        setupInsets()

        // Keeps the header buttons in step with the stack: back above one entry, close at exactly
        // one, neither at zero.
        supportFragmentManager.addOnBackStackChangedListener {
            val backStackCount = supportFragmentManager.backStackEntryCount
            binding.cafeBackBtn.visibility = if (backStackCount > 1) View.VISIBLE else View.GONE
            binding.cafeCloseBtn.visibility = if (backStackCount == 1) View.VISIBLE else View.GONE

            val fragment = supportFragmentManager.findFragmentById(R.id.cafePickupContainer)
            // The shop fragment's view is built again each time the stack returns to it, so it
            // loads again each time.
            if (fragment is CafePickupCategoriesFragment) {
                fragment.lifecycleScope.launch {
                    fragment.refresh()
                }
            }
        }

        replaceFragment(
            supportFragmentManager,
            CafePickupCategoriesFragment.newInstance(),
            R.id.cafePickupContainer
        )

        // isClosed can already be true here, set by the clock check in the block above, so the
        // overlay starts fully opaque behind the offline sheet that onEnterAnimationComplete
        // expands.
        if (isClosed) {
            binding.viewBackgroundCafeBottomSheets.apply {
                show()
                alpha = 1f
            }
        }
    }

    /**
     * When closed, the offline sheet opens only now, after the window transition has finished;
     * when open, the overlay is cleared and the sheets' slide callbacks may start dimming.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        if (isClosed) {
            expandOfflineSheet()
        } else {
            binding.viewBackgroundCafeBottomSheets.let {
                it.alpha = 0f
                it.hide()
            }
            isEnterAnimationDone = true
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    private fun showBillingDialog() {
        BillingBottomSheet.newInstance().show(
            supportFragmentManager,
            BillingBottomSheet::class.java.name
        )
    }

    private fun showCompleteAccount() {
        NestedFragmentDialog.newInstance(NestedFragmentDialog.NestedFragmentType.COMPLETE_ACCOUNT_FRAG)
            .show(
                supportFragmentManager,
                NestedFragmentDialog::class.java.name
            )
    }

    /**
     * Nothing opens until a cart has loaded, because the promo sheet is built with the cart's id.
     */
    private fun showAddPromoCode() {
        val cartId = cart?.data?.cartId
        if (cartId != null) {
            AddPromoCodeFragment.newInstance(cartId).show(
                supportFragmentManager,
                AddPromoCodeFragment::class.java.name
            )
        }
    }

    /**
     * Builds the custom tip dialog; it is shown before its views are looked up, and the amount
     * field takes focus with the keyboard raised.
     */
    private fun showTipDialog() {
        val dialogBuilder = AppCompatAlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()

        alertDialog.show()

        val yourOrderIsTextView = dialogView.findViewById<TextView>(R.id.yourOrderIsText)
        val closeButton = dialogView.findViewById<ImageView>(R.id.closeButton)
        val textInputLayout = dialogView.findViewById<TextInputLayout>(R.id.textInputLayout)
        val customTipEditText = dialogView.findViewById<TextInputEditText>(R.id.customTipEditText)
        val saveTipText = dialogView.findViewById<TextView>(R.id.saveTipText)

        customTipEditText.isFocusableInTouchMode = true
        customTipEditText.requestFocus()
        showKeyboard(customTipEditText)

        val df = DecimalFormat("0.00")
        // Shows the subtotal with two decimals, so 12.5 reads as "Your order is $12.50"; the cart
        // is read with !!, so a cart must have loaded before this dialog opens.
        yourOrderIsTextView.text = "Your order is \$" + df.format(cart!!.data.subtotal)

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        saveTipText.setOnClickListener {
            hideKeyboard(this)
            // An empty field leaves the dialog open
            val tip = customTipEditText.text.toString().trim().toDoubleOrNull() ?: return@setOnClickListener
            // Text that parses, such as "3.5", is sent as a dollar tip of 3.5; text that is not a
            // number returns above just like an empty field. The custom button is highlighted
            // before the server answers.
            cafePickupViewModel.applyTip(prefUtils.cartId, tip, "dollar")
                .observe(this, tipResultObserver())

            alertDialog.dismiss()

            selectTipButton(binding.bottomsheetCafePickupCart.customTipButton)
        }

        customTipEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The save button only looks active while the field has text; its click handler still
            // runs when it is gray.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    saveTipText.setBackgroundResource(R.drawable.bg_blue_square_round_corner_4)
                    saveTipText.setTextColor(resources.getColor(R.color.color_white))
                } else {
                    saveTipText.setBackgroundResource(R.drawable.bg_light_gray_square_round_corner_4)
                    saveTipText.setTextColor(resources.getColor(R.color.color_dark_gray))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shared by every tip request: a success status reloads the whole cart so the totals include
     * the new tip, while failures are only logged.
     */
    private fun tipResultObserver(): ResourceObserver<CartModel> {
        return object : ResourceObserver<CartModel>() {
            override fun onSuccess(data: CartModel?, message: String?) {
                if (data?.status == 1) {
                    refreshCart()
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    /**
     * Titled with the basket string and not cancelable, so back presses and outside touches do not
     * close it; only its OK button does.
     */
    private fun showError(errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.basket))
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Keeps three pages on each side of the current one laid out, so the carousel transformer can
     * draw the neighboring stores, and hooks swipes to the map through pageChangeCallback.
     */
    private fun setupPageTransformer() {
        binding.pickUpStoreBottomSheet.pickUpStoreLayout.vpPickUpStore.apply {
            setPageTransformer(StoreCarouselPageTransformer())
            offscreenPageLimit = 3
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun setupToggleButtons() {
        val binding = this.binding

        binding.layoutCafeOffline.btnOfflineOk.setOnClickListener {
            offlineBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // checkStoreAvailability has already run in onCreate, so a store closed by the clock at
        // start leaves the change-store text without a listener; onChangeStore still opens the
        // sheet.
        if (!isClosed) {
            binding.bottomsheetCafePickupCart.changeStoreText.setOnClickListener {
                expandStoreSheet()
            }
        }

        // Missing email or phone opens the account form first; onAccountSaved then carries on to
        // the submit sheet.
        binding.bottomsheetCafePickupCart.checkoutConstraint.setOnClickListener {
            if (!hasCompleteContact()) {
                showCompleteAccount()
            } else {
                showSubmitOrder()
            }
        }

        // A tap on the dim overlay closes the topmost layer: the offline sheet when it is showing,
        // otherwise a cart that is not collapsed.
        binding.viewBackgroundCafeBottomSheets.setOnClickListener {
            if (offlineBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                offlineBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else if (cartBottomSheet.state != BottomSheetBehavior.STATE_COLLAPSED) {
                cartBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        binding.cafeCloseBtn.setOnClickListener {
            onBackPressed()
        }
        binding.cafeBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Runs on every cart load; the payment row opens the card list when the app holds any cards
     * and the add-card sheet when it holds none.
     */
    private fun setupClickListeners() {
        binding.bottomsheetCafePickupCart.paymentMethodLayout.setOnClickListener {
            val cards = FoxtrotApp.paymentCards
            if (!cards.isNullOrEmpty()) {
                showBillingDialog()
            } else {
                onAddPaymentMethod()
            }
        }
    }

    /**
     * The tag shows only when the cart has a promo object and a non-empty code, drawn in upper
     * case for the device locale. Tapping it removes the promo, and that answer redraws only the
     * order summary through cartUpdateObserver.
     */
    private fun updatePromoTag() {
        val bottomSheet = binding.bottomsheetCafePickupCart
        if (cart!!.data.promo != null && cart!!.data.promoCode.isNotEmpty()) {
            bottomSheet.promoCodeTagLinear.show()
            bottomSheet.promoCodeTagText.text = cart!!.data.promoCode.toUpperCase(Locale.getDefault())
            bottomSheet.promoValueText.show()
            bottomSheet.promoDollarText.show()
            bottomSheet.promoDollarText.setPrice(cart!!.data.promoValue)
            bottomSheet.promoCodeTagLinear.setOnClickListener {
                cafePickupViewModel.removePromoCode(cart!!.data.cartId)
                    .observe(this, cartUpdateObserver())
            }
        } else {
            bottomSheet.promoCodeTagLinear.hide()
            bottomSheet.promoValueText.hide()
            bottomSheet.promoDollarText.hide()
        }

        bottomSheet.promoCodeText.setOnClickListener {
            showAddPromoCode()
        }
    }

    /**
     * Maps option i to button i in tipButtons. A zero amount reads as no tip; other amounts are
     * formatted by their type, and a type other than "percent" or "dollar" leaves the label as it
     * was.
     */
    private fun updateTipButtons(showCustomTip: Boolean, items: List<TipModel.Options>) {
        val viewHolder = binding.bottomsheetCafePickupCart

        tipButtons = mutableListOf(
            viewHolder.noTipButton,
            viewHolder.oneTipButton,
            viewHolder.twoTipButton,
            viewHolder.threeTipButton,
            viewHolder.customTipButton
        )

        // With three options the third-level button is hidden and dropped from the list, so the
        // options fill none, one and two, and custom stays free for the dialog; with four, all
        // four preset buttons are used.
        if (items.size < 4) {
            viewHolder.threeTipButton.hide()
            tipButtons.remove(viewHolder.threeTipButton)
        }

        items.forEachIndexed { index, item ->
            val tipButton = tipButtons[index]
            if (item.amount == 0.0) {
                tipButton.text = resources.getString(R.string.checkout_no_tip)
            } else {
                when (item.type) {
                    "percent" -> tipButton.setPercent(item.amount)
                    "dollar" -> tipButton.setDollar(item.amount)
                }
            }

            // The server's default option is applied only on the first tip load and only when the
            // server has not asked for the custom tip, so the reload after each cart change does
            // not overwrite a tip the user chose.
            if (item.isDefault && !tipAutoSelected && !showCustomTip) {
                selectTipButton(tipButton)

                cafePickupViewModel.applyTip(prefUtils.cartId, item.amount, item.type)
                    .observe(this, tipResultObserver())

                tipSelected = true
                tipAutoSelected = true
            }

            // Each preset highlights at once and sends its own amount and type; the cart reloads
            // once the server accepts it.
            tipButton.setOnClickListener {
                selectTipButton(tipButton)
                cafePickupViewModel.applyTip(prefUtils.cartId, item.amount, item.type)
                    .observe(this, tipResultObserver())
            }
        }

        // Either the server asking for a custom tip or no preset being chosen leaves the custom
        // button highlighted.
        if (showCustomTip) {
            selectTipButton(viewHolder.customTipButton)
        }

        if (!tipSelected) {
            selectTipButton(viewHolder.customTipButton)
        }

        // Clearing tipSelected before the dialog means a later reload highlights custom unless a
        // tip is saved, since saving runs selectTipButton and sets it again.
        viewHolder.customTipButton.setOnClickListener {
            tipSelected = false
            showTipDialog()
        }
    }

    /**
     * Highlights the given button and resets every other one in tipButtons, so only one looks
     * selected, and marks a tip as chosen.
     */
    private fun selectTipButton(tipButton: TextView) {
        tipSelected = true
        for (button in tipButtons) {
            if (button == tipButton) {
                highlightTipButton(button)
                continue
            }
            unhighlightTipButton(button)
        }
    }

    private fun highlightTipButton(button: TextView) {
        button.setBackgroundResource(R.drawable.bg_black_square_round_corner)
        button.setTextColor(resources.getColor(R.color.color_white))
    }

    private fun unhighlightTipButton(button: TextView) {
        button.setBackgroundResource(R.drawable.bg_light_gray_square_round_corner_4)
        button.setTextColor(resources.getColor(R.color.color_black))
    }

    /**
     * An empty item list swaps the scroll area and checkout button for the empty-cart view.
     */
    private fun updateCartVisibility(cart: CartModel.Cart) {
        val bottomSheet = binding.bottomsheetCafePickupCart
        if (cart.items.isNotEmpty()) {
            bottomSheet.cartScrollView.show()
            bottomSheet.checkoutBtnContainer.show()
            bottomSheet.emptyCartConstraint.hide()
        } else {
            bottomSheet.cartScrollView.hide()
            bottomSheet.checkoutBtnContainer.hide()
            bottomSheet.emptyCartConstraint.show()
        }
    }

    /**
     * Tax is drawn only when the cart has it; the total row and the checkout button show the same
     * total.
     */
    private fun updateCartTotals(cart: CartModel.Cart) {
        val bottomSheet = binding.bottomsheetCafePickupCart
        bottomSheet.subtotalDollarText.setPrice(cart.subtotal)
        cart.tax?.let { bottomSheet.taxDollarText.setPrice(it.toDouble()) }
        bottomSheet.tipDollarText.setPrice(cart.tip)
        bottomSheet.totalDollarText.setPrice(cart.total)
        bottomSheet.checkoutDollarText.setPrice(cart.total)
    }

    /**
     * The count is the number of entries in items, shown with the items_count string.
     */
    private fun updateCartHeader(cart: CartModel.Cart) {
        val header = binding.bottomsheetCafePickupCart.layoutCafePickupHeader
        header.yourOrderTotalText.setPrice(cart.total)

        val count = cart.items.size
        header.itemCountText.text = getString(R.string.items_count, count)
    }

    /**
     * Saves the city and pushes it into selectedCityId, whose observer in observeCityChanges
     * relabels the selector and loads that city's stores.
     */
    private fun setSelectedCity(cityId: Int) {
        prefUtils.cityId = cityId
        addressViewModel.selectedCityId.value = cityId
    }

    /**
     * Each row maps to city id 1, 2 or 3, matching the labels used in expandStoreSheet and
     * observeCityChanges; a row missing from the layout gets no listener.
     */
    @SuppressLint("InflateParams")
    private fun showCitySelector() {
        val dialog = BottomSheetDialog(this)
        val view = dialog.layoutInflater.inflate(R.layout.select_city_layout, null)
        dialog.setContentView(view)

        view.findViewById<LinearLayout?>(R.id.chicago)?.setOnClickListener {
            dialog.dismiss()
            setSelectedCity(1)
        }
        view.findViewById<LinearLayout?>(R.id.dallas)?.setOnClickListener {
            dialog.dismiss()
            setSelectedCity(2)
        }
        view.findViewById<LinearLayout?>(R.id.dc)?.setOnClickListener {
            dialog.dismiss()
            setSelectedCity(3)
        }

        dialog.show()
    }

    /**
     * Opens the store sheet only from a non-expanded state, labelling it with the saved city and
     * loading that city's stores; a city id other than 2 or 3 falls back to 1.
     */
    private fun expandStoreSheet() {
        val storeLayout = binding.pickUpStoreBottomSheet.pickUpStoreLayout
        if (storeSelectorBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            if (prefUtils.cityId == 3) {
                storeLayout.tvCity.text = getString(R.string.washington_dc)
                loadStores(3)
            } else if (prefUtils.cityId == 2) {
                storeLayout.tvCity.text = getString(R.string.dallas)
                loadStores(2)
            } else {
                storeLayout.tvCity.text = getString(R.string.chicago)
                loadStores(1)
            }
            storeSelectorBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Hides the store sheet only from the fully expanded state; a sheet that is collapsed or still
     * settling is left as it is.
     */
    private fun collapseStoreSheet() {
        if (storeSelectorBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            storeSelectorBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Shows the overlay together with the offline sheet; the sheet's callback hides the overlay
     * again once the sheet is hidden.
     */
    private fun expandOfflineSheet() {
        offlineBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.viewBackgroundCafeBottomSheets.show()
    }

    /**
     * Two indicators exist: one inside the cart sheet while an item is added from the cart, and a
     * full-screen one otherwise. Both start with the spinner showing and the check mark hidden.
     */
    private fun showProgress(progressMessage: String) {
        val binding = this.binding
        val view: View
        if (isAddingToCart) {
            binding.bottomsheetCafePickupCart.layoutItemProgress.root.show()
            binding.bottomsheetCafePickupCart.layoutItemProgress.progressLayout.show()
            binding.bottomsheetCafePickupCart.layoutItemProgress.tvProgressText.text = progressMessage
            binding.bottomsheetCafePickupCart.layoutItemProgress.ivRighSigntIcon.hide()
            view = binding.bottomsheetCafePickupCart.root
        } else {
            binding.layoutProgressBarWithText.root.show()
            binding.layoutProgressBarWithText.tvProgressText.text = progressMessage
            binding.layoutProgressBarWithText.ivRighSigntIcon.hide()
            view = binding.layoutProgressBarWithText.root
        }
        view.show()
    }

    /**
     * Swaps the spinner for the check mark and the message; clearing isAddingToCart here sends the
     * next progress to the full-screen indicator unless onAddItem sets it again.
     */
    private fun showProgressMessage(progressMessage: String) {
        val binding = this.binding
        if (isAddingToCart) {
            binding.bottomsheetCafePickupCart.layoutItemProgress.progressLayout.hide()
            binding.bottomsheetCafePickupCart.layoutItemProgress.tvProgressText.text = progressMessage
            binding.bottomsheetCafePickupCart.layoutItemProgress.ivRighSigntIcon.show()
            // The check mark stays on screen for one second before the indicator hides, unless a
            // new progress has replaced it by then.
            Handler().postDelayed(
                { binding.bottomsheetCafePickupCart.layoutItemProgress.run { if (ivRighSigntIcon.visibility == View.VISIBLE) root.hide() } },
                1000L
            )
            isAddingToCart = false
        } else {
            binding.layoutProgressBarWithText.progressLayout.hide()
            binding.layoutProgressBarWithText.tvProgressText.text = progressMessage
            binding.layoutProgressBarWithText.ivRighSigntIcon.show()
            Handler().postDelayed(
                { binding.layoutProgressBarWithText.run { if (ivRighSigntIcon.visibility == View.VISIBLE) root.hide() } },
                1000L
            )
        }
    }

    /**
     * Fills the carousel and the map for a store list, or shows the no-data view for an empty
     * list; a new adapter is built for each list.
     */
    fun showStores(data: StoresModel) {
        val storeLayout = binding.pickUpStoreBottomSheet.pickUpStoreLayout
        val storeList = data.data

        if (storeList.isNotEmpty() && storeList.size != 0) {
            storeLayout.llNoData.hide()
            storeLayout.vpPickUpStore.show()
            storeLayout.mapViewPickUpStore.show()

            val adapter = PickUpStoreAdapter(
                storeList,
                this,
                storeSelectionListener(),
                true
            )

            storeLayout.vpPickUpStore.adapter = adapter

            showStoreMarkers(data)
        } else {
            storeLayout.llNoData.show()
            storeLayout.vpPickUpStore.hide()
            storeLayout.mapViewPickUpStore.hide()
        }
    }

    /** A store as the pickup address: its name is the address2 the store labels read, its street the address1. */
    private fun storeAddress(store: StoresModel.StoreInfo) = AddressesModel.Address(
        store.id ?: -1, store.lat.toString(), store.lon.toString(), store.regionId, null, "", "",
        store.address ?: "", store.name ?: "", store.city ?: "", store.state ?: "", store.zip ?: "", "", "", 0
    )

    /** A store picked in the carousel becomes the selected pickup address. */
    private fun storeSelectionListener() = object : PickUpStoreAdapter.StoreActionListener {
        override fun onPickUpClick(store: StoresModel.StoreInfo) {
            val storeId = store.id ?: return
            val cityId = store.regionId ?: return
            val address = storeAddress(store)
            addressViewModel.storeSelectedEvent.value = store
            applyStoreSelection(store.address ?: "", address, "pickup", storeId, cityId, store.lat, store.lon)
        }

        override fun onItemClick(position: Int) {
            binding.pickUpStoreBottomSheet.pickUpStoreLayout.vpPickUpStore.currentItem = position
        }
    }

    /**
     * Pins use each store's latitude and longitude and a resized white icon, and selectedMarker is
     * cleared because the old markers are removed. The map arrives asynchronously, so adding the
     * markers and focusing the first store happen inside the callback.
     */
    private fun showStoreMarkers(data: StoresModel) {
        val storeLayout = binding.pickUpStoreBottomSheet.pickUpStoreLayout
        markerList = ArrayList()
        selectedMarker = null

        data.data.forEachIndexed { index, store ->
            markerList.add(
                MarkerOptions()
                    .position(com.mapbox.mapboxsdk.geometry.LatLng(store.latitude, store.longitude))
                    .title(index.toString())
                    .icon(resizedIcon(this, R.drawable.ic_logo_pin_white, 90, 100))
            )
        }

        storeLayout.mapViewPickUpStore.getMapAsync { map ->
            mapboxMap = map
            map.removeAnnotations()
            map.addMarkers(markerList)
            map.markers.firstOrNull()?.let { focusMarker(it) }
        }
    }

    /**
     * Whenever the map is ready it pans and zooms to level 11 over one second, even for the marker
     * already selected; only the icon swap is skipped then. Otherwise the previous pin turns white
     * and this one black.
     */
    private fun focusMarker(marker: Marker) {
        mapboxMap?.let {
            val position = CameraPosition.Builder()
                .target(marker.position)
                .zoom(11.0)
                .build()

            it.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
        }

        val selectedTitle = selectedMarker?.title
        if (selectedTitle != null && selectedTitle.equals(marker.title, ignoreCase = true)) {
            return
        }

        selectedMarker?.icon = resizedIcon(this, R.drawable.ic_logo_pin_white, 90, 100)
        marker.icon = resizedIcon(this, R.drawable.ic_logo_pin_black, 90, 100)

        selectedMarker = marker
    }

    /**
     * Saves the store as the pickup address, then hides the store sheet and checks availability
     * again for the new store.
     */
    private fun applyStoreSelection(
        name: String,
        address: AddressesModel.Address?,
        pickupType: String,
        storeId: Int,
        cityId: Int,
        latitude: Double,
        longitude: Double
    ) {
        applyAddress(
            name,
            address,
            pickupType,
            AddressMapping(storeId, cityId, latitude.toString(), longitude.toString())
        )
        collapseStoreSheet()
        checkStoreAvailability()
    }

    /**
     * Saves the chosen address in prefUtils and posts the mapping to
     * AddressActivityList.selectedAddressLive. For a pickup, deliveryAddress becomes the address's
     * street and the pickup line is redrawn; for any other type it becomes the given name.
     */
    private fun applyAddress(
        name: String,
        address: AddressesModel.Address?,
        pickupType: String,
        addressMapping: AddressMapping
    ) {
        prefUtils.selectedAddress = address

        if (pickupType == "pickup") {
            address?.address?.let { prefUtils.deliveryAddress = it }

            updatePickupInfo()
        } else {
            prefUtils.deliveryAddress = name
        }

        // Coordinates are saved only when both are present; with either one missing, the saved
        // latLng keeps its old value.
        val latitude = addressMapping.latitude
        if (latitude != null) {
            val longitude = addressMapping.longitude
            if (longitude != null) {
                prefUtils.latLng = LatLng(latitude.toDouble(), longitude.toDouble())
            }
        }

        AddressActivityList.selectedAddressLive.postValue(addressMapping)

        val selectedStoreId = prefUtils.storeId
        val newStoreId = addressMapping.storeId
        // Choosing a different store moves the cafe's cart to it on the server, or makes one there
        // when the cafe has none yet (the saved cart is then the grocery basket). Choosing the same
        // store only saves the ids and closes the sheet.
        if (newStoreId == null || selectedStoreId != newStoreId) {
            addressMapping.storeId?.let { prefUtils.storeId = it }
            addressMapping.cityId?.let { setSelectedCity(it) }
            if (prefUtils.cartId == prefUtils.getCafePickupCartId()) {
                addressMapping.storeId?.let { updateCartStore(it, prefUtils.cartId) }
            } else {
                createCart()
            }
        } else {
            prefUtils.storeId = newStoreId
            addressMapping.cityId?.let { setSelectedCity(it) }
            collapseStoreSheet()
        }

        // The shop loads the menu of the store just saved.
        refreshShopFragment()
    }

    // Falls back to the default store of the selected city
    private fun applyDefaultStore() {
        when (prefUtils.cityId) {
            1 -> {
                val address = AddressesModel.Address(
                    -1, 41.942632.toString(), (-87.66418379999999).toString(), 1, null, "", "",
                    "300 Example Ave", "Example District", "Chicago", "IL", "60657", "", "", 0
                )
                applyAddress(
                    "300 Example Ave", address, "pickup",
                    AddressMapping(6, 1, 41.942632.toString(), (-87.66418379999999).toString())
                )
                setSelectedCity(1)
            }
            2 -> {
                val address = AddressesModel.Address(
                    -1, 32.799278.toString(), (-96.800666).toString(), 2, null, "", "",
                    "200 Example Ave", "Example Quarter", "Dallas", "TX", "75204", "", "", 0
                )
                applyAddress(
                    "200 Example Ave", address, "pickup",
                    AddressMapping(200, 2, 32.799278.toString(), (-96.800666).toString())
                )
                setSelectedCity(2)
            }
            else -> {
                val address = AddressesModel.Address(
                    -1, 38.90147.toString(), (-77.02156).toString(), 3, null, "", "",
                    "100 Example Ave", "Example Square", "Washington", "DC", "20001", "", "", 0
                )
                applyAddress(
                    "100 Example Ave", address, "pickup",
                    AddressMapping(300, 3, 38.90147.toString(), (-77.02156).toString())
                )
                setSelectedCity(3)
            }
        }
        checkStoreAvailability()
    }

    /**
     * The device clock decides first: outside opening hours the store is marked closed without
     * asking the server. Inside them, a saved address with a city id sends the availability
     * request for prefUtils.storeId and selects that city; with no address or no city id, the
     * default store is applied, which calls back into this method after saving one.
     */
    private fun checkStoreAvailability() {
        if (isStoreOpen()) {
            val address = prefUtils.selectedAddress
            var hasCity = false
            if (address != null) {
                val cityId = address.cityId
                if (cityId != null) {
                    if (cityId != prefUtils.cityId) {
                        prefUtils.cityId = cityId
                    }
                    cafePickupViewModel.getStoreAvailability(prefUtils.storeId)
                        .observe(this, storeAvailabilityObserver())
                    setSelectedCity(cityId)
                    hasCity = true
                }
            }
            // The payment row is redrawn here from the clock-based state, before the server's
            // answer arrives.
            updatePaymentCard()
            if (!hasCity) {
                applyDefaultStore()
            }
        } else {
            isClosed = true
            showOfflineState()
        }
    }

    private fun storeAvailabilityObserver(): ResourceObserver<CafeStoreAvailableModel> {
        return object : ResourceObserver<CafeStoreAvailableModel>() {
            override fun onSuccess(data: CafeStoreAvailableModel?, message: String?) {
                val response = data!!
                // A non-success status replaces the selection with the city's default store, once
                // until a check succeeds.
                if (response.status != 1) {
                    if (!defaultStoreApplied) {
                        defaultStoreApplied = true
                        applyDefaultStore()
                    }
                } else if (response.store?.cafe?.available == true) {
                    defaultStoreApplied = false
                    // The server's answer overrides the device clock in both directions, and only
                    // an open store reloads the cart, once the saved cart is the cafe's (a new one
                    // loads when it is made).
                    isClosed = false
                    updatePaymentCard()
                    updatePickupInfo()
                    if (prefUtils.cartId == prefUtils.getCafePickupCartId()) refreshCart()
                } else {
                    defaultStoreApplied = false
                    isClosed = true
                    updatePaymentCard()
                    updatePickupInfo()
                    expandOfflineSheet()
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    /**
     * Rewards are requested for prefUtils.userId on every cart load.
     */
    private fun loadRewards() {
        cafePickupViewModel.getRewards(prefUtils.userId)
            .observe(this, rewardsObserver())
    }

    private fun rewardsObserver(): ResourceObserver<RewardsModel> {
        return object : ResourceObserver<RewardsModel>() {
            override fun onSuccess(data: RewardsModel?, message: String?) {
                if (data?.status == 1) {
                    rewards = data.data
                    // Points default to 0 when absent. A value of 100 or more, such as 150, turns
                    // hasPerks on, while 99 leaves it as it was; the discount row is then redrawn
                    // from the loaded cart.
                    val points = rewards?.points?.toDouble() ?: 0.0
                    if (points >= 100) {
                        hasPerks = true
                    }
                    updateDiscounts(cart!!.data)
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    /**
     * Requests a cart for the saved store; the observer saves it as both the current cart and the
     * cafe's cart.
     */
    private fun createCart() {
        cafePickupViewModel.createCart(prefUtils.storeId)
            .observe(this, createCartObserver())
    }

    private fun createCartObserver(): ResourceObserver<CartModel> {
        return object : ResourceObserver<CartModel>() {
            override fun onSuccess(data: CartModel?, message: String?) {
                if (data?.status == 1) {
                    prefUtils.cartId = data.data.cartId
                    prefUtils.setCafePickupCartId(data.data.cartId) // the saved cart is this cafe's only while the ids agree
                    cart = data
                    updateCartVisibility(data.data)
                    // refreshCart then loads the new cart by id, drawing the full summary, tips,
                    // rewards and payment row.
                    refreshCart()
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    private fun refreshCart() {
        loadCart()
    }

    private fun loadCart() {
        cafePickupViewModel.getCart(prefUtils.cartId)
            .observe(this, updateCartObserver())
    }

    /**
     * Shared by loading, adding, updating and removing items. A failed status shows the
     * out-of-stock text in the progress indicator and any server message as a snackbar; success
     * stores the cart, redraws the summary and then reloads the dependent rows.
     */
    private fun updateCartObserver(): ResourceObserver<CartModel> {
        return object : ResourceObserver<CartModel>() {
            override fun onSuccess(data: CartModel?, message: String?) {
                if (data == null || data.status != 1) {
                    showProgressMessage(resources.getString(R.string.out_of_stock))
                    data?.message?.let { errorMessage ->
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, binding.coordinatorLayout)
                    }
                } else {
                    showProgressMessage(resources.getString(R.string.added_cart))
                    cart = data
                    updateCartOrderSummary(cart!!.data)
                    // When closed, the ready-time request is skipped and the offline texts are
                    // shown instead.
                    lifecycleScope.launch {
                        if (!isClosed) {
                            updatePickupInfo()
                            loadOrderStatus()
                        } else {
                            showOfflineState()
                        }
                        loadTips()
                        loadRewards()
                        updatePaymentCard()
                        setupClickListeners()
                        updatePromoTag()
                    }
                    updateCartVisibility(data.data)
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
                // A request error drops the saved cart id and makes a new cart for the saved
                // store.
                prefUtils.cartId = ""
                createCart()
            }

            override fun onLoading() {}
        }
    }

    /**
     * Used when a promo is removed; only the header, the totals and the item list are redrawn from
     * the nested cart.
     */
    private fun cartUpdateObserver(): ResourceObserver<CartUpdateModel> {
        return object : ResourceObserver<CartUpdateModel>() {
            override fun onSuccess(data: CartUpdateModel?, message: String?) {
                if (data?.status == 1) {
                    data.data?.cart?.let { updateCartOrderSummary(it) }
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    /**
     * Asks for the ready-time window of the saved store.
     */
    private fun loadOrderStatus() {
        cafePickupViewModel.getPickupTimeEstimate(prefUtils.storeId)
            .observe(this, orderStatusObserver())
    }

    private fun orderStatusObserver(): ResourceObserver<CafePickupTimeEstimateModel> {
        return object : ResourceObserver<CafePickupTimeEstimateModel>() {
            override fun onSuccess(data: CafePickupTimeEstimateModel?, message: String?) {
                val header = binding.bottomsheetCafePickupCart.layoutCafePickupHeader
                val response = data!!
                if (response.status != 1) {
                    header.orderStatusText.text = resources.getText(R.string.cafe_pickup_currently_offline)
                } else {
                    // A success status is expected to carry an estimate; its min and max fill the
                    // ready-in string, which is also kept for the submit sheet. Any other status,
                    // or a request error, shows the offline text.
                    val estimate = response.estimate!!
                    orderStatusText = resources.getString(
                        R.string.cafe_pickup_ready_in_time_to_time_min,
                        estimate.minTime,
                        estimate.maxTime
                    )
                    header.orderStatusText.text = orderStatusText
                }
            }

            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
                binding.bottomsheetCafePickupCart.layoutCafePickupHeader.orderStatusText.text =
                    resources.getText(R.string.cafe_pickup_currently_offline)
            }

            override fun onLoading() {}
        }
    }

    private fun loadTips() {
        cafePickupViewModel.getTips(prefUtils.cartId)
            .observe(this, tipsObserver())
    }

    private fun tipsObserver(): ResourceObserver<TipModel> {
        return object : ResourceObserver<TipModel>() {
            override fun onSuccess(data: TipModel?, message: String?) {
                if (data?.status == 1) {
                    val cartBinding = binding.bottomsheetCafePickupCart
                    val options = data.data.options
                    // A missing or empty options list hides every tip row; otherwise the buttons
                    // are drawn and a non-blank notice is shown under them.
                    if (!options.isNullOrEmpty()) {
                        cartBinding.tipConstraint.show()
                        updateTipButtons(data.data.showCustomTip, options)
                        val notice = data.data.notice
                        if (!notice.isNullOrBlank()) {
                            showTipNotice(notice)
                        }
                    } else {
                        cartBinding.tipPriceText.hide()
                        cartBinding.tipConstraint.hide()
                        cartBinding.tipLineItemText.hide()
                        cartBinding.tipDollarText.hide()
                    }
                }
            }

            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    private fun showTipNotice(notice: String) {
        binding.bottomsheetCafePickupCart.tipNoticeText.text = notice
    }

    /**
     * Runs only for a positive total discount, with the perks wording when hasPerks is set; a zero
     * discount leaves the row as it was. The row opens a sheet describing the discounts of the
     * cart passed in.
     */
    private fun updateDiscounts(cartData: CartModel.Cart) {
        val holder = binding.bottomsheetCafePickupCart
        if (cartData.totalDiscount > 0) {
            holder.totalDiscountsConstraint.show()
            if (hasPerks) {
                holder.totalDiscountText.text = getText(R.string.total_discounts_with_perks)
            }

            holder.totalDiscountPrice.setNegativePrice(cartData.totalDiscount)

            holder.totalDiscountsConstraint.setOnClickListener {
                openDiscountSheet(cartData)
            }
        }
    }

    private fun openDiscountSheet(cartData: CartModel.Cart) {
        DiscountDescriptionSheet.newInstance(cartData).show(
            supportFragmentManager,
            DiscountDescriptionSheet::class.java.name
        )
    }

    /**
     * Redraws the header and totals, and rebuilds the item list only when there are items.
     */
    private fun updateCartOrderSummary(cartData: CartModel.Cart) {
        val bottomSheet = binding.bottomsheetCafePickupCart
        updateCartHeader(cartData)
        updateCartTotals(cartData)

        if (cartData.items.isNotEmpty()) {
            bottomSheet.cartScrollView.show()
            bottomSheet.checkoutBtnContainer.show()
            bottomSheet.emptyCartConstraint.hide()
            setupCartList(cartData)
        } else {
            bottomSheet.cartScrollView.hide()
            bottomSheet.checkoutBtnContainer.hide()
            bottomSheet.emptyCartConstraint.show()
        }
    }

    /**
     * When open, switches the menu fragment to its online mode and shows the store line as the
     * selected store's address followed by the store word, or nothing when no store is saved; when
     * closed, the offline texts take over.
     */
    private fun updatePickupInfo() {
        if (!isClosed) {
            updateFragmentMode()
            binding.bottomsheetCafePickupCart.apply {
                pickupNowAtText.text = resources.getText(R.string.cafe_pickup_pickup_now_at)
                cartStoreNameText.text = prefUtils.selectedStore()?.address?.let { "$it ${getString(R.string.store)}" }.orEmpty()
            }
        } else {
            showOfflineState()
        }
    }

    /**
     * Moves the cart to the new store on the server. Any success closes the sheet and checks
     * availability again. A failed status with errorCode 12 only closes the sheet; other failures
     * show the server message.
     */
    private fun updateCartStore(storeId: Int, cartId: String) {
        addressViewModel.changeStore(storeId, cartId).observe(this, object : ResourceObserver<ChangeStoreModel>() {
            override fun onSuccess(data: ChangeStoreModel?, message: String?) {
                if (data == null || data.status != 1) {
                    if (data?.errorCode != 12) {
                        data?.message?.let { errorMessage ->
                            Timber.e(ApiException(errorMessage))
                            showSnackbar(errorMessage, binding.root)
                        }
                    } else {
                        collapseStoreSheet()
                    }
                } else if (data.hasRemovedItems && data.itemsRemoved is List<*>) {
                    collapseStoreSheet()
                    // itemsRemoved is turned into JSON and read back as strings, each put on its
                    // own line after the lead text, so "Latte" and "Scone" add "\nLatte\nScone".
                    val type = object : TypeToken<List<String>>() {}.type
                    val json = Gson().toJson(data.itemsRemoved)
                    val removedItems = GsonBuilder().create().fromJson<List<String>>(json, type)
                        .joinToString(transform = { "\n$it" })
                    val removedMessage = getString(R.string.due_to_change_delivery_address) + removedItems
                    checkStoreAvailability()
                    showError(removedMessage)
                } else {
                    collapseStoreSheet()
                    checkStoreAvailability()
                }
            }

            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, binding.root)
            }

            override fun onLoading() {}
        })
    }

    /**
     * A city change, from the selector or from a store pick, relabels the sheet and loads that
     * city's stores; ids other than 1 and 2 show the Washington DC label.
     */
    private fun observeCityChanges() {
        addressViewModel.selectedCityId.observe(this, Observer { cityId ->
            val storeLayout = binding.pickUpStoreBottomSheet.pickUpStoreLayout
            storeLayout.tvCity.text = getString(
                when (cityId) {
                    1 -> R.string.chicago
                    2 -> R.string.dallas
                    else -> R.string.washington_dc
                }
            )
            loadStores(cityId)
        })

        addressViewModel.storeSelectedEvent.observe(this, Observer {
            addressViewModel.storeSelected.set(it)
        })
    }

    private fun loadStores(cityId: Int) {
        addressViewModel.getStores(cityId).observe(this, storesObserver())
    }

    private fun storesObserver(): ResourceObserver<StoresModel> {
        return object : ResourceObserver<StoresModel>() {
            override fun onSuccess(data: StoresModel?, message: String?) {
                if (data?.status == 1) {
                    showStores(data)
                    // The cafe's store, the one its cart is at, is named from its city's list.
                    data.data.firstOrNull { it.id == prefUtils.storeId }?.let {
                        prefUtils.setCafeAddress(storeAddress(it))
                        updatePickupInfo()
                    }
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {}
        }
    }

    private fun setupStorePager() {
        val storeBinding = binding.pickUpStoreBottomSheet

        storeSelectorBottomSheetBehavior = BottomSheetBehavior.from(storeBinding.root)
        storeSelectorBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The selector starts hidden. While sliding it dims the screen in step with its offset,
        // but only after the enter animation and not while an expanded cart is already dimming it;
        // hiding it clears the overlay unless the cart is expanded.
        storeSelectorBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isEnterAnimationDone && cartBottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
                    val overlay = binding.viewBackgroundCafeBottomSheets
                    overlay.show()
                    overlay.alpha = slideOffset
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN &&
                    cartBottomSheet.state != BottomSheetBehavior.STATE_EXPANDED
                ) {
                    binding.viewBackgroundCafeBottomSheets.hide()
                }
            }
        })

        observeCityChanges()

        storeBinding.btnCloseStores.setOnClickListener {
            collapseStoreSheet()
        }

        storeBinding.pickUpStoreLayout.llSelectCity.setOnClickListener {
            showCitySelector()
        }
    }

    private fun setupBottomSheet() {
        val bottomSheet = binding.bottomsheetCafePickupCart
        cartBottomSheet = BottomSheetBehavior.from(bottomSheet.root)
        // The overlay alpha follows the slide offset, from 0 collapsed to 1 expanded, so a
        // half-open cart gives 0.5; collapsing or hiding removes the overlay.
        cartBottomSheet.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isEnterAnimationDone) {
                    val overlay = binding.viewBackgroundCafeBottomSheets
                    overlay.show()
                    overlay.alpha = slideOffset
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                    newState == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    binding.viewBackgroundCafeBottomSheets.hide()
                }
            }
        })

        // A tap on the header expands a collapsed cart and collapses it from any other state,
        // including while it is dragging or settling.
        binding.bottomsheetCafePickupCart.layoutCafePickupHeader.root.setOnClickListener {
            val state = cartBottomSheet.state
            cartBottomSheet.state =
                if (state == BottomSheetBehavior.STATE_EXPANDED || state != BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }

        // Before any cart response arrives, the saved cart id alone decides whether the items area
        // or the empty view shows.
        if (prefUtils.cartId.isEmpty()) {
            bottomSheet.cartScrollView.hide()
            bottomSheet.checkoutBtnContainer.hide()
            bottomSheet.emptyCartConstraint.show()
        } else {
            bottomSheet.cartScrollView.show()
            bottomSheet.checkoutBtnContainer.show()
            bottomSheet.emptyCartConstraint.hide()
        }
    }

    private fun setupOfflineSheet() {
        offlineBottomSheetBehavior = BottomSheetBehavior.from(binding.layoutCafeOffline.root)

        offlineBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        offlineBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Below collapsed the slide offset runs from -1 hidden to 0 collapsed, so 1 + offset
            // fades the overlay in as the sheet rises; an offset of -0.5 gives alpha 0.5.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (isEnterAnimationDone) {
                    val overlay = binding.viewBackgroundCafeBottomSheets
                    overlay.show()
                    overlay.alpha = 1 + slideOffset
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanding marks the entry as done, because when closed onEnterAnimationComplete
                // opens this sheet instead of setting the flag.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isEnterAnimationDone = true
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.viewBackgroundCafeBottomSheets.hide()
                }
            }
        })
    }

    /**
     * Open strictly between 07:00 and 21:30 on the device clock: exactly 07:00:00 counts as closed
     * and 21:29 as open. The server's availability answer can override this later.
     */
    private fun isStoreOpen(): Boolean {
        val now = LocalTime.now()
        return now.isAfter(LocalTime.parse("07:00:00")) &&
                now.isBefore(LocalTime.parse("21:30:00"))
    }

    /**
     * Both the email and the phone of the saved user must be non-empty; a missing user counts as
     * incomplete.
     */
    private fun hasCompleteContact(): Boolean {
        val email = prefUtils.user?.email
        var isComplete = false
        if (!email.isNullOrEmpty()) {
            val phone = prefUtils.user?.phone
            if (!phone.isNullOrEmpty()) {
                isComplete = true
            }
        }
        return isComplete
    }

    /**
     * Reads the payment token and the saved store with !!, so a default card and a store must be
     * in place. The store's two address lines and the ready-time text go into the sheet, which
     * hands the built order back through onSubmitOrder.
     */
    private fun showSubmitOrder() {
        SubmitOrderBottomSheet.newInstance(
            paymentToken!!,
            prefUtils.selectedStore()!!.address,
            prefUtils.selectedStore()!!.address1,
            orderStatusText
        ).show(
            supportFragmentManager,
            "CafePickupSubmitOrderBottomSheetDialog"
        )
    }

    /**
     * On success the saved cart count and id are cleared, so the next visit makes a new cart, and
     * the order progress screen opens with the returned order id; a missing id ends in finish()
     * instead. Failures show their message over the sheet's own window.
     */
    private fun submitOrderObserver(
        dialog: SubmitOrderBottomSheet
    ): ResourceObserver<CafePickupOrderSubmitResponseModel> {
        return object : ResourceObserver<CafePickupOrderSubmitResponseModel>() {
            override fun onSuccess(data: CafePickupOrderSubmitResponseModel?, message: String?) {
                if (data == null || data.status != 1) {
                    data?.message?.let { errorMessage ->
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, dialog.dialog?.window?.decorView)
                    }
                } else {
                    prefUtils.cartCount = 0
                    prefUtils.cartId = ""
                    try {
                        val navigator = navigationController
                        val orderId = data.data?.status?.orderId
                        navigator.openOrderProgress(this@CafePickupActivity, orderId!!, false, "", true)
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                        finish()
                    }
                }
            }

            override fun onUnauthorized() {}
            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, dialog.dialog?.window?.decorView)
            }

            override fun onLoading() {}
        }
    }

    /**
     * Redraws the payment row and the checkout button for the current isClosed.
     */
    fun updatePaymentCard() {
        bindPaymentCard(binding.bottomsheetCafePickupCart, isClosed)
    }

    /**
     * Uses the first card in FoxtrotApp.paymentCards marked default. With one, its token is saved
     * and the label is the masked string cut into groups of four characters, each followed by a
     * space, then the card's last4. Checkout is enabled only when open; without a default card the
     * token is cleared and checkout is disabled whatever isClosed says.
     */
    private fun bindPaymentCard(paymentViewHolder: CartLayoutBinding, isClosed: Boolean) {
        val card = FoxtrotApp.paymentCards?.firstOrNull { it.isDefault == true }

        if (card != null) {
            paymentViewHolder.editCardImage.show()
            paymentToken = card.token
            val star = resources.getString(R.string.star)
            paymentViewHolder.cardNameText.text = StringBuilder()
                .append(Regex("....").replace(star, "\$0 "))
                .append(card.last4)

            // Card types other than the four named here get a plain gray tile as their icon.
            val cardIcon = when (card.cardType) {
                "American Express" -> R.drawable.ic_american_express_icon
                "MasterCard" -> R.drawable.ic_mastercard_icon
                "Visa" -> R.drawable.ic_visa_icon
                "Discover" -> R.drawable.ic_discover_card_icon
                else -> R.drawable.bg_gray_square_round_corner_4
            }
            paymentViewHolder.cardImage.setImage(cardIcon)

            if (!isClosed) {
                paymentViewHolder.checkoutConstraint.backgroundTintList = getColorStateList(R.color.color_black)
                paymentViewHolder.checkoutConstraint.isClickable = true
                paymentViewHolder.checkoutText.setTextColor(getColorStateList(R.color.color_black))
                paymentViewHolder.checkoutDollarText.setTextColor(getColorStateList(R.color.color_black))
                val white = getColor(R.color.color_white)
                paymentViewHolder.checkoutText.setTextColor(white)
                paymentViewHolder.checkoutDollarText.setTextColor(white)
                paymentViewHolder.checkoutText.text = resources.getText(R.string.checkout)
                cart?.data?.let { paymentViewHolder.checkoutDollarText.setPrice(it.total) }
                paymentViewHolder.quickOrderOfflineText.hide()
                paymentViewHolder.checkoutText.show()
                paymentViewHolder.checkoutDollarText.show()
            } else {
                paymentViewHolder.checkoutConstraint.backgroundTintList = getColorStateList(R.color.color_light_gray)
                paymentViewHolder.checkoutConstraint.isClickable = false
                paymentViewHolder.checkoutText.setTextColor(getColor(R.color.text_color_grey))
                paymentViewHolder.checkoutDollarText.setTextColor(getColor(R.color.text_color_grey))
                paymentViewHolder.checkoutText.text = resources.getText(R.string.pickup_unavailable)
                paymentViewHolder.quickOrderOfflineText.show()
                paymentViewHolder.checkoutText.hide()
                paymentViewHolder.checkoutDollarText.hide()
            }
        } else {
            paymentViewHolder.editCardImage.hide()
            paymentViewHolder.cardNameText.text = resources.getText(R.string.cafe_pickup_add_payment_method)
            paymentViewHolder.cardImage.setImage(R.drawable.ic_payment_placeholder)
            paymentToken = null
            paymentViewHolder.checkoutConstraint.backgroundTintList = getColorStateList(R.color.color_light_gray)
            paymentViewHolder.checkoutText.setTextColor(getColor(R.color.text_color_grey))
            paymentViewHolder.checkoutDollarText.setTextColor(getColor(R.color.text_color_grey))
            paymentViewHolder.checkoutText.text = resources.getText(R.string.cafe_pickup_add_payment_to_checkout)
            paymentViewHolder.checkoutConstraint.isClickable = false
        }
    }

    /**
     * Does nothing while open. When closed, both status lines show the offline text, the store
     * line loses its icons and the menu fragment switches to offline mode.
     */
    private fun showOfflineState() {
        if (isClosed) {
            val bottomSheet = binding.bottomsheetCafePickupCart
            bottomSheet.layoutCafePickupHeader.orderStatusText.text =
                resources.getText(R.string.cafe_pickup_currently_offline)
            bottomSheet.pickupNowAtText.text =
                resources.getText(R.string.cafe_pickup_currently_offline)
            bottomSheet.cartStoreNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

            updateFragmentMode()
        }
    }

    /**
     * Pads contentLayout by the top and bottom system bar insets, keeping its side padding. The
     * coordinator gets a listener that returns the insets untouched, which replaces its own inset
     * handling.
     */
    private fun setupInsets() {
        val binding = this.binding
        // Pads the content by the system bar insets
        val applyContentPadding: (Int, Int) -> Unit = { top, bottom ->
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, top, binding.contentLayout.paddingRight, bottom
            )
        }
        val applyInsets: (Int, Int) -> Unit = { top, bottom ->
            applyContentPadding(top, bottom)
        }
        // API 30 and above read the systemBars insets; older versions read the system window
        // insets through ViewCompat.
        if (Build.VERSION.SDK_INT >= 30) {
            binding.coordinatorLayout.setOnApplyWindowInsetsListener { _, insets -> insets }
            binding.contentLayout.setOnApplyWindowInsetsListener { _, insets ->
                val bars = insets.getInsets(WindowInsets.Type.systemBars())
                applyInsets(bars.top, bars.bottom)
                insets
            }
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { _, insets -> insets }
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { _, insets ->
                applyInsets(insets.systemWindowInsetTop, insets.systemWindowInsetBottom)
                insets
            }
        }
    }

    /**
     * Creates the Braintree fragment for this activity and stores it app-wide; its nonce, cancel
     * and error callbacks reach this activity's listener methods. An invalid argument is only
     * logged.
     */
    private fun initBraintree() {
        try {
            FoxtrotApp.braintreeClient = BraintreeFragment.newInstance(this, "YOUR_BRAINTREE_TOKENIZATION_KEY")
        } catch (e: InvalidArgumentException) {
            Timber.e(e)
        }
    }

    /**
     * A new adapter and layout manager are set on each redraw, with one item view per cart line
     * built with this activity as context.
     */
    private fun setupCartList(cart: CartModel.Cart) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.addAll(buildCartItems(cart.items, this))

        val recyclerView = binding.bottomsheetCafePickupCart.cartRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun buildCartItems(items: List<CartModel.Item>, context: Context): List<CafePickupCartItem> {
        return items.map { item -> CafePickupCartItem(context, item) }
    }

    /**
     * Reloads the menu only when the categories fragment fills the container; a product screen on
     * top is left as it is.
     */
    private fun refreshShopFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.cafePickupContainer)
        if (fragment is CafePickupCategoriesFragment) {
            fragment.lifecycleScope.launch { fragment.refresh() }
        }
    }

    /**
     * Sets the menu fragment's online or offline mode from isClosed, only when the categories
     * fragment is showing.
     */
    private fun updateFragmentMode() {
        val fragment = supportFragmentManager.findFragmentById(R.id.cafePickupContainer)
        if (fragment is CafePickupCategoriesFragment) {
            if (isClosed) {
                fragment.showOfflineState()
            } else {
                fragment.showOnlineState()
            }
        }
    }

    /**
     * Adds a past-order item with its modifier ids. isAddingToCart is not set here, so the
     * progress uses the full-screen indicator.
     */
    override fun addToCart(item: CafePickupOrderHistoryModel.Item) {
        val modifiers = ArrayList<Int>()
        item.modifiers.forEach { modifiers.add(it.id) }
        val message = resources.getString(R.string.adding_cart)
        showProgress(message)
        cafePickupViewModel.addToCart(prefUtils.cartId, item.productId, modifiers)
            .observe(this, updateCartObserver())
    }

    /**
     * Braintree errors are logged and passed to the billing view model as a failed payment result.
     */
    override fun onError(e: Exception?) {
        Timber.e(e)
        billingViewModel.onPaymentResult(error = e)
    }

    override fun onModifiersChanged(productId: Int, idList: List<Int>) {}

    override fun onPromoCodeApplied() {
        loadCart()
    }

    /**
     * The cart id comes from the loaded cart, so a cart must have loaded before a line can be
     * removed.
     */
    override fun onRemoveItem(item: CartModel.Item) {
        cafePickupViewModel.removeCartItem(cart!!.data.cartId, item.cartItemId)
            .observe(this, updateCartObserver())
    }

    /**
     * Adding from the cart sheet shows the progress inside the sheet instead of over the whole
     * screen.
     */
    override fun onAddItem(item: CartModel.Item) {
        val modifiers = ArrayList<Int>()
        item.modifiers?.forEach { modifiers.add(it.id) }
        isAddingToCart = true
        val message = resources.getString(R.string.adding_cart)
        showProgress(message)
        cafePickupViewModel.addToCart(prefUtils.cartId, item.productId, modifiers)
            .observe(this, updateCartObserver())
    }

    fun onClose() {
        onBackPressed()
    }

    /**
     * Goes straight to the submit sheet, without the contact check the checkout button makes.
     */
    fun onCheckout() {
        showSubmitOrder()
    }

    /**
     * A cart item id of -1 marks a new item, so onModifiersSelected adds the product instead of
     * updating a line.
     */
    override fun onAisleSelected(productId: Int) {
        replaceFragment(
            supportFragmentManager,
            CafePickupProductFragment.newInstance(productId, -1, ArrayList()),
            R.id.cafePickupContainer
        )
    }

    override fun onDismissed() {}

    /**
     * Each item goes out as its own add request, and each response redraws the cart.
     */
    override fun reorder(order: CafePickupOrderHistoryModel.Order) {
        order.items?.forEach { addToCart(it) }
    }

    fun onAddPaymentMethod() {
        BillingBottomSheet.newInstance(true).show(
            supportFragmentManager,
            BillingBottomSheet::class.java.name
        )
    }

    fun onChangeStore() {
        expandStoreSheet()
    }

    override fun onSubmitOrder(order: JsonObject, cafePickupSubmitOrderBottomSheetDialog: SubmitOrderBottomSheet) {
        cafePickupViewModel.submitOrder(order)
            .observe(this, submitOrderObserver(cafePickupSubmitOrderBottomSheetDialog))
    }

    /**
     * Editing a cart line first clears the screens above the categories fragment, then collapses
     * the cart and opens the product with the line's cart item id and current modifiers.
     */
    override fun onItemClick(item: CartModel.Item) {
        val fragment = supportFragmentManager.findFragmentByTag(CafePickupCategoriesFragment::class.java.name)
        if (fragment != null) {
            val size = supportFragmentManager.fragments.size
            // The loop runs at most once per fragment held, popping only while something other
            // than the categories fragment fills the container.
            for (i in 0 until size) {
                if (supportFragmentManager.findFragmentById(R.id.cafePickupContainer) !is CafePickupCategoriesFragment) {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        val modifiers = ArrayList<Int>()
        item.modifiers?.forEach { modifiers.add(it.id) }
        cartBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        replaceFragment(
            supportFragmentManager,
            CafePickupProductFragment.newInstance(item.productId, item.cartItemId, modifiers, true),
            R.id.cafePickupContainer
        )
    }

    /**
     * A cart item id of -1 adds the product as a new line; any other id updates that line's
     * modifiers.
     */
    override fun onModifiersSelected(productId: Int, cartItemId: Int, modifiers: MutableList<Int>) {
        val message = resources.getString(R.string.adding_cart)
        showProgress(message)
        (if (cartItemId == -1) {
            cafePickupViewModel.addToCart(prefUtils.cartId, productId, modifiers)
        } else {
            cafePickupViewModel.updateCartItem(prefUtils.cartId, cartItemId, modifiers)
        }).observe(this, updateCartObserver())
    }

    /**
     * Pops one entry when above the first, so an opened product replaces the screen before it
     * instead of stacking on top.
     */
    override fun openProduct(item: CafePickupOrderHistoryModel.Item) {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        }
        val modifiers = ArrayList<Int>()
        item.modifiers.forEach { modifiers.add(it.id) }
        cartBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        replaceFragment(
            supportFragmentManager,
            CafePickupProductFragment.newInstance(item.productId, -1, modifiers, true),
            R.id.cafePickupContainer
        )
    }

    /**
     * The nonce from Braintree is handed to the billing view model as the payment result.
     */
    override fun onPaymentMethodNonceCreated(nonce: PaymentMethodNonce?) {
        billingViewModel.onPaymentResult(nonce = nonce)
    }

    override fun onAislesClicked() {
        // A tap on the menu behind the cart sheet puts an expanded cart back down.
        if (cartBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            cartBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Changing the payment method opens the same add-card sheet as onAddPaymentMethod.
     */
    override fun onChangePayment() {
        onAddPaymentMethod()
    }

    /**
     * A saved card redraws the payment row, which may now find a default card and enable checkout.
     */
    override fun onCardSaved() {
        updatePaymentCard()
    }

    /**
     * A saved address redraws the pickup line from the stored store.
     */
    override fun onAddressSaved() {
        updatePickupInfo()
    }

    override fun onAccountSaved() {
        // With the contact details now on file, checkout goes on to the submit sheet.
        (supportFragmentManager.findFragmentByTag(NestedFragmentDialog::class.java.name) as? NestedFragmentDialog)?.dismiss()
        if (hasCompleteContact()) {
            showSubmitOrder()
        }
    }

    override fun onDeliveryDetailsSaved() {
        onAccountSaved()
    }

    /**
     * Called when the billing sheet closes: the default card may have changed, so the payment row
     * and the totals are drawn again.
     */
    fun updateOrderSummary() {
        updatePaymentCard()
        cart?.let { updateCartOrderSummary(it.data) }
    }
}
