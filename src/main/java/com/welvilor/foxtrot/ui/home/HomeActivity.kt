/*
 * Runs the signed-in main screen and the loads it needs at start. onCreate picks the explore tab
 * on first creation, then starts two sets of loads; their results are written to prefUtils and to
 * FoxtrotApp's static fields and then shown in the top bar and side menu. The cart is reached
 * through a chain: the default address, then possibly an address mapping, then the cart fetch,
 * then a cart creation when the fetch fails. Tabs go through showTab, which empties the back
 * stack, while the listener callbacks push screens through open. onResume re-reads the address and
 * cart count from prefUtils, so changes made by other screens appear on return.
 */
package com.welvilor.foxtrot.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.foxtrotco.android.R
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.MainDrawerBinding
import com.welvilor.foxtrot.binding.NavigationBinding
import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment
import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment
import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment
import com.welvilor.foxtrot.model.AccountModel
import com.welvilor.foxtrot.model.ActiveOrderModel
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.EventsModel.Event
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.StartUpAlert
import com.welvilor.foxtrot.ui.address.AddressActivityList
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment
import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment
import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment
import com.welvilor.foxtrot.ui.home.detail.HomeFragment
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment
import com.welvilor.foxtrot.ui.home.perks.PerksFragment
import com.welvilor.foxtrot.ui.home.shop.ShopFragment
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment
import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment
import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment
import com.welvilor.foxtrot.ui.home.stores.EventsFragment
import com.welvilor.foxtrot.ui.home.stores.LocationFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber

/**
 * The signed-in app's main screen: a bottom bar of four tabs (explore, shop, locations, perks) over
 * one fragment container, a top bar with the delivery address and the cart, and a side menu of the
 * account screens. Every screen a tab or the menu names is opened from here; fragments reach it
 * through the listener interfaces they check in onAttach.
 */
