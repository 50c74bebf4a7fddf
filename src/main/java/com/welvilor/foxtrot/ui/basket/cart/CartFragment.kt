/*
 * Drives the basket screen from one cached server cart. Every request that changes the cart,
 * whether quantity, removal, order type or store, is observed with cartDataCallback, which redraws
 * through showCart. showCart refills the items list shared with CartItemAdapter, then draws the
 * order type, totals and gift tags. Delivery or pickup, the chosen address and the store live in
 * prefUtils, and selectAddressFromList saves the delivery address and store there so
 * showOwnAddress can restore them. The callbacks write to binding, so requests start only once the
 * view is bound.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.CartBinding
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.ui.address.AddressViewModel
import com.welvilor.foxtrot.ui.address.PickUpStoreAdapter
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setNegativePrice
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * The basket's root screen: the cart lines and totals, delivery or pickup (with the pickup store
 * sheet), gift tags, promo code, perks, recommended add-ons and the way on to checkout. Every
 * change goes to the server and the screen is redrawn from the cart it answers with.
 */
class CartFragment : BaseBindingFragment<CartBinding>(), CartItemAdapter.CartItemActionListener {

    /**
     * Must be assigned before onViewCreated, whose first request (updateCart) and later observers
     * use it.
     */
    lateinit var cartViewModel: CartViewModel

    /**
     * Also needed by onViewCreated, which observes its delivery mode, and by showOwnAddress.
     */
    lateinit var addressViewModel: AddressViewModel

    /**
     * Null when the host does not implement CartFragmentListener, or after detach. Every call goes
     * through ?., so navigation and progress messages are then skipped.
     */
    var listener: CartFragmentListener? = null

    /** One marker per pickup store, titled with its index in the store pager. */
    val markerList = ArrayList<MarkerOptions>()

    /**
     * Set by setMapboxMap once the map is ready; until then onMarkerSelected does nothing.
     */
    private var mapboxMap: MapboxMap? = null
    /**
     * The last cart the server answered with. While it is null, order type changes, the gifting
     * and discount taps, and the removal behind the personal card tag do nothing.
     */
    private var cart: ModularCartModel.Cart? = null
    /**
     * Shared with CartItemAdapter and refilled in place by showCart, so the adapter sees each new
     * cart without being replaced.
     */
    private val items = ArrayList<ModularCartModel.Item>()
    /**
     * Filled by storesCallback and kept afterwards. While it is empty, choosing pickup opens the
     * store sheet instead of changing the cart.
     */
    private val stores = ArrayList<StoresModel.StoreInfo>()
    /**
     * This and giftWrapFlag feed hideTagsIfEmpty. showGiftTags sets both from the cart, and the
     * public setters let others change them before calling it.
     */
    private var sendAsGift = false
    private var giftWrapFlag = false
    /**
     * Kept from rewardsCallback for the perks tap; null leaves that tap inert.
     */
    private var rewards: RewardsModel.Rewards? = null
    /**
     * Set in bindView. showPickUpStores and selectAddressFromList open and close the store sheet
     * through it, so both need the view bound first.
     */
    private lateinit var pickUpSheetBehavior: BottomSheetBehavior<View>
    /**
     * Holds the delayed scroll from showCart. stopAutoScroll empties it so no scroll runs after
     * the view is gone.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())

    /**
     * onMessage, onRetry and onGroupSelected, which this class calls, come from
     * ProductFragmentListener.
     */
    interface CartFragmentListener : ProductGroupFragment.ProductFragmentListener {
        fun showAddPromoCode()
        fun showGiftingOptions(cart: ModularCartModel.Cart)
        fun showCompleteAddress()
        fun showCompleteAccount()
        fun onAddressSaved()
        fun onDiscountsClicked(cart: ModularCartModel.Cart)
        fun showPerks(reward: RewardsModel.Rewards)

        /** A recommended product opens like any product of a group. */
        fun onPreviewClicked(productId: Int) = onGroupSelected(productId)
    }

