/*
 * Runs the checkout screen. On activity creation it renders delivery or pickup details and a map,
 * then requests cart, payment-info and tip data through CheckOutViewModel, and each result lands
 * in a ResourceObserver that updates the bound views. The cart and payment-info callbacks share
 * the cart, cartItems, accountCredit and creditEligible fields. The payment-info callback
 * re-renders totals when a cart is already held, because creditEligible changes the discount label
 * and the gift-wrap price. Helper classes for delivery windows, ASAP or schedule choice and tips
 * call back through the public members near the end of the class. Placing an order needs paymentId
 * from updatePaymentCard and cartItems from the cart callback.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.StoreSummaryBinding
import com.welvilor.foxtrot.model.CartModel
import com.welvilor.foxtrot.model.DeliveryWindow
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.OrderModel
import com.welvilor.foxtrot.model.OrderSubmitResponse
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.TipModel
import com.welvilor.foxtrot.util.*
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * The host context must implement CheckoutListener, which onAttach enforces. Most view work goes
 * through the inherited binding and prefUtils, so the view must exist when any callback here
 * fires.
 */
class CheckoutFragment : BaseBindingFragment<StoreSummaryBinding>() {

    /**
     * Every load started from onActivityCreated goes through this, so it has to be assigned before
     * then; no code in this class assigns it.
     */
    lateinit var checkOutViewModel: CheckOutViewModel
    private var listener: CheckoutListener? = null
    /**
     * Filled only by the cart callback; while it is null the order button does nothing.
     */
    private var cartItems: List<ModularCartModel.Item>? = null
    /**
     * Token of the default saved card, set or cleared by updatePaymentCard; it is the second
     * precondition for placing an order.
     */
    private var paymentId: String? = null
    /**
     * Rewards returned by the payment-info request; its balance feeds both analytics events and
     * the credit-eligibility check.
     */
    private var accountCredit: RewardsModel.Rewards? = null
    /**
     * Set to true once the credit balance reaches 100 and never set back to false in this class;
     * it swaps the discount label text and stops the gift-wrap price from being written.
     */
    private var creditEligible = false
    /**
     * Latest cart from the cart callback, also read by the tip dialog, the payment-info callback
     * and both analytics builders.
     */
    private var cart: ModularCartModel.Cart? = null
    /**
     * Assigned in setupDeliveryBottomSheet; calling expandBottomSheet or collapseBottomSheet
     * before that throws an uninitialized-property error.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Only stored and handed back through setScheduleListener and getScheduleListener for the
     * schedule helpers.
     */
    private var scheduleListener: TimeDeliveryAdapter? = null
    /**
     * Created on the main looper in onCreate; clockRunnable and updateTotalsUi post to it, so
     * neither may run before onCreate.
     */
    lateinit var mainHandler: Handler
    /**
     * Set only through setHasCard; placeOrder includes selectedSlot in the order only while this
     * is true.
     */
    private var hasCard = false
    /**
     * Chosen delivery window, written by helpers through setSelectedSlot.
     */
    private var selectedSlot: DeliveryWindow.Delivery? = null

    init {
        Handler()
    }

    /**
     * Written by the schedule helpers and copied into tvScheduleTime only when the sheet's done
     * button is pressed.
     */
    private var scheduleTimeText = ""
    /**
     * Records whether a default tip was applied during setup; if it stays false, setupTipButtons
     * highlights the custom button. highlightTipButton clears it on every call.
     */
    private var customTipSelected = false
    /**
     * Ensures the backend's preselected tip is sent to the server at most once for the life of
     * this fragment instance, even if tip options are rendered again.
     */
    private var defaultTipApplied = false
    /**
     * Rebuilt by setupTipButtons so that position i carries tip option i; the three-button slot is
     * dropped when fewer than four options arrive.
     */
    private var tipButtons = mutableListOf<TextView>()
    /**
     * Refreshes the ready-before label and reposts itself every 5000 ms. The loop stops only when
     * removeCallbacks runs in onPause or cancelClock.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            updateReadyBefore()
            mainHandler.postDelayed(this, 5000)
        }
    }

    /**
     * Shows the savings row only for positive totalSavings and writes it as a negative price; the
     * link forwards the whole cart to the host.
     */
    private fun showTotalDiscounts(cart: ModularCartModel.Cart) =
        with(binding) {
            if (cart.totalSavings > 0) {
                show(totalDiscounts)
                // When credit is eligible, the label switches to the wording that includes perks;
                // otherwise it keeps the layout's text.
                if (creditEligible) {
                    totalDiscountText.text = getText(R.string.total_discounts_with_perks)
                }
                ViewBindings.setNegativePrice(totalDiscountPrice, cart.totalSavings)
                seeHowYouSaved.setOnClickListener { listener!!.onDiscountsClicked(cart) }
            } else {
                hide(totalDiscounts)
            }
        }