class HomeActivity : BaseBindingActivity<MainDrawerBinding>(), HasAndroidInjector,
    HomeFragment.HomeFragmentListener,
    PerksFragment.PerksFragmentListener,
    EventsFragment.EventSelectedListener,
    EventInfoFragment.BackPressListener,
    ShopFragment.OnFragmentInteractionListener,
    OffersHowItWorksFragment.OnRewardSelectedListener,
    OfferProductFragment.OfferListener,
    BuyOneFragment.ProductGroupListener,
    GetOneFragment.GetOneListener,
    GiftCardSelectionFragment.GiftCardSelectionListener,
    RedeemGiftCardFragment.OnRedeemListener,
    PaymentCardListFragment.PaymentCardListFragmentListener,
    AddNewCardFragment.AddNewCardFragmentListener {

    companion object {
        /** Where the screens opened from here were started from. */
        const val IS_FROM_DRAWER = "is_from_drawer"
        /**
         * The top bar's address button is the only caller that passes IS_FROM_HOME; the side menu
         * and the cafe pickup entry pass IS_FROM_DRAWER.
         */
        const val IS_FROM_HOME = "is_from_home"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }

    /**
     * Every load in this class goes through this; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeViewModel

    /**
     * Returned by androidInjector(), so that fragments hosted here can be injected through
     * HasAndroidInjector.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The getter reads binding on each access, so it can be used only once the binding exists.
     */
    private val navigation: NavigationBinding
        get() = binding.homeContentMain

    /**
     * Holds the first order from the last loadStoreInfo result; while it is null the track-order
     * bar stays hidden and openActiveOrder does nothing.
     */
    private var activeOrder: com.welvilor.foxtrot.model.OrderStatusModel.Order? = null
    /**
     * Runs the delayed hide of the progress overlay on the main thread; showProgress(true) clears
     * this handler's queue so that a hide still pending from an earlier finish cannot close an
     * overlay that has just been shown.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun getLayoutResId(): Int = R.layout.activity_home

    override fun setupBinding(binding: MainDrawerBinding) {
        setupTabs()
        setupTopBar()
        setupMenu()
        // Both views are found by id with a safe call, so a layout without them simply gets no
        // listener.
        binding.root.findViewById<android.view.View>(R.id.concierge)
            ?.setOnClickListener { fromMenu { navigationController.openConcierge(this) } }
        binding.root.findViewById<android.view.View>(R.id.cafePickup)
            ?.setOnClickListener { fromMenu { navigationController.openCafePickup(this, IS_FROM_DRAWER) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the selected item fires the tab listener, which places HomeFragment in the
        // container; after recreation the fragment manager restores the container itself.
        if (savedInstanceState == null) {
            navigation.bottomNavigation.selectedItemId = R.id.navigation_explore
        }
        // Both sets of loads run on every onCreate, including after recreation.
        loadStartUpAlert()
        loadUserData()
    }

    override fun onResume() {
        super.onResume()
        // Another activity, such as the address list or the basket, may have changed these
        // preferences while this one was paused.
        showAddress()
        showCartCount(prefUtils.cartCount)
    }

    // --- tabs, top bar, side menu ---

    private fun setupTabs() = with(navigation.bottomNavigation) {
        // The menu is inflated only when it is empty, so a menu already set in the layout is not
        // added twice.
        if (menu.size() == 0) inflateMenu(R.menu.menu_home_navigation)
        // Any id not listed, explore included, gives HomeFragment; the header takes the item's
        // title; returning true keeps the item selected.
        setOnItemSelectedListener { item ->
            val fragment: Fragment = when (item.itemId) {
                R.id.navigation_shop -> ShopFragment.newInstance()
                R.id.navigation_locations -> LocationFragment.newInstance()
                R.id.navigation_perks -> PerksFragment.newInstance()
                else -> HomeFragment.create()
            }
            navigation.headerText.text = item.title
            showTab(fragment)
            true
        }
    }

    /** A tab replaces whatever the container holds, screens opened on top of it included. */
    private fun showTab(fragment: Fragment) {
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry. The tab is tagged with its
        // class name, which is how loadPaymentCards finds PerksFragment.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .commit()
        navigation.backImage.hide()
    }

    private fun open(fragment: Fragment) {
        // The back arrow shown here is hidden again by onBackPressed once at most one entry is
        // left.
        addFragment(supportFragmentManager, fragment)
        navigation.backImage.show()
    }

    private fun setupTopBar() = with(navigation) {
        menuIcon.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        backImage.setOnClickListener { onBackPressed() }
        addressLayout.setOnClickListener { navigationController.openAddressList(this@HomeActivity, IS_FROM_HOME) }
        cartLayout.setOnClickListener { navigationController.openBasket(this@HomeActivity, "") }
        trackOrderButton.setOnClickListener { openActiveOrder() }
        trackOrderLayout.setOnClickListener { openActiveOrder() }
        // The track-order bar stays hidden until loadStoreInfo finds an order.
        trackOrderLayout.hide()
        progressBarLayout.root.hide()
        perksIntroduction.rootView.hide()
        backImage.hide()
    }

    /**
     * Called again after the profile, summary and gift card loads to refresh the name and the
     * credit; each call replaces the listeners with equal ones.
     */
    private fun setupMenu() = with(binding.homeCustomNavigationDrawer) {
        profile.setOnClickListener { fromMenu { navigationController.openProfile(this@HomeActivity) } }
        addresses.setOnClickListener { fromMenu { navigationController.openAddressList(this@HomeActivity, IS_FROM_DRAWER) } }
        billing.setOnClickListener { fromMenu { navigationController.openBilling(this@HomeActivity) } }
        orderHistory.setOnClickListener { fromMenu { navigationController.openOrderHistory(this@HomeActivity, IS_FROM_DRAWER) } }
        giftCards.setOnClickListener { fromMenu { onGiftCardsClicked() } }
        referrals.setOnClickListener { fromMenu { navigationController.openReferrals(this@HomeActivity, IS_FROM_DRAWER) } }
        supportContactUs.setOnClickListener { fromMenu { navigationController.openSupportChat(this@HomeActivity, IS_FROM_DRAWER) } }
        supportFaq.setOnClickListener { fromMenu { navigationController.openSupportFaq(this@HomeActivity, IS_FROM_DRAWER) } }
        logout.setOnClickListener { fromMenu { signOut() } }
        // Null name parts are dropped before joining, e.g. first "A" and last null gives "A" and
        // both give "A B"; with no stored user the text is null.
        userName.text = prefUtils.getUser()?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
        accountCreditText.text = getString(R.string.home_account_credit, prefUtils.getAccountCredit())
    }

    private inline fun fromMenu(action: () -> Unit) {
        // The drawer is closed before the action runs, so it is already shut even when the action
        // starts another activity.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        action()
    }

    /** Forgets this device's notification registration, then the session. */
    private fun signOut() {
        val deviceId = prefUtils.getDeviceId()
        // A device id of 0 sends no request. logout() runs right away and does not wait for this
        // request.
        if (deviceId != 0) viewModel.loadDetails(deviceId).observe(this, HomeLoadCallback())
        logout()
    }

    private fun showAddress() {
        navigation.addressText.text = prefUtils.getCurrentAddress()
        navigation.addressTypeText.text = prefUtils.getAddressType()
    }

    private fun showCartCount(count: Int) {
        navigation.cartCounterText.text = count.toString()
        // The count text is set even when it is hidden; any value of 0 or below hides the badge.
        if (count > 0) navigation.cartCounterText.show() else navigation.cartCounterText.hide()
    }

    private fun openActiveOrder() {
        // Passes the order id, the whole order, and this class's simple name as the source.
        activeOrder?.let { navigationController.openOrderStatus(this, it.orderId, it, javaClass.simpleName) }
    }

    // --- start-up loads ---

    /** The start-up alert, shown in a bottom sheet when the server has one for this region. */
    private fun loadStartUpAlert() {
        viewModel.loadCartHistory().observe(this, object : ResourceObserver<StartUpAlert>() {
            override fun onSuccess(data: StartUpAlert?, message: String?) {
                // The sheet is skipped when there is no alert, when both title and description are
                // blank, when region_id is non-zero and differs from prefUtils.regionId, or when a
                // sheet is already showing. For example, region_id 0 shows in any region, and 3
                // shows only when regionId is 3.
                val alert = data?.alert ?: return
                if (alert.title.isNullOrBlank() && alert.description.isNullOrBlank()) return
                if (alert.region_id != 0 && alert.region_id != prefUtils.regionId) return
                // The tag check stops a second sheet when onCreate runs this load again after
                // recreation.
                if (supportFragmentManager.findFragmentByTag(InfoBottomSheetFragment::class.java.name) != null) return
                InfoBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", alert.title)
                        putString("description", alert.description)
                    }
                }.show(supportFragmentManager, InfoBottomSheetFragment::class.java.name)
            }

            // Unlike loaded, this observer ignores an unauthorized result instead of showing the
            // session-expired dialog.
            override fun onError(error: ApiException) = Timber.e(error)
            override fun onUnauthorized() {}
            override fun onLoading() {}
        })
    }

    /** What the signed-in user's screens read: profile, credit, cards, cart, addresses, orders. */
    private fun loadUserData() {
        // This load runs for guests too, keyed by prefUtils.storeId; productList becomes null when
        // the body has no aisle.
        viewModel.loadRegions(prefUtils.storeId).observe(this, loaded<ProductGroupModel> {
            FoxtrotApp.productList = it.aisle?.preview
        })
        // Everything below needs a user id, so guests stop here.
        if (!prefUtils.isLoggedIn()) return
        val userId = prefUtils.getUserId()
        // The name menu row is rebuilt after the user is stored so that it shows the new name.
        viewModel.loadPickupInfo(userId).observe(this, loaded<LoginResponse> { response ->
            response.user?.let { prefUtils.user = it }
            setupMenu()
        })
        viewModel.loadSummary(userId).observe(this, loaded<AccountModel> { account ->
            account.account?.balance?.let { prefUtils.setAccountCredit(it) }
            setupMenu()
        })
        loadPaymentCards()
        // On a fresh install her saved address gives home its store before her cart is asked for.
        viewModel.loadDeliveryInfo(userId).observe(this, loaded<AddressesModel> { model ->
            val address = model.addresses.firstOrNull { it.default_ == 1 }
            // When no address has default_ 1, or one is already stored, the cart is loaded at
            // once. Otherwise the default address is stored and mapToStore loads the cart after
            // mapping, so each result leads to exactly one loadCart.
            if (address == null || prefUtils.getAddress() != null) return@loaded loadCart()
            prefUtils.setAddress(address)
            prefUtils.setCurrentAddress(address.address1)
            showAddress()
            mapToStore(address)
        })
        viewModel.loadStoreInfo(userId).observe(this, loaded<ActiveOrderModel> { model ->
            activeOrder = model.order?.firstOrNull()
            if (activeOrder != null) navigation.trackOrderLayout.show() else navigation.trackOrderLayout.hide()
        })
    }

    /** A returning user's saved address gives the store and region the shop and the cart use. */
    private fun mapToStore(address: AddressesModel.Address) {
        // The key is address1 and zip5 joined by a slash, e.g. "10 A St/12345". Only status 1
        // writes storeId and cafeRegionId, each only when it is non-null, and posts the mapping;
        // loadCart runs whether or not the address was mapped.
        viewModel.loadAddressInfo("${address.address1}/${address.zip5}").observe(this, loaded<AddressMapping> { mapping ->
            if (mapping.status == 1) {
                mapping.storeId?.let { prefUtils.storeId = it }
                mapping.regionId?.let { prefUtils.cafeRegionId = it }
                AddressActivityList.selectedAddressLive.postValue(mapping)
            }
            loadCart()
        })
    }

    /** The user's cart, or a new one for the selected store. */
    private fun loadCart() {
        // A status of 1 means a cart exists; any other status makes a new cart through createCart.
        viewModel.loadSchedule(prefUtils.getUserId()).observe(this, loaded<ModularCartModel> { model ->
            if (model.status == 1) onCartLoaded(model.cart) else createCart()
        })
    }

    private fun loadPaymentCards() {
        viewModel.loadOrderSlots(prefUtils.getUserId()).observe(this, loaded<PaymentCardModel> {
            // After the card list is stored, a PerksFragment that is currently attached, found by
            // its class-name tag, refreshes its default card.
            FoxtrotApp.categoryList = it.card?.toMutableList()
            (supportFragmentManager.findFragmentByTag(PerksFragment::class.java.name) as? PerksFragment)?.showDefaultPaymentCard()
        })
    }

    /** A user with no cart yet gets one for the selected store. */
    private fun createCart() {
        // A blank address type falls back to "delivery".
        viewModel.loadCart(prefUtils.storeId, prefUtils.regionId, prefUtils.getAddressType().ifBlank { "delivery" })
            .observe(this, loaded<ModularCartModel> { onCartLoaded(it.cart) })
    }

    private fun onCartLoaded(cart: ModularCartModel.Cart) {
        prefUtils.setCartId(cart.id)
        // The cart's order type replaces the stored address type, so showAddress runs again to put
        // it in the top bar.
        prefUtils.setAddressType(cart.orderType)
        showAddress()
        // Only items of type 1 are products; their quantities add up to the count on the cart icon.
        prefUtils.cartCount = cart.items.filter { it.type == 1 }.sumOf { it.quantity }
        showCartCount(prefUtils.cartCount)
    }

    /** An observer that hands a successful body to [onLoaded] and logs failures. */
    private fun <T> loaded(onLoaded: (T) -> Unit) = object : ResourceObserver<T>() {
        override fun onSuccess(data: T?, message: String?) {
            // A success with a null body calls nothing.
            data?.let(onLoaded)
        }

        override fun onError(error: ApiException) = Timber.e(error)
        // Any load made through this observer that comes back unauthorized shows the
        // session-expired dialog.
        override fun onUnauthorized() = showSessionExpiredDialog()
        override fun onLoading() {}
    }

    // --- progress over the container ---

    private fun showProgress(show: Boolean, message: String) = with(navigation.progressBarLayout) {
        tvProgressText.text = message
        // On show, pending hides are cleared and the spinner appears. On finish, the check icon
        // replaces the spinner for 1000 ms before the overlay closes. The message is set in both
        // cases.
        if (show) {
            progressHandler.removeCallbacksAndMessages(null)
            progressLayout.show()
            ivRighSigntIcon.hide()
            root.show()
        } else {
            progressLayout.hide()
            ivRighSigntIcon.show()
            progressHandler.postDelayed({ root.hide() }, 1000)
        }
    }

    /**
     * Hides at once, and leaves any delayed hide still queued on progressHandler.
     */
    override fun hideProgress() = navigation.progressBarLayout.root.hide()

    // --- HomeFragment ---

    /** An aisle card: its product group; [checked] is set when only the product list is wanted. */
    override fun onItemChecked(element: HomeResponse.Element, checked: Boolean) =
        open(ProductGroupFragment.newInstance(element, checked, null, 0))

    /** A dated event card. */
    override fun onItemSelected(element: HomeResponse.Element) = open(EventDetailFragment.newInstance(element))

    /** A blog card. */
    override fun onItemClicked(element: HomeResponse.Element) = open(BlogDetailFragment.newInstance(element))

    /** A product picked on an explore card (the id of the tapped product). */
    override fun onPageChanged(position: Int) = open(ProductInfoFragment.newInstance(position))

    /** "Continue shopping" at the end of the feed. */
    override fun onLoadMore() {
        // Selecting the tab fires the tab listener, so showTab empties the back stack and shows
        // ShopFragment.
        navigation.bottomNavigation.selectedItemId = R.id.navigation_shop
    }

    override fun showCartProgress(show: Boolean, msg: String) {
        showProgress(show, msg)
        // Only the finishing call refreshes the badge, since the stored cart count may have
        // changed by then.
        if (!show) showCartCount(prefUtils.cartCount)
    }

    // --- PerksFragment ---

    override fun onRedeemClick(perks: RewardsModel.Rewards) = open(OffersHowItWorksFragment.newInstance(perks))

    /** "Redeem a gift card" in the perks sheet. */
    override fun onDismiss() = open(RedeemGiftCardFragment.newInstance())

    /** "Add a payment method" in the perks sheet. */
    override fun onInfoClick() = navigationController.openBilling(this)

    /**
     * A true value shows the bottom bar and a false value hides it.
     */
    override fun onSheetExpandedChanged(isExpanded: Boolean) {
        // the perks screen passes true when its sheet has collapsed, so the tabs come back
        if (isExpanded) navigation.bottomNavigation.show() else navigation.bottomNavigation.hide()
    }

    override fun onPerksSelected(rewards: RewardsModel.Rewards) = navigationController.openPerks(this, rewards)

    override fun onOfferSelected(offer: OffersModel.Offers) = open(OfferProductFragment.newInstance(offer))

    override fun setPerksUnlockedVisible(expanded: Boolean) {
        // A true value shows backgroundView and a false value hides it.
        if (expanded) navigation.backgroundView.show() else navigation.backgroundView.hide()
    }

    // --- locations ---

    override fun onEventSelected(event: Event) = open(EventInfoFragment.newInstance(event))

    /** The side menu closes first; screens opened on a tab go back to it; the tab closes the app. */
    override fun onBackPressed() {
        // The checks run in order: the open drawer, then the back stack, then finish.
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStack()
                // popBackStack is asynchronous, so the count still includes the entry being
                // popped; a count of 1 means the stack is about to be empty and the arrow goes.
                if (supportFragmentManager.backStackEntryCount <= 1) navigation.backImage.hide()
            }
            else -> finish()
        }
    }

    // --- shop ---

    /** A category with a filter menu first offers its aisles as filters. */
    override fun onCategorySelected(category: ShopCategories.Category) =
        open(SubCategoryFilterFragment.newInstance(category))

    /**
     * The category, index and isTop are forwarded unchanged.
     */
    override fun onSubCategorySelected(category: ShopCategories.Category, categoryIndex: Int, isTop: Boolean) =
        open(ShopDetailFragment.newInstance(category, categoryIndex, isTop))

    /**
     * The arguments are passed through as given; onItemChecked calls the same screen with null
     * aisles and index 0.
     */
    override fun openProductGroupFragment(
        element: HomeResponse.Element,
        groups: Boolean,
        filteredAisles: ProductGroupModel.Aisle?,
        indexInList: Int
    ) = open(ProductGroupFragment.newInstance(element, groups, filteredAisles, indexInList))

    /** A product picked in an aisle (the product's id). */
    override fun onStoreSelected(storeId: Int) = open(ProductInfoFragment.newInstance(storeId))

    /**
     * The side menu's gift card entry also comes here, after the drawer closes.
     */
    override fun onGiftCardsClicked() = open(GiftCardSelectionFragment.newInstance())

    // --- offers, product groups, products ---

    override fun onRewardSelected(reward: RewardsModel.Rewards) = navigationController.openPerks(this, reward)

    /**
     * This only hides the overlay at once; nothing is reloaded.
     */
    override fun onRetry() = hideProgress()

    /**
     * The int is handed to ProductInfoFragment as is.
     */
    override fun onPositionChanged(position: Int) = open(ProductInfoFragment.newInstance(position))

    override fun onDismissed() {
        // This pops the top screen without updating the back arrow, unlike onBackPressed.
        supportFragmentManager.popBackStack()
    }

    /**
     * The int is handed to ProductInfoFragment as is.
     */
    override fun onGroupSelected(productId: Int) = open(ProductInfoFragment.newInstance(productId))

    override fun onShowDetails(item: OfferItemModel.Offers) = open(TermsAndConditionsFragment.newInstance(item))

    override fun onAddToCart(item: OffersModel.Offers) = open(OfferProductFragment.newInstance(item))

    override fun onMessage(success: Boolean, message: String) {
        // A true value shows the overlay; a false value starts the delayed hide and refreshes the
        // badge from the stored count.
        showProgress(success, message)
        if (!success) showCartCount(prefUtils.cartCount)
    }

    /**
     * The int is handed to ProductInfoFragment as is.
     */
    override fun onItemSelected(position: Int) = open(ProductInfoFragment.newInstance(position))

    // --- gift cards ---

    override fun onDigitalCardClicked() = open(DigitalGiftCardFragment())

    /**
     * The screen opens on top of the current one, so back returns to the selection.
     */
    override fun onPhysicalCardClicked() = open(PhysicalGiftCardFragment.newInstance())

    /**
     * The int is handed to ProductInfoFragment as is.
     */
    override fun onCardSelected(productGroupId: Int) = open(ProductInfoFragment.newInstance(productGroupId))

    /**
     * This opens the same screen as the perks sheet's onDismiss.
     */
    override fun onRedeemClicked() = open(RedeemGiftCardFragment.newInstance())

    /**
     * Like the top bar's cart, this passes an empty string to openBasket.
     */
    override fun onCheckoutRequested() = navigationController.openBasket(this, "")

    /**
     * Selecting the tab empties the back stack through showTab.
     */
    override fun onShopRequested() {
        navigation.bottomNavigation.selectedItemId = R.id.navigation_shop
    }

    /** A redeemed card adds to the account credit shown in the menu. */
    override fun onGiftCardRedeemed() {
        // The redeem screen is popped first, then the summary is fetched again so the menu shows
        // the new credit.
        supportFragmentManager.popBackStack()
        viewModel.loadSummary(prefUtils.getUserId()).observe(this, loaded<AccountModel> { account ->
            account.account?.balance?.let { prefUtils.setAccountCredit(it) }
            setupMenu()
        })
    }

    // --- payment cards ---

    override fun onChangePayment() = open(AddNewCardFragment.newInstance())

    override fun onCardSaved() {
        // The add-card screen is popped, then the list is fetched again, which also refreshes an
        // attached PerksFragment.
        supportFragmentManager.popBackStack()
        loadPaymentCards()
    }

    // --- results of the screens started from here ---

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored.
        when (requestCode) {
            // the address list: the address (and with it the store) may have changed
            206 -> showAddress()
            // the basket and the order screens: the cart may have changed
            201 -> showCartCount(prefUtils.cartCount)
            // the age check of a product opened here
            200 -> if (resultCode == Activity.RESULT_OK) {
                // The result is forwarded with code 200, RESULT_OK and null data only when the
                // container's current fragment is a ProductInfoFragment.
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is ProductInfoFragment) fragment.onActivityResult(200, Activity.RESULT_OK, null)
            }
        }
    }
}