    override fun getLayoutId() = R.layout.fragment_cart

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null for a host without the interface, instead of throwing.
        listener = context as? CartFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so no callback reaches a detached host.
        listener = null
    }

    override fun bindView(binding: CartBinding) {
        binding.rvCart.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps the items list itself, which is why showCart never reassigns it.
        binding.rvCart.adapter = CartItemAdapter(items, this)
        pickUpSheetBehavior = BottomSheetBehavior.from(binding.pickUpStoreBottomSheet.root)
        // The store sheet starts hidden, and showPickUpStores is what expands it here.
        pickUpSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        pickUpSheetBehavior.addBottomSheetCallback(CartSheetCallback(binding))
        binding.pickUpStoreBottomSheet.closeImage.setOnClickListener {
            pickUpSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // This sheet's binding may be null, so its close button is wired only when it exists.
        binding.deliveryAddressBottomSheet?.closeButton?.setOnClickListener {
            binding.deliveryAddressBottomSheet?.root?.hide()
        }
        binding.tvDelivery.setOnClickListener { changeOrderType("delivery") }
        binding.tvPickup.setOnClickListener { changeOrderType("pickup") }
        binding.rlAddress.setOnClickListener { showDeliveryModeDialog() }
        binding.rlPromoCode.setOnClickListener { listener?.showAddPromoCode() }
        // These three taps wait for the cart or rewards to load.
        binding.giftingOptionsConstraint.setOnClickListener { cart?.let { listener?.showGiftingOptions(it) } }
        binding.seeHowYouSaved.setOnClickListener { cart?.let { listener?.onDiscountsClicked(it) } }
        binding.llPerks.setOnClickListener { rewards?.let { listener?.showPerks(it) } }
        binding.btnStartShopping.setOnClickListener { activity?.finish() }
        binding.llCheckOut.setOnClickListener { proceedToCheckout() }
        // Only hides the tag on screen. The promo stays on the server cart, and the next
        // showTotals shows the tag again while promoValue is above zero.
        binding.ivPromoCodeTagClose.setOnClickListener { binding.llPromoCodeTagLayout.hide(); hideTagsIfEmpty() }
        binding.ivPersonalGiftCardTagClose.setOnClickListener {
            // Removes the first personal card (type 5) on the server, and the answer redraws the
            // basket; the tag is hidden at once either way.
            cart?.items?.firstOrNull { it.type == 5 }?.let { removeCartItemFromAdapter(it.cartId, it.foxtrotId) }
            binding.personalGiftCardLinear.hide()
            hideTagsIfEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Modes 1 and 2 switch the order type, 3 opens the store sheet, and any other value is
        // ignored.
        addressViewModel.getDeliveryMode().observe(viewLifecycleOwner) { mode ->
            when (mode) {
                1 -> changeOrderType("delivery")
                2 -> changeOrderType("pickup")
                3 -> showPickUpStores()
            }
        }
        updateCart()
        // Rewards fill the perks row and recommendations fill the add-on list; both requests run
        // alongside the cart request.
        cartViewModel.getOrderStatus(prefUtils.userId).observe(viewLifecycleOwner, rewardsCallback)
        cartViewModel.getEIDetails(prefUtils.storeId).observe(viewLifecycleOwner, recommendedCallback)
    }

    /** Reloads the user's cart from the server. */
    fun updateCart() {
        // Returns while binding is unset, because the cart callback writes to it; public callers
        // such as onBackNavigated can reach this at any time.
        if (!this::binding.isInitialized) return
        // Each request that starts with onMessage(true, ...) is matched by onRetry in
        // cartDataCallback once an answer arrives.
        listener?.onMessage(true, getString(R.string.basket))
        cartViewModel.fetchCartItem(prefUtils.userId).observe(viewLifecycleOwner, cartDataCallback)
    }

    fun onBackNavigated(refresh: Boolean) {
        if (refresh) updateCart()
    }

    fun stopAutoScroll() {
        scrollHandler.removeCallbacksAndMessages(null)
        if (this::binding.isInitialized) binding.rvCart.stopScroll()
    }

    override fun onDestroyView() {
        stopAutoScroll()
        super.onDestroyView()
    }

    /**
     * Shared by every request that returns a cart, so each change redraws the whole basket from
     * the server's answer.
     */
    val cartDataCallback = object : ResourceObserver<ModularCartModel>() {
        override fun onSuccess(data: ModularCartModel?, message: String?) {
            listener?.onRetry()
            // Only status 1 draws the cart. A null answer has no status and shows a snackbar with
            // a null text.
            if (data?.status == 1) showCart(data.cart)
            else showSnackbar(data?.errorText, binding.root)
        }

        override fun onError(error: ApiException) {
            listener?.onRetry()
            showSnackbar(error.apiMessage, binding.root)
        }

        override fun onUnauthorized() {
            listener?.onRetry()
            // hostActivity may be null, in which case the expired session goes unreported here.
            hostActivity?.showSessionExpiredDialog()
        }

        override fun onLoading() {}
    }

    private val rewardsCallback = object : ResourceObserver<RewardsModel>() {
        override fun onSuccess(data: RewardsModel?, message: String?) {
            rewards = data?.rewards
            // With no rewards, the perks row is hidden and nothing more is drawn.
            val reward = rewards ?: return binding.llPerksRootView.hide()
            binding.llPerksRootView.show()
            binding.tvBalanceCart.setPrice(reward.balance ?: 0.0)
            binding.tvDaysRemainingCart.text = reward.daysRemaining
            binding.tvRewardsThresholdCart.setPrice((reward.rewardsThreshold ?: 0).toDouble())
            // The maximum is the threshold (100 if absent), and progress is the balance cut to
            // whole units. For example, a balance of 37.8 against a threshold of 50 shows 37 of
            // 50.
            binding.pbPerksCart.max = reward.rewardsThreshold ?: 100
            binding.pbPerksCart.progress = (reward.balance ?: 0.0).toInt()
        }

        override fun onError(error: ApiException) {
            binding.llPerksRootView.hide()
        }

        override fun onUnauthorized() {}
        override fun onLoading() {}
    }

    private val recommendedCallback = object : ResourceObserver<ProductGroupModel>() {
        override fun onSuccess(data: ProductGroupModel?, message: String?) {
            val previews = data?.aisle?.preview.orEmpty()
            // Cleared first, so a repeated answer doesn't stack duplicate rows.
            binding.llRecommendedProducts.removeAllViews()
            if (previews.isEmpty()) return binding.llRecommendedProducts.hide()
            binding.llRecommendedProducts.show()
            previews.forEach { preview ->
                val row = TextView(requireContext()).apply {
                    text = preview.title
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(24, 24, 24, 24)
                }
                // A row tap waits for the cart, then hands the click on with the cart and the
                // shown items.
                row.setOnClickListener { v -> cart?.let { DeliveryOptionClickListener(preview, this@CartFragment, it, items).onClick(v) } }
                binding.llRecommendedProducts.addView(row, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }

        override fun onError(error: ApiException) {
            binding.llRecommendedProducts.hide()
        }

        override fun onUnauthorized() {}
        override fun onLoading() {}
    }

    private val storesCallback = object : ResourceObserver<StoresModel>() {
        override fun onSuccess(data: StoresModel?, message: String?) {
            stores.clear()
            // A null list counts as empty, which shows the no-data layout.
            stores.addAll(data?.storeList.orEmpty())
            showStores()
        }

        override fun onError(error: ApiException) {
            showSnackbar(error.apiMessage, binding.root)
        }

        override fun onUnauthorized() {}
        override fun onLoading() {}
    }

    private fun showCart(cart: ModularCartModel.Cart) {
        this.cart = cart
        prefUtils.cartId = cart.cartId
        // cartCount sums quantities over all items, gift items included, while tvItemCount counts
        // the shown lines. For example, lines of 3 and 1 plus one wrap give 5 and 2.
        prefUtils.cartCount = cart.items.sumOf { it.quantity }
        items.clear()
        // Gift wrap (type 4) and the personal card (type 5) show as tags, not as lines.
        items.addAll(cart.items.filter { it.type != 4 && it.type != 5 })
        // Notified before the empty check, so an empty cart also empties the list.
        binding.rvCart.adapter?.notifyDataSetChanged()
        // Judged on all items, so a cart holding only gift items still shows totals, with an empty
        // list.
        if (cart.items.isEmpty()) {
            binding.llEmptyBasket.show()
            binding.rootView.hide()
            return
        }
        binding.llEmptyBasket.hide()
        binding.rootView.show()
        binding.tvItemCount.text = getString(R.string.items_count, items.size)
        showOrderType(cart.orderType)
        showTotals(cart)
        showGiftTags(cart)
        // The newest line is brought into view once the list has laid out.
        if (items.isNotEmpty()) scrollHandler.postDelayed({ binding.rvCart.smoothScrollToPosition(items.size - 1) }, 300)
    }

    private fun showOrderType(orderType: String) {
        // Stores the server's type as addressType, the same field that changeOrderType and
        // selectAddressFromList write.
        prefUtils.addressType = orderType
        // Any type other than delivery is drawn as pickup.
        val isDelivery = orderType == "delivery"
        binding.tvDelivery.isSelected = isDelivery
        binding.tvPickup.isSelected = !isDelivery
        binding.tvCurrentAddress.text = prefUtils.currentAddress
        binding.tvDeliveryTime.text = getString(if (isDelivery) R.string.under_60_minute else R.string.pickup_time)
    }

    private fun showTotals(cart: ModularCartModel.Cart) {
        binding.subtotalPrice.setPrice(cart.subtotal)
        binding.tvTaxPrice.setPrice(cart.tax ?: 0.0)
        binding.tvDeliveryFee.setPrice(cart.deliveryFee)
        // The all-in delivery fee row shows only for delivery, though the fee itself is set either
        // way.
        if (cart.orderType == "delivery") binding.rlAllInDeliveryFee.show() else binding.rlAllInDeliveryFee.hide()
        if (cart.tip > 0) {
            binding.tipAmountLayout.show()
            binding.tipAmountText.setPrice(cart.tip)
        } else binding.tipAmountLayout.hide()
        // A promo shows both its negative price row and its tag, labelled with promoName.
        if (cart.promoValue > 0) {
            binding.rlPromoValue.show()
            binding.tvPromoValuePrice.setNegativePrice(cart.promoValue)
            binding.llPromoCodeTagLayout.show()
            binding.tvPromoCodeTagLabel.text = cart.promoName
        } else {
            binding.rlPromoValue.hide()
            binding.llPromoCodeTagLayout.hide()
        }
        if (cart.totalSavings > 0) {
            binding.totalDiscounts.show()
            binding.totalDiscountPrice.setNegativePrice(cart.totalSavings)
        } else binding.totalDiscounts.hide()
        // A missing credit counts as zero and hides the row.
        val credit = cart.creditApplied ?: 0.0
        if (credit > 0) {
            binding.rlAccountCredit.show()
            binding.tvAccountCreditValue.setNegativePrice(credit)
        } else binding.rlAccountCredit.hide()
        binding.tvTotalPrice.setPrice(cart.total)
        binding.tvCartPrice.setPrice(cart.total)
    }

    private fun showGiftTags(cart: ModularCartModel.Cart) {
        sendAsGift = cart.isGift
        if (sendAsGift) binding.sendAsGiftLinear.show() else binding.sendAsGiftLinear.hide()
        // Rebound on every redraw, whether the tag is visible or not, so the listener always holds
        // the current cart.
        binding.sendAsGiftCloseImage.setOnClickListener(SendAsGiftClickListener(binding, this, cart))

        // Every wrap line, not just the first, is handed to its listener.
        val wraps = cart.items.filter { it.type == 4 }
        giftWrapFlag = wraps.isNotEmpty()
        if (giftWrapFlag) {
            binding.giftWrappingLinear.show()
            binding.ivGIftWrappingTagClose.setOnClickListener(GiftWrapClickListener(binding, this, wraps, cart))
        } else binding.giftWrappingLinear.hide()

        // Only the first personal card is shown, in both the tag and the card row.
        val card = cart.items.firstOrNull { it.type == 5 }
        if (card != null) {
            binding.personalGiftCardLinear.show()
            binding.tvPersonalGiftCardTagLabel.text = card.title
            binding.rlPersonalCard.show()
            binding.tvPersonalCardName.text = card.title
            binding.tvPersonalCardPrice.setPrice(card.itemTotal)
        } else {
            binding.personalGiftCardLinear.hide()
            binding.rlPersonalCard.hide()
        }
        // Runs last, once the flags and tag visibilities above are final.
        hideTagsIfEmpty()
    }

    fun setSendAsGift(value: Boolean) {
        sendAsGift = value
    }

    fun setGiftWrapFlag(value: Boolean) {
        giftWrapFlag = value
    }

    fun hideTagsIfEmpty() {
        // Promo and card tags count by their visibility, so the close handlers in bindView hide
        // their tag before calling this.
        val anyTag = sendAsGift || giftWrapFlag || binding.personalGiftCardLinear.visibility == View.VISIBLE ||
                binding.llPromoCodeTagLayout.visibility == View.VISIBLE
        if (anyTag) binding.tagsConstraint.show() else binding.tagsConstraint.hide()
    }

    /** Removes one product from the cart (quantity 0) and redraws the basket from the answer. */
    fun removeCartItemFromAdapter(cartId: String, foxtrotId: Int) {
        // Quantity 0 removes the line, and the answer goes through cartDataCallback like any other
        // cart change.
        cartViewModel.updateCartItem(cartId, foxtrotId, 0, prefUtils.userId)
            .observe(viewLifecycleOwner, cartDataCallback)
    }

    private fun changeOrderType(orderType: String) {
        // Nothing to change until a cart has loaded.
        val cart = cart ?: return
        // Before stores are loaded, pickup opens the store sheet instead; the change then happens
        // through selectAddressFromList once a store is chosen.
        if (orderType == "pickup" && stores.isEmpty()) {
            showPickUpStores()
            return
        }
        // Leaving pickup for delivery first puts the user's own address back.
        if (orderType == "delivery" && prefUtils.orderType == "pickup") showOwnAddress()
        prefUtils.addressType = orderType
        listener?.onMessage(true, getString(R.string.basket))
        // The current storeId is sent, so a pickup store chosen earlier stays with the cart unless
        // showOwnAddress has just restored the delivery store.
        cartViewModel.updateOrderType(orderType, cart.cartId, prefUtils.storeId)
            .observe(viewLifecycleOwner, cartDataCallback)
    }

    /**
     * Back from pickup, her own address is the selected one again, in place of the store's: the one she had when she
     * chose the store (a new user's is on the phone only), with its store for the cart; else her saved default.
     */
    private fun showOwnAddress() {
        // The saved address is used once and then cleared, and its store id comes back with it.
        prefUtils.ownAddress?.let { address ->
            prefUtils.ownAddress = null
            prefUtils.storeId = prefUtils.ownStoreId
            return selectOwnAddress(address)
        }
        // Without a saved address, the default one (default_ == 1) is fetched; if none is found,
        // the selection stays unchanged.
        addressViewModel.getStoreAddressList(prefUtils.userId).observe(viewLifecycleOwner, object : ResourceObserver<AddressesModel>() {
            override fun onSuccess(data: AddressesModel?, message: String?) {
                val address = data?.addresses?.firstOrNull { it.default_ == 1 } ?: return
                selectOwnAddress(address)
            }

            override fun onError(error: ApiException) = showSnackbar(error.apiMessage, binding.root)
            override fun onUnauthorized() {}
            override fun onLoading() {}
        })
    }

    private fun selectOwnAddress(address: AddressesModel.Address) {
        prefUtils.selectedAddress = address
        prefUtils.currentAddress = address.address1
        binding.tvCurrentAddress.text = address.address1
    }

    private fun showDeliveryModeDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val options = listOf(
            getString(R.string.delivery_order) to DeliveryOrderClickListener(dialog, this),
            getString(R.string.pickup_order) to PickupOrderClickListener(dialog, this),
            getString(R.string.pickup_at) to PickupAtStoreClickListener(dialog, this)
        )
        options.forEach { (label, clickListener) ->
            content.addView(TextView(requireContext()).apply {
                text = label
                setPadding(48, 36, 48, 36)
                setOnClickListener(clickListener)
            })
        }
        dialog.setContentView(content)
        dialog.show()
    }

    private fun showPickUpStores() {
        // The sheet opens at once, and storesCallback fills it when the stores arrive.
        pickUpSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The stores of the user's region (a new user's is also kept as regionId at sign-up).
        cartViewModel.getStores(prefUtils.user?.preferredRegion ?: prefUtils.regionId).observe(viewLifecycleOwner, storesCallback)
    }

    private fun showStores() {
        val layout = binding.pickUpStoreBottomSheet.pickUpStoreLayout
        if (stores.isEmpty()) {
            layout.noDataLayout.show()
            layout.pickUpStorePager.hide()
            return
        }
        layout.noDataLayout.hide()
        layout.pickUpStorePager.show()
        layout.pickUpStorePager.adapter = PickUpStoreAdapter(
            stores, context, StoreSelectionListener(layout, stores, this, null)
        )
        // Cleared first so markers from an earlier load don't pile up.
        markerList.clear()
        stores.forEachIndexed { index, store ->
            markerList.add(MarkerOptions().position(LatLng(store.lat, store.lon)).title(index.toString()))
        }
        // The map loads asynchronously, and its callback receives the sheet's layout and this
        // fragment.
        layout.mapView.getMapAsync(MapReadyCallback(layout, this))
    }

    fun setMapboxMap(map: MapboxMap) {
        mapboxMap = map
    }

    /** Centres the map on the chosen store's marker. */
    fun onMarkerSelected(marker: Marker) {
        // Zooms to 13 over 500 ms; with no map ready yet, nothing moves.
        val position = CameraPosition.Builder().target(marker.position).zoom(13.0).build()
        mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500)
    }

    /**
     * Makes the chosen store the pickup address, then moves the cart to pickup at that store.
     */
    fun selectAddressFromList(
        address: String,
        userAddress: AddressesModel.Address,
        orderType: String,
        storeId: Int,
        regionId: Int
    ) {
        // The address and store are saved for showOwnAddress only when leaving delivery, so
        // switching stores while already in pickup keeps the earlier save.
        if (prefUtils.orderType == "delivery") {
            prefUtils.ownAddress = prefUtils.selectedAddress
            prefUtils.ownStoreId = prefUtils.storeId
        }
        prefUtils.selectedAddress = userAddress
        prefUtils.currentAddress = address
        prefUtils.addressType = orderType
        prefUtils.storeId = storeId
        prefUtils.cafeRegionId = regionId
        // The preferences are saved and the sheet closed even without a cart; only the server
        // update needs one.
        pickUpSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        val cart = cart ?: return
        listener?.onMessage(true, getString(R.string.basket))
        cartViewModel.updateOrderType(orderType, cart.cartId, storeId).observe(viewLifecycleOwner, cartDataCallback)
    }

    /** Account first, then (for delivery) the recipient's address, then checkout. */
    private fun proceedToCheckout() {
        val user = prefUtils.user
        val address = prefUtils.selectedAddress
        // Checks run in order, so a missing name or phone asks for the account even when the
        // address is incomplete too. Pickup skips the address check.
        when {
            user?.firstName.isNullOrEmpty() || user?.lastName.isNullOrEmpty() || user?.phone.isNullOrEmpty() ->
                listener?.showCompleteAccount()
            prefUtils.orderType == "delivery" && (address?.deliveryName.isNullOrEmpty() || address?.phone.isNullOrEmpty()) ->
                listener?.showCompleteAddress()
            else -> listener?.onAddressSaved()
        }
    }

    override fun onProductClicked(foxtrotId: Int) {
        listener?.onGroupSelected(foxtrotId)
    }

    override fun onStoreItemClicked(cartId: String, foxtrotId: Int) {
        // Removal is confirmed first, and cancelling leaves the cart unchanged.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.remove_item_message)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                removeCartItemFromAdapter(cartId, foxtrotId)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, CancelDialogListener)
            .show()
    }

    /** The row's quantity control (showing [quantity]) opens the quantities to pick from; a new one is sent. */
    override fun onQuantityChanged(item: ModularCartModel.Item, quantity: Int) {
        // Choices run from 1 to 25, or to the line's own quantity if that is larger. A line at 30
        // offers 1 to 30, so its current entry exists. A quantity of 0 would preselect index -1,
        // meaning no entry.
        val choices = (1..maxOf(MAX_QUANTITY, quantity)).map { it.toString() }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.basket_quantity)
            .setSingleChoiceItems(choices, quantity - 1) { dialog, which ->
                dialog.dismiss()
                // Picking the current quantity sends nothing.
                if (which + 1 == quantity) return@setSingleChoiceItems
                listener?.onMessage(true, getString(R.string.basket))
                // The entry index is one below the quantity, so index 2 sends 3.
                cartViewModel.updateCartItem(item.cartId, item.foxtrotId, which + 1, prefUtils.userId)
                    .observe(viewLifecycleOwner, cartDataCallback)
            }
            .setNegativeButton(R.string.cancel, CancelDialogListener)
            .show()
    }

    companion object {
        /** The most of one product a basket line takes, as on the product screen. */
        private const val MAX_QUANTITY = 25

        @JvmStatic
        fun newInstance() = CartFragment()
    }
}