    /**
     * Collapses only from the expanded state, so a call while the sheet is settling or already
     * collapsed is ignored.
     */
    private fun collapseBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Requests delivery windows before opening, so the sheet is filled by DeliveryWindowCallback;
     * it does nothing unless the sheet is fully collapsed.
     */
    private fun expandBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            loadPayments()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * orderType arrives already lower-cased from the order button. Address lines are sent only for
     * "delivery", and the chosen slot is sent only while hasCard is true. The remaining numeric
     * and string slots are fixed zeros or empty strings, with the tip taken from prefUtils.
     */
    private fun placeOrder(paymentId: String, orderType: String, items: List<ModularCartModel.Item>) {
        // With no selected address, orderData is null and nothing is submitted; the button also
        // stays enabled because onLoading never runs.
        val orderData =
            prefUtils.selectedAddress?.let { selectedAddress ->
                OrderModel(
                    prefUtils.userId,
                    selectedAddress.id,
                    if (orderType == "delivery") selectedAddress.address1 else "",
                    if (orderType == "delivery") selectedAddress.address2 else "",
                    paymentId,
                    selectedAddress.notes,
                    orderType,
                    "",
                    "android",
                    hasCard,
                    if (hasCard) selectedSlot else null,
                    binding.switchContactlessDelivery.isChecked,
                    0,
                    items,
                    "",
                    0.0,
                    0.0,
                    "tipDeliveryFee",
                    0.0,
                    0.0,
                    0.0,
                    prefUtils.tipAmount,
                    0.0
                )
            }

        orderData?.let {
            checkOutViewModel.submitOrder(orderData).observe(viewLifecycleOwner, createOrderCallback())
        }
    }

    /**
     * Disables the order label while the request is loading and re-enables it on any failure, so a
     * second tap cannot submit twice while a request is in flight.
     */
    private fun createOrderCallback() = object : ResourceObserver<OrderSubmitResponse>() {
        override fun onLoading() {
            binding.tvOrderLabel.isEnabled = false
        }

        override fun onUnauthorized() {
        }

        override fun onError(apiException: ApiException) {
            Timber.e(apiException)
            binding.tvOrderLabel.isEnabled = true
            showSnackbar(apiException.apiMessage, binding.rootViewCheckOut)
        }

        // Status 1 is success: analytics is sent, the saved window id and text are reset to 0 and
        // empty, and the host navigates to order progress. That path asserts non-null on data,
        // orderId, customersFirstOrder and the "fragment_name" argument.
        override fun onSuccess(
            orderSubmitResponse: OrderSubmitResponse?,
            offlineMessage: String?
        ) {
            val fragmentName = arguments?.getString("fragment_name")
            if (orderSubmitResponse?.status == 1) {
                trackOrderCompleted(orderSubmitResponse.data!!)
                // Clearing the stored window means a later checkout starts with no slot
                // preselected.
                prefUtils.setSelectedWindowId(0)
                prefUtils.setSelectedWindowText("")
                hostActivity?.navigationController?.openOrderProgress(
                    hostActivity!!, orderSubmitResponse.data!!.status?.orderId!!, orderSubmitResponse.data!!.customersFirstOrder!!, fragmentName!!
                )
            } else {
                // Any other status re-enables the button; a snackbar appears only when the server
                // supplied errorText.
                binding.tvOrderLabel.isEnabled = true
                val errorMessage = orderSubmitResponse?.errorText
                if (errorMessage != null) {
                    Timber.e(ApiException(errorMessage))
                    showSnackbar(errorMessage, binding.rootViewCheckOut)
                }
            }
        }
    }

    private fun deselectTip(button: TextView) {
        button.isSelected = false
    }

    /**
     * Tip options come from the cart-summary request. Status 1 with at least one option shows the
     * tip area and builds the buttons. Status 1 with no options hides both tip views. Other
     * statuses report errorText when present.
     */
    private fun createTipCallback() =
        object : ResourceObserver<TipModel>() {
            override fun onUnauthorized() {
            }

            override fun onLoading() {
            }

            override fun onError(apiException: ApiException) {
                Timber.e(apiException)
                showSnackbar(apiException.apiMessage, binding.rootViewCheckOut)
            }

            override fun onSuccess(
                tipModel: TipModel?,
                offlineMessage: String?
            ) {
                if (tipModel?.status == 1) {
                    if (!tipModel.tip?.options.isNullOrEmpty()) {
                        show(binding.tipConstraint)
                        // customTip is passed on as the flag that a fixed or custom tip is already
                        // set, which stops the default option from being applied and highlights
                        // the custom button.
                        setupTipButtons(tipModel.tip!!.customTip, tipModel.tip!!.options!!)

                        // Set tip notice from backend
                        if (!tipModel.tip?.message.isNullOrBlank()) {
                            setTipNotice(tipModel.tip?.message)
                        }
                    } else {
                        // If there are no tip options hide the tippping layout
                        hide(binding.tipAmountLayout)
                        hide(binding.tipConstraint)
                    }
                } else {
                    val errorMessage = tipModel?.errorText
                    if (errorMessage != null) {
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, binding.rootViewCheckOut)
                    }
                }
            }
        }

    private fun selectTip(button: TextView) {
        button.isSelected = true
    }

    private fun setTipNotice(tip: String?) {
        binding.tipNoticeText.text = tip
    }

    /**
     * Writes subtotal, tax and total into the summary and onto the order button. The later
     * setPrice calls are the final values shown, and tax is re-set only when it is non-null. The
     * delivery fee row depends on the cart's own orderType, not on prefUtils.
     */
    private fun updateTotals(cart: ModularCartModel.Cart) {
        binding.apply {
            ViewBindings.setPriceFromString(tvSubTotalPriceCF, cart.subtotal.toString())
            ViewBindings.setPriceFromString(tvTaxPriceCF, cart.tax.toString())
            ViewBindings.setPrice(tvTotalPriceCF, cart.total)
            ViewBindings.setPrice(tvCartPrice, cart.total)
            ViewBindings.setPrice(tvSubTotalPriceCF, cart.subtotal)
            if (cart.tax != null) {
                ViewBindings.setPrice(tvTaxPriceCF, cart.tax)
            }
            ViewBindings.setPrice(tvTotalPriceCF, cart.total)
            ViewBindings.setPrice(tvCartPrice, cart.total)
        }
        when (cart.orderType) {
            "delivery" -> {
                with(binding) {
                    show(deliveryFeeConstraint)
                    ViewBindings.setPrice(deliveryFeeAmountText, cart.deliveryFee)
                }
            }
            else -> {
                hide(binding.deliveryFeeConstraint)
            }
        }

        // Tip visibility follows the cart's tip amount, so a tip change becomes visible once
        // addTip succeeds and the cart is reloaded.
        updateTipUi(cart)
    }

    /**
     * Sizes the delivery-window sheet to the screen height minus 440 dp. For example, on a 2000 px
     * tall display where dpToPx turns 440 dp into 1210 px, the sheet is 790 px tall.
     */
    private fun setupDeliveryBottomSheet() {
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        val height = displaymetrics.heightPixels
        val sheet = BottomSheetBehavior.from(binding.deliveryWindowBottomSheet.rootView)
        bottomSheetBehavior = sheet
        binding.deliveryWindowBottomSheet.rootView.layoutParams.height =
            height - DensityUtils.dpToPx(440.0f, activity).toInt()
        // The callback drives the dimming background: onSlide shows it with alpha equal to the
        // slide offset, and collapsing hides it again.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hide(binding.mViewBgCheckOut)
                    }
                    // Any drag is forced back to expanded, so the user cannot drag the sheet shut;
                    // only the done button collapses it.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                show(binding.mViewBgCheckOut)
                binding.mViewBgCheckOut.alpha = slideOffset
            }
        })
        // The chosen schedule text reaches the screen only here, so closing the sheet is what
        // commits the label.
        binding.deliveryWindowBottomSheet.doneButton.setOnClickListener {
            collapseBottomSheet()
            binding.tvScheduleTime.text = scheduleTimeText
        }
    }

    /**
     * Status 1 stores the cart and its items and renders all totals. Status 0 with error code 12
     * only clears the saved window id, with no message. Anything else reports errorText when
     * present.
     */
    private fun createCartCallback() =
        object : ResourceObserver<ModularCartModel>() {
            override fun onUnauthorized() {
            }

            override fun onLoading() {
            }

            override fun onError(apiException: ApiException) {
                Timber.e(apiException)
                showSnackbar(apiException.apiMessage, binding.rootViewCheckOut)
            }

            override fun onSuccess(response: ModularCartModel?, offlineMessage: String?) {
                if (response?.status == 1) {
                    val cart = response.cart
                    with(binding) {
                        // The scroll content and order bar are revealed on the first successful
                        // cart, so the screen stays empty until a cart arrives.
                        if (!nestedScrollViewCheckout.isShown) {
                            show(nestedScrollViewCheckout)
                            show(llOrder)
                        }
                    }
                    cartItems = cart.items
                    this@CheckoutFragment.cart = cart
                    updateTotalsUi(cart)
                } else if (response?.status == 0 && response.errorCode == 12) {
                    prefUtils.setSelectedWindowId(0)
                } else {
                    val errorMessage = response?.errorText
                    if (errorMessage != null) {
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, binding.rootViewCheckOut)
                    }
                }
            }
        }

    /**
     * Loads the light style, then animates over 1000 ms to the saved location at zoom 13 with no
     * tilt, disables rotation and drops a branded pin. If either saved coordinate is null, latLng
     * is null and both the camera target and marker receive null.
     */
    private fun setupMap() {
        binding.mapView.getMapAsync { mapboxMap ->
            mapboxMap.setStyle(
                Style.Builder().fromUri(Style.LIGHT)
            ) { }
            val latLng =
                prefUtils.latLng?.latitude?.let { latitude ->
                    prefUtils.latLng?.longitude?.let { LatLng(latitude, it) }
                }
            val position =
                CameraPosition.Builder()
                    .target(latLng)
                    .zoom(13.0)
                    .tilt(0.0)
                    .build()
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
            mapboxMap.uiSettings.isRotateGesturesEnabled = false
            mapboxMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title("")
                    .icon(context?.let { getResizedIcon(it, R.drawable.ic_logo_pin_white, 75, 100) })
            )
        }
    }

    /**
     * Builds the order-completed event from the server's order data plus the local cart items,
     * credit balance, cart id and user fields. Currency is always "USD", and the shipping value
     * comes from tipDeliveryFee.
     */
    private fun trackOrderCompleted(orderData: OrderSubmitResponse.Data) {
        val properties = Properties()
        properties.putValue(getString(R.string.analytics_order_id), orderData.order_uuid)
        properties.putValue(getString(R.string.analytics_products), buildOrderProducts())
        properties.putValue(getString(R.string.analytics_shipping), orderData.tipDeliveryFee)
        properties.putValue(getString(R.string.analytics_tax), orderData.tax)
        properties.putValue(getString(R.string.analytics_account_credit), accountCredit?.balance)
        properties.putValue(getString(R.string.analytics_total), orderData.total)
        properties.putValue(getString(R.string.analytics_is_first_order), orderData.customersFirstOrder)
        properties.putValue(getString(R.string.analytics_subtotal), orderData.subtotal)
        properties.putValue(getString(R.string.analytics_currency), "USD")
        properties.putValue(getString(R.string.analytics_checkout_id), prefUtils.cartId)
        properties.putValue(getString(R.string.analytics_order_type), orderData.orderType)
        properties.putValue(getString(R.string.analytics_tip), orderData.tip)
        properties.putValue(getString(R.string.analytics_region_id), prefUtils.user?.preferredRegion)
        properties.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.user?.userType)
        properties.putValue(getString(R.string.analytics_user_id), prefUtils.user?.id)

        Analytics.with(context).track(getString(R.string.analytics_order_completed), properties)
    }

    /**
     * Used after a tip is sent. On status 1 the whole cart is reloaded, so the totals and tip rows
     * reflect the server's recalculation rather than a local one.
     */
    private fun createAddTipCallback() =
        object : ResourceObserver<CartModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(apiException: ApiException) {
                Timber.e(apiException)
                showSnackbar(apiException.apiMessage, binding.rootViewCheckOut)
            }

            override fun onLoading() {
            }

            override fun onSuccess(response: CartModel?, offlineMessage: String?) {
                if (response?.status == 1) {
                    loadCart()
                } else {
                    val errorMessage = response?.errorText
                    if (errorMessage != null) {
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, binding.rootViewCheckOut)
                    }
                }
            }
        }

    /**
     * Handles the payment-info request. It keeps the rewards, marks credit eligible at a balance
     * of 100 or more (for example "100.00" qualifies and "99.99" does not), and re-renders any
     * cart already held so the eligibility-dependent parts update.
     */
    private fun createRedeemCallback(): ResourceObserver<RewardsModel> {
        return object : ResourceObserver<RewardsModel>() {
            override fun onUnauthorized() {
            }

            override fun onLoading() {
            }

            override fun onError(apiException: ApiException) {
                Timber.e(apiException)
                showSnackbar(apiException.apiMessage, binding.rootViewCheckOut)
            }

            override fun onSuccess(
                rewardsModel: RewardsModel?,
                offlineMessage: String?
            ) {
                if (rewardsModel?.status == 1) {
                    accountCredit = rewardsModel.rewards
                    if ((accountCredit?.balance?.toDouble() ?: 0.0) >= 100) {
                        creditEligible = true
                    }
                    cart?.let { updateTotalsUi(it) }
                } else {
                    val errorMessage = rewardsModel?.errorText
                    if (errorMessage != null) {
                        Timber.e(ApiException(errorMessage))
                        showSnackbar(errorMessage, binding.rootViewCheckOut)
                    }
                }
            }
        }
    }

    /**
     * Shows a time one hour and one minute ahead as hh:mm plus AM or PM taken from the 24-hour
     * field. For example, 13:20 becomes "02:21 PM".
     */
    private fun updateReadyBefore() {
        val calendar = Calendar.getInstance()

        calendar.add(Calendar.MINUTE, 1)
        calendar.add(Calendar.HOUR, 1)
        val desiredFormat = SimpleDateFormat("hh:mm", Locale.getDefault())
        val amPm = if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) "PM" else "AM"
        binding.tvDeliveryBefore.text = "${resources.getString(R.string.ready_before)} ${desiredFormat.format(calendar.time)} $amPm"
    }

    /**
     * Keeps slots whose start falls on the same yyyy-MM-dd day as the reference slot. If parseDate
     * yields null for both strings, the two nulls compare equal and the slot is kept.
     */
    private fun filterSlotsByDate(
        slots: List<DeliveryWindow.Delivery>,
        reference: DeliveryWindow.Delivery
    ): List<DeliveryWindow.Delivery> {
        return slots.filterTo(ArrayList<DeliveryWindow.Delivery>()) {
            val itemStartDate = it.start.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("yyyy-MM-dd")
            val refStartDate = reference.start.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("yyyy-MM-dd")
            itemStartDate == refStartDate
        }
    }

    /**
     * Turns each cart item into a name, price, coupon, quantity and id map for the checkout-viewed
     * event; the list is empty when no cart is held.
     */
    private fun buildCheckoutProducts(): ArrayList<HashMap<String, Any>> {
        val products = ArrayList<HashMap<String, Any>>()
        cart?.items?.forEach {
            val product = HashMap<String, Any>()
            product["name"] = it.title
            product["price"] = it.unitPrice
            product["coupon"] = it.discountAmount
            product["quantity"] = it.quantity
            product["product_id"] = it.id
            products.add(product)
        }
        return products
    }

    /**
     * Builds the same item maps as buildCheckoutProducts, for the order-completed event.
     */
    private fun buildOrderProducts(): ArrayList<HashMap<String, Any>> {
        val products = ArrayList<HashMap<String, Any>>()
        cart?.items?.forEach {
            val product = HashMap<String, Any>()
            product["name"] = it.title
            product["price"] = it.unitPrice
            product["coupon"] = it.discountAmount
            product["quantity"] = it.quantity
            product["product_id"] = it.id
            products.add(product)
        }
        return products
    }

    /**
     * The label has the form "Day, start-end AMPM". The day is "Today" when the slot's date
     * matches the current date, and otherwise the weekday name. Hours and the AM/PM marker are
     * formatted in UTC, with the marker taken from the end time. For example, a slot today whose
     * UTC hours are 14 and 16 reads "Today, 02-04 PM".
     */
    private fun formatSlotLabel(slot: DeliveryWindow.Delivery): String {
        val date = slot.start.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("EEEE")
        val selectedDate = slot.start.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("yyyy-MM-dd")
        val currentDate = Date().formatDate("yyyy-MM-dd")
        val dayName = if (currentDate == selectedDate) "Today" else date.toString()
        val startTime = slot.start.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("hh", TimeZone.getTimeZone("UTC"))
        val endTime = slot.end.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("hh", TimeZone.getTimeZone("UTC"))
        val ampm = slot.end.parseDate("yyyy-MM-dd HH:mm:ss")?.formatDate("a", TimeZone.getTimeZone("UTC"))?.toUpperCase()
        return "$dayName, $startTime-$endTime $ampm"
    }

    /**
     * The tip options arrive in the cart-summary response, keyed by the saved cart id.
     */
    private fun loadTipOptions() {
        checkOutViewModel.getCartSummary(
            prefUtils.cartId
        ).observe(viewLifecycleOwner, createTipCallback())
    }

    /**
     * Opens a dialog for a custom tip with the keyboard raised and the current subtotal shown, for
     * example "Your order is $12.50". Saving is handled by CustomTipSubmitListener, which receives
     * this fragment. When there is no context, no dialog is built.
     */
    private fun showTipDialog() {
        val mBuilder = context?.let { AlertDialog.Builder(it) }
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null)
        mBuilder?.setView(dialogView)
        val mAlertDialog = mBuilder?.create()
        if (mAlertDialog != null) {
            mAlertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val orderTotalText = dialogView.findViewById<TextView>(R.id.yourOrderIsText)
            val closeButton = dialogView.findViewById<ImageView>(R.id.closeButton)
            val customTip = dialogView.findViewById<EditText>(R.id.customTipEditText)
            val saveButton = dialogView.findViewById<TextView>(R.id.saveTipText)
            saveButton.isSelected = true
            customTip.requestFocus()
            customTip.showKeyboard()

            val df = DecimalFormat("0.00")
            if (cart != null) {
                val total = "Your order is $" + df.format(cart!!.subtotal)
                orderTotalText.text = total
            }

            // Save and close are wired to helper listeners, and TipTextWatcher updates the save
            // button as the user types.
            closeButton.setOnClickListener(DismissClickListener(mAlertDialog))
            saveButton.setOnClickListener(
                CustomTipSubmitListener(
                    mAlertDialog, customTip, this, dialogView
                )
            )
            customTip.addTextChangedListener(
                TipTextWatcher(saveButton)
            )

            mAlertDialog.show()
        }
    }

    private fun createDeliveryWindowCallback() = DeliveryWindowCallback(this)

    /**
     * Fills the header for delivery or pickup based on the exact string "delivery" in prefUtils.
     * Only delivery loads tip options and shows the contactless switch; pickup shows the user's
     * name and a store pickup line instead of the recipient.
     */
    private fun renderOrderInfo() {
        setupMap()
        with(binding) {
            if (prefUtils.orderType == "delivery") {
                tvRecipientName.text = prefUtils.selectedAddress?.deliveryName
                tvAddress.text = prefUtils.deliveryAddress
                tvOrderType.text = getString(R.string.delivery_order)
                tvDeliveryTimeLabel.text = getString(R.string.checkout_delivery_time)
                tvDeliveryInstructionLabel.text = getString(R.string.checkout_delivery_instructions)
                tvUnderOneHour.text = getString(R.string.under_60_minute)
                show(tipConstraint)
                loadTipOptions()
                show(rlContactLessDelivery)
            } else {
                hide(rlContactLessDelivery)
                tvRecipientName.text = "${prefUtils.user?.firstName} ${prefUtils.user?.lastName}"
                tvAddress.text =
                    "${getString(R.string.pickup_at)} ${prefUtils.selectedAddress?.address2} store\n${prefUtils.selectedAddress?.address1}"
                hide(tipConstraint)
                tvOrderType.text = getString(R.string.pickup_order)
                tvDeliveryTimeLabel.text = getString(R.string.pickup_time)
                tvDeliveryInstructionLabel.text = getString(R.string.instructions_for_store_team)
                tvUnderOneHour.text = getString(R.string.asap)
                hide(tipConstraint)
            }
        }
    }

    /**
     * Reads cart and accountCredit as they stand when it runs; those fields are filled only by the
     * cart and payment-info callbacks.
     */
    private fun trackCheckoutViewed() {
        val properties = Properties()
        properties.putValue(getString(R.string.analytics_subtotal), cart?.subtotal)
        properties.putValue(getString(R.string.analytics_currency), "USD")
        properties.putValue(getString(R.string.analytics_total), cart?.total)
        properties.putValue(getString(R.string.analytics_cart_id), cart?.cartId)
        properties.putValue(getString(R.string.analytics_tax), cart?.tax)
        properties.putValue(getString(R.string.analytics_products), buildCheckoutProducts())
        properties.putValue(getString(R.string.analytics_discount), cart?.totalSavings)
        properties.putValue(getString(R.string.analytics_tip), cart?.tip)
        properties.putValue(getString(R.string.analytics_account_credit), accountCredit?.balance)
        properties.putValue(getString(R.string.analytics_shipping), cart?.deliveryFee)
        properties.putValue(getString(R.string.analytics_region_id), prefUtils.user?.preferredRegion)
        properties.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.user?.userType)
        properties.putValue(getString(R.string.analytics_user_id), prefUtils.user?.id)

        Analytics.with(context).track(getString(R.string.analytics_checkout_viewed), properties)
    }

    /**
     * Public way for outside code to stop the five-second clock, the same removal onPause
     * performs.
     */
    fun cancelClock() {
        mainHandler.removeCallbacks(clockRunnable)
    }

    /**
     * Nothing is requested when there is no user or id; the id is converted to Int for the cart
     * request.
     */
    private fun loadCart() {
        prefUtils.user?.id?.toInt()?.let {
            checkOutViewModel.getCart(it).observe(viewLifecycleOwner, createCartCallback())
        }
    }

    /**
     * The response goes to the rewards callback, which sets accountCredit and creditEligible.
     */
    private fun loadCartTotals() {
        checkOutViewModel.getPaymentInfo(prefUtils.userId).observe(viewLifecycleOwner, createRedeemCallback())
    }

    /**
     * Fetches delivery windows for the saved store; DeliveryWindowCallback receives this fragment
     * to fill the schedule sheet.
     */
    private fun loadPayments() {
        checkOutViewModel.getDeliveryWindows(prefUtils.storeId).observe(viewLifecycleOwner, createDeliveryWindowCallback())
    }

    /**
     * A tip of exactly 0.0 hides both tip rows, and any other amount is shown in both.
     */
    private fun updateTipUi(cart: ModularCartModel.Cart) {
        if (cart.tip != 0.0) {
            show(binding.tipAmountLayout)
            show(binding.tipPriceText)
            ViewBindings.setPrice(binding.tipAmountText, cart.tip)
            ViewBindings.setPrice(binding.tipPriceText, cart.tip)
        } else {
            hide(binding.tipPriceText)
            hide(binding.tipAmountLayout)
        }
    }

    /**
     * Single place where a cart is rendered. Each call also refreshes the clock label and posts
     * clockRunnable to the main handler.
     */
    private fun updateTotalsUi(cart: ModularCartModel.Cart) {
        updateTotals(cart)
        updateReadyBefore()
        mainHandler.post(clockRunnable)
        updateAccountCredit(cart)
        updatePromoValue(cart)
        showTotalDiscounts(cart)
        updateGiftWrapping(cart)
        updatePersonalCard(cart)
    }

    /**
     * Shown only for a non-null, non-zero credit, formatted to two decimals in parentheses; for
     * example, 5.0 reads "($5.00)".
     */
    private fun updateAccountCredit(cart: ModularCartModel.Cart) {
        if (cart.creditApplied != null && cart.creditApplied != 0.0) {
            show(binding.rlAccountCreditCF)
            val df = DecimalFormat("0.00")
            binding.tvAccountCreditValueCF.text = "($" + df.format(cart.creditApplied) + ")"
        } else {
            hide(binding.rlAccountCreditCF)
        }
    }

    /**
     * Picks the card whose defaultCard is true from FoxtrotApp.categoryList. With one, it stores
     * its token as paymentId, shows it masked and enables the black order button. Without one, it
     * clears paymentId and shows the grey add-payment state.
     */
    fun updatePaymentCard() {
        val defaultCard = FoxtrotApp.categoryList?.find { paymentCard -> paymentCard.defaultCard == true }
        with(binding) {
            if (defaultCard != null) {
                show(binding.rlPaymentCard)
                hide(binding.rlAddPayment)
                paymentId = defaultCard.token
                // The star string is split into groups of four characters separated by spaces,
                // then the last four digits are appended.
                tvPaymentCardNumber.text = (Regex("....").replace(resources.getString(R.string.star), "$0 ") + defaultCard.last4)
                ViewBindings.loadImage(
                    ivPaymentCardImage,
                    when {
                        // The brand icon is chosen by the first matching substring of the card
                        // type; no match passes null to loadImage.
                        defaultCard.type.orEmpty().contains("Visa") -> R.drawable.ic_visa_icon
                        defaultCard.type.orEmpty().contains("MasterCard") -> R.drawable.ic_mastercard_icon
                        defaultCard.type.orEmpty().contains("American Express") -> R.drawable.ic_american_express_icon
                        defaultCard.type.orEmpty().contains("Discover") -> R.drawable.ic_discover_card_icon
                        else -> null
                    }
                )
                binding.llOrderButton.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.color_black) }
                context?.let { context ->
                    binding.tvOrderLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    // Button labels should be modified depending of delivery type
                    if (prefUtils.orderType == "delivery") {
                        binding.tvOrderLabel.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        binding.tvOrderLabel.text = getString(R.string.submit_order)
                    } else {
                        binding.tvOrderLabel.gravity = Gravity.CENTER_VERTICAL
                        binding.tvOrderLabel.text = getString(R.string.order_for_pickup)
                    }
                    show(binding.tvCartPrice)
                }
            } else {
                // Clearing paymentId here is what keeps the order button from submitting when no
                // default card exists.
                hide(binding.rlPaymentCard)
                show(binding.rlAddPayment)
                paymentId = null
                binding.llOrderButton.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.bg_grey) }
                context?.let { context ->
                    binding.tvOrderLabel.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey))
                    binding.tvOrderLabel.gravity = Gravity.CENTER
                    binding.tvOrderLabel.text = resources.getText(R.string.add_payment_detail)
                }
            }
        }
    }

    /**
     * Views are reached through the inherited binding directly, so nothing is bound here.
     */
    override fun bindView(binding: StoreSummaryBinding) {}

    override fun getLayoutId() = R.layout.fragment_checkout

    /**
     * Order matters: the header renders before the loads start, and the bottom sheet is set up
     * before any user tap can expand it. The checkout-viewed event fires last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renderOrderInfo()
        loadCartTotals()
        bindClickListeners()
        loadCart()
        updateDeliveryInstruction()
        updatePaymentCard()
        setupDeliveryBottomSheet()
        trackCheckoutViewed()
    }

    /**
     * Fails fast with a RuntimeException when the host cannot receive checkout events.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is CheckoutListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The handler must exist before onActivityCreated, because a cart result posts clockRunnable
     * to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Dropping the listener prevents events from reaching a detached host; the calls use ?. so
     * they become no-ops. showTotalDiscounts still uses a non-null assertion.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Stops the ready-before clock while the screen is not visible; a later cart render posts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(clockRunnable)
    }

    /**
     * Shows the saved address notes or hides the row when they are empty; with no saved address
     * the view is left unchanged.
     */
    fun updateDeliveryInstruction() {
        val selectedAddress = prefUtils.selectedAddress
        if (selectedAddress != null) {
            with(binding) {
                if (selectedAddress.notes.isNullOrEmpty()) {
                    hide(tvDeliveryInstruction)
                } else {
                    tvDeliveryInstruction.text = selectedAddress.notes
                    show(tvDeliveryInstruction)
                }
            }
        }
    }

    /**
     * Routes taps to the host listener or to helper listeners, which receive both the binding and
     * this fragment.
     */
    private fun bindClickListeners() = with(binding) {
        // Sends the current notes, or an empty string when there are none, so the host can edit
        // them.
        rlDeliveryInstruction.setSingleOnClickListener {
            prefUtils.selectedAddress?.let { address ->
                if (address.notes.isNullOrEmpty()) {
                    listener?.onInstructionsChanged("")
                } else {
                    listener?.onInstructionsChanged(address.notes!!)
                }
            }
        }
        rlRedeemGiftCard.setSingleOnClickListener { listener?.onRedeemGiftCard() }
        rlUnder60Minute.setOnClickListener(AsapSelectListener(this, this@CheckoutFragment))
        rlScheduleForLater.setOnClickListener(ScheduleSelectListener(this, this@CheckoutFragment))
        rlAddPayment.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An empty or missing card list calls onChangePayment, and a non-empty one
                    // calls onAddPayment.
                    if (FoxtrotApp.categoryList.isNullOrEmpty()) {
                        listener?.onChangePayment()
                    } else {
                        listener?.onAddPayment()
                    }
                }
            }
        )
        rlPaymentCard.setSingleOnClickListener { listener?.onAddPayment() }
        // Submits only when both a payment token and cart items are present; otherwise the tap is
        // ignored silently.
        tvOrderLabel.setSingleOnClickListener {
            if (paymentId != null && cartItems != null) {
                placeOrder(paymentId!!, prefUtils.orderType.toLowerCase(), cartItems!!)
            }
        }
    }

    /**
     * Selects only the given button among tipButtons and deselects the rest. It also clears
     * customTipSelected, which the default-tip path then sets again.
     */
    private fun highlightTipButton(view: TextView) {
        customTipSelected = false
        tipButtons.forEach { button ->
            if (button == view) {
                this.selectTip(button)
            } else {
                this.deselectTip(button)
            }
        }
    }

    /**
     * Visibility depends on promoApplied being non-null, while the amount shown is promoValue in
     * parentheses with two decimals.
     */
    private fun updatePromoValue(cart: ModularCartModel.Cart) {
        if (cart.promoApplied != null) {
            val df = DecimalFormat("0.00")
            binding.tvPromoValuePriceCF.text = "($" + df.format(cart.promoValue) + ")"
            show(binding.rlPromoValueCheckout)
        } else {
            hide(binding.rlPromoValueCheckout)
        }
    }

    /**
     * Gift-wrap items are those with type 4. The first one's unit price is written only while
     * credit is not eligible, and the row's visibility is not changed here.
     */
    private fun updateGiftWrapping(cart: ModularCartModel.Cart) {
        val wrappingItems = cart.items.filterTo(ArrayList<ModularCartModel.Item>()) {
            it.type == 4
        }
        if (wrappingItems.isNotEmpty() && !creditEligible) {
            ViewBindings.setPrice(binding.tvGiftWrappingPrice, wrappingItems[0].unitPrice)
        }
    }

    /**
     * Items with type 5 drive the personal card row. The first one supplies the title and price,
     * and the row is hidden when there are none.
     */
    private fun updatePersonalCard(cart: ModularCartModel.Cart) {
        val wrappingItems = cart.items.filterTo(ArrayList<ModularCartModel.Item>()) {
            it.type == 5
        }
        with(binding) {
            if (wrappingItems.isNotEmpty()) {
                show(rlPersonalCard)
                tvPersonalCardName.text = wrappingItems[0].title + ":"
                ViewBindings.setPrice(tvPersonalCardPrice, wrappingItems[0].unitPrice)
            } else {
                hide(rlPersonalCard)
            }
        }
    }

    /**
     * Labels and wires one button per tip option, applies the server's preselected option once,
     * and sets the initial highlight. For example, three options [0, $2, $3] remove the three-tip
     * button, so they fill the no, one and two buttons, and the custom button keeps its own text.
     */
    private fun setupTipButtons(fixedTipSelected: Boolean, tipOptions: List<TipModel.Options>) {
        with(binding) {
            tipButtons = mutableListOf(noTipButton, oneTipButton, twoTipButton, threeTipButton, customTipButton)
            // Removing the button from the list as well as hiding it shifts later indexes, so
            // option positions keep matching buttons.
            if (tipOptions.size < 4) {
                hide(binding.threeTipButton)
                tipButtons.remove(binding.threeTipButton)
            }
            tipOptions.forEachIndexed { index, tip ->
                val tipButton = tipButtons[index]
                when {
                    // A zero amount always shows the no-tip label, whatever its type; other
                    // amounts are labelled as dollars or percent, and any other type leaves the
                    // text unchanged.
                    tip.amount == 0.0 -> { tipButton.text = resources.getString(R.string.checkout_no_tip)
                    }
                    tip.type == "dollar" -> {
                        tipButton.setDollar(tip.amount)
                    }
                    tip.type == "percent" -> {
                        tipButton.setPercent(tip.amount)
                    }
                }
                tipButton.isSelected = false
                // The default option is sent to the server only on the first render and only when
                // no fixed or custom tip already exists. Its success reloads the cart through
                // createAddTipCallback.
                if (tip.selected && !defaultTipApplied && !fixedTipSelected) {
                    highlightTipButton(tipButton)
                    checkOutViewModel.addTip(prefUtils.cartId, tip.amount, tip.type).observe(viewLifecycleOwner, createAddTipCallback())
                    // This is set after highlightTipButton, which clears the flag, so the custom
                    // button is not highlighted over the default choice.
                    customTipSelected = true
                    defaultTipApplied = true
                }
                tipButton.setOnClickListener(
                    TipOptionClickListener(tip, this@CheckoutFragment, tipOptions, fixedTipSelected)
                )
            }
            // An existing fixed or custom tip, or the absence of an applied default, leaves the
            // custom button highlighted.
            if (fixedTipSelected) {
                highlightTipButton(customTipButton)
            }
            if (!customTipSelected) {
                highlightTipButton(customTipButton)
            }
            // Clears the flag before opening the dialog; the amount itself is saved by
            // CustomTipSubmitListener.
            customTipButton.setOnClickListener {
                customTipSelected = false
                showTipDialog()
            }
        }
    }

    // Members the checkout helpers (delivery-window callback, ASAP/schedule and tip listeners) use.
    val viewModel: CheckOutViewModel get() = checkOutViewModel
    /**
     * Stores the slot that placeOrder sends when hasCard is true.
     */
    fun setSelectedSlot(slot: DeliveryWindow.Delivery?) { selectedSlot = slot }
    fun setScheduleTimeText(text: String) { scheduleTimeText = text }
    fun getScheduleTimeText() = scheduleTimeText
    /**
     * The formatting and filtering wrappers expose the private slot helpers unchanged.
     */
    fun formatSlot(slot: DeliveryWindow.Delivery) = formatSlotLabel(slot)
    fun filterSlots(slots: List<DeliveryWindow.Delivery>, reference: DeliveryWindow.Delivery) = filterSlotsByDate(slots, reference)
    fun setScheduleListener(adapter: TimeDeliveryAdapter?) { scheduleListener = adapter }
    fun getScheduleListener() = scheduleListener
    /**
     * Whatever the caller passes becomes hasCard, which decides whether the slot is included in
     * the order.
     */
    fun setHasCard(scheduled: Boolean) { hasCard = scheduled }
    /**
     * Same preconditions as expandBottomSheet: the sheet must be set up and collapsed.
     */
    fun expandSheet() = expandBottomSheet()
    fun onTipSelected(button: TextView) = highlightTipButton(button)
    /**
     * Gives tip helpers the observer that reloads the cart after a successful tip change.
     */
    fun addTipCallback() = createAddTipCallback()

    /**
     * Events sent to the host activity; onAttach requires the host to implement this interface.
     */
    interface CheckoutListener {
        fun onDismissed()
        fun onRedeemGiftCard()
        fun onAddPayment()
        fun onInstructionsChanged(instructions: String)
        fun onChangePayment()
        fun onDiscountsClicked(cart: ModularCartModel.Cart)
    }

    /**
     * Builds the fragment with no arguments. The order-success path reads a "fragment_name"
     * argument with a non-null assertion, so a caller that lets orders be placed must set it.
     */
    companion object {
        @JvmStatic
        fun newInstance() = CheckoutFragment()
    }
}
