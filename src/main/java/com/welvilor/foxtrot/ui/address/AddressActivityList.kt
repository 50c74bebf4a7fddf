/*
 * Lets the user pick a delivery address or a pickup store and records the choice in preferences
 * and in a companion LiveData that other screens read. Two panes swap through titleText and
 * subtitleText: a list of saved delivery addresses, loaded from the server for users with a stored
 * id or built from the single stored address otherwise, and a store carousel whose pages stay in
 * step with markers on a Mapbox map. Choosing an item runs a chain of view-model calls.
 * findAddress resolves a store and region, getOrder can create a cart, updateCart can switch the
 * order type, and applySelectedAddress writes preferences and moves an existing cart with
 * setCartStore before the screen finishes. Without a stored user id the flow runs through Places
 * Autocomplete and geocoding, and stores an address with id -1. A main-looper handler holds the
 * delayed close of the removal dialog and is cleared in onDestroy.
 */
package com.welvilor.foxtrot.ui.address

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.ResourceObserver2
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ItemLayoutBinding
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.ChangeStore
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.util.*
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import timber.log.Timber
import com.mapbox.mapboxsdk.geometry.LatLng as MapboxLatLng

/**
 * Listens for address clicks and edits from AddressListAdapter, swipe deletes from SwipeCallback,
 * and store taps and page clicks from PickUpStoreAdapter. Each of these feeds into
 * selectAddressItem, onSwipeDelete or the pager.
 */
class AddressActivityList : BaseBindingActivity<ItemLayoutBinding>(),
    AddressListAdapter.AddressClickListener, SwipeCallback.SwipeDeleteListener,
    PickUpStoreAdapter.StoreActionListener {

    /**
     * Left empty because views are set up in onCreate and the setup methods through the inherited
     * binding.
     */
    override fun setupBinding(binding: ItemLayoutBinding) {
    }

    override fun getLayoutResId(): Int = R.layout.activity_address

    /**
     * Replaced with a new instance on every list load. For users without an id it holds zero or
     * one row.
     */
    lateinit var adapter: AddressListAdapter
    /**
     * Filled by readIsFromExtra from the "is_from" extra, or "" when the extra is missing. It must
     * be set before setupToggleButtons and the branches in onCreate read it, or the lateinit
     * access throws.
     */
    private lateinit var isFrom: String
    /**
     * Stays null until the getMapAsync callback in showStoreMarkers runs. Until then, page changes
     * and moveMapToMarker skip all camera work.
     */
    private var mapboxMap: MapboxMap? = null
    lateinit var addressViewModel: AddressViewModel
    /**
     * The marker currently drawn with the black pin. showStoreMarkers resets it to null whenever
     * it rebuilds the markers.
     */
    private var selectedMarker: Marker? = null
    /**
     * Rebuilt on each showStoreMarkers call, with one entry per store in list order.
     */
    lateinit var markerList: ArrayList<MarkerOptions>
    /**
     * Assigned only when a server list load succeeds. onSwipeDelete indexes it by adapter
     * position, so it has to stay in the same order as the adapter's rows.
     */
    lateinit var addressList: List<AddressesModel.Address>
    /**
     * Bound to the main looper so the posted dialog dismiss and finish run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * readIsFromExtra runs first because setupToggleButtons and the branches below depend on
     * isFrom. onResume calls setupAddressList again, so the list also refreshes each time the
     * screen comes back from the add or edit screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIsFromExtra()
        setupToggleButtons()
        setupAddressList()
        setupClickListeners()
        setupPageTransformer()


        // The error paths later log through this field with ?., so they skip logging when it is
        // null.
        firebaseAnalytics = Firebase.analytics

        with(binding) {

            // Drawer mode is for managing addresses. It shows the add-address row and a leading
            // back arrow, and it hides headerLayout. setupToggleButtons leaves the pane toggles
            // untouched in this mode.
            if (isFrom == HomeActivity.IS_FROM_DRAWER) {
                toolbarTitleText.text = resources.getString(R.string.addresses)
                headerBinding.addAddressLayout.visibility = View.VISIBLE
                headerBinding.addAddressPickerLayout.visibility = View.GONE
                leadingImage.visibility = View.VISIBLE
                trailingImage.visibility = View.GONE
                leadingImage.setOnClickListener {
                    onBackPressed()
                }
                headerBinding.addAddressLayout.setOnClickListener {
                    navigationController.openAddAddress(this@AddressActivityList)
                }
                if (isFrom == HomeActivity.IS_FROM_DRAWER){
                    headerLayout.hide()
                }
            } else if (isFrom == HomeActivity.IS_FROM_HOME) {
                toolbarTitleText.text = ""
                headerBinding.addAddressLayout.visibility = View.GONE
                headerBinding.addAddressPickerLayout.visibility = View.VISIBLE
                dividerView.visibility = View.GONE
                // The bottom margin is 8dp converted to pixels. For example, on a screen with
                // density 2.0 it becomes 16px.
                headerLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                    topMargin = 0
                    bottomMargin = DensityUtils.dpToPx(8f, this@AddressActivityList).toInt()
                }
                leadingImage.visibility = View.GONE
                trailingImage.visibility = View.VISIBLE
                trailingImage.setOnClickListener {
                    onBackPressed()
                }
                headerBinding.addAddressPickerLayout.setOnClickListener {
                    // With a stored user id the row opens the add-address screen. Without one it
                    // opens Places Autocomplete, and the result comes back through
                    // onActivityResult.
                    if (prefUtils.user?.id != null) {
                        navigationController.openAddAddress(this@AddressActivityList)
                    } else {
                        startAutocomplete()
                    }
                }
            }
        }
    }

    /**
     * Removing every callback and message stops a pending postDelayed dismiss from calling
     * setResult and finish after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null) // cleanup
    }

    /**
     * Keeping three pages attached on each side gives the transformer neighbouring cards to draw.
     * The page listener it registers keeps the map in step with the pager.
     */
    private fun setupPageTransformer() {
        with(binding.emptyStateBinding.pickUpStorePager) {
            setPageTransformer(StoreCarouselPageTransformer())
            offscreenPageLimit = 3
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * Property initialisers run while the object is constructed, before onCreate, so this object
     * already exists when setupPageTransformer registers it. Once scrolling settles, it finds the
     * marker whose title is the current page index. For example, page 2 matches the marker titled
     * "2", because showStoreMarkers sets each title to its store's position.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE){
                val selectedIndex = binding.emptyStateBinding.pickUpStorePager.currentItem
                val targetMarker = mapboxMap?.markers?.lastOrNull { marker ->
                    marker.title.equals(selectedIndex.toString(), ignoreCase = true)
                }

                if (targetMarker != null){
                    moveMapToMarker(targetMarker)
                }
            }
        }
    }

    /**
     * The camera animates to the marker at zoom 11 over 1000 ms whenever a map is present, even if
     * the marker is already selected. The icon swap that follows is skipped in that case.
     */
    private fun moveMapToMarker(marker: Marker) {

        mapboxMap?.let {
            val cameraPosition = CameraPosition.Builder()
                .target(marker.position)
                .zoom(11.0)
                .build()
            it.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000)
        }

        // Markers are matched by title, which holds the page index, so the same store counts as
        // selected even if it is a different Marker object.
        if (selectedMarker != null && selectedMarker?.title?.equals(marker.title, ignoreCase = true) == true){
            return
        }

        // The previously selected marker goes back to the white pin before the new one turns
        // black, so at most one black pin is shown.
        selectedMarker?.let {
            val unselectedIcon = getResizedIcon(this, R.drawable.ic_logo_pin_white, 90, 100)
            it.icon = unselectedIcon
        }

        val selectedIcon = getResizedIcon(this, R.drawable.ic_logo_pin_black, 90, 100)
        marker.icon = selectedIcon
        selectedMarker = marker
    }

    /**
     * showLoading dims the screen before reloading. Users without an id get hideLoading straight
     * away from setupAddressList, while others wait for the list callback to hide it on success or
     * error.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        setupAddressList()
    }

    /**
     * Handles results from two sources: the Places Autocomplete request, and request code 101,
     * which carries an is_deleted extra. A cancelled autocomplete, where resultCode is not
     * RESULT_OK, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == autocompleteRequestCode) {
            if (resultCode == RESULT_OK) {
                // place is null when no data came back. A place missing either its coordinates or
                // its address text falls through to the generic error snackbar.
                val place = data?.let { Autocomplete.getPlaceFromIntent(it) }

                if (place?.latLng != null && place.address != null) {
                    geocodeLatLng(place.latLng!!, place.address!!)
                    return
                }

                val message = getString(R.string.error_setting_address)
                showError(message)
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {

            if (data != null){
                // The removal dialog is shown only when the is_deleted flag is true.
                if (data.extras?.getBoolean("is_deleted")!!) {
                    showAddressRemovedDialog(resources.getString(R.string.address_removed))
                }
            }
        }
    }

    /**
     * Shows a custom dialog with the message, then after 1000 ms closes it and finishes with
     * RESULT_OK and the original intent. The delayed step runs through handler, so onDestroy can
     * cancel it.
     */
    private fun showAddressRemovedDialog(message: String) {
        // Create a custom AlertDialog
        val builder = AlertDialog.Builder(this@AddressActivityList)
        val inflater = LayoutInflater.from(this@AddressActivityList)
        val dialogView = inflater.inflate(R.layout.dialog_delivery_address_sucess, null)

        // Find and set the custom message
        val messageTextView = dialogView.findViewById<View>(R.id.tvMessage) as TextView
        messageTextView.text = message

        // Set the custom dialog view
        builder.setView(dialogView)

        // Create and show the dialog
        val alertDialog = builder.create()
        alertDialog.show()

        // Automatically dismiss the dialog after one second
        handler.postDelayed({
            alertDialog.dismiss()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, 1000)
    }

    /**
     * The place's address text travels along unchanged as the display text, while only the
     * coordinates are geocoded. On failure, currentAddress goes back to the delivery_or_pickup
     * placeholder, and showError falls back to generic text if the message is null.
     */
    private fun geocodeLatLng(latLng: LatLng, address: String) {
        addressViewModel.geocodeLocation(latLng)
            .observe(this, object : ResourceObserver2<Address>() {

                override fun onLoading() { }

                override fun onSuccess(data: Address) {
                    saveGeocodedAddressFromLatLng(address, data)
                }

                override fun onError(error: Exception?, message: String?) {
                    if (error != null) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(error)
                    }
                    prefUtils.currentAddress = getString(R.string.delivery_or_pickup)
                    showError(message)
                }
            })
    }

    /**
     * The lookup key is the place text, a space, and the geocoded postal code, so place text "A,
     * B" with postal code P becomes "A, B P". Status 1 passes only the text before the first
     * comma, here "A", to saveGeocodedAddress. Any other status opens the out-of-range dialog.
     */
    private fun saveGeocodedAddressFromLatLng(type: String, address: Address) {
        addressViewModel.findAddress(type + " " + address.postalCode)
            .observe(this, object : ResourceObserver<AddressMapping>() {

                override fun onLoading() { }

                override fun onSuccess(data: AddressMapping?, message: String?) {
                    if (data?.status == 1) {
                        saveGeocodedAddress(data, type.split(',')[0], address)
                    } else {
                        showOutOfRangeDialog()
                    }
                }

                override fun onUnauthorized() { }

                override fun onError(error: ApiException) {
                    showError(error.apiMessage)
                }
            })
    }

    private fun readIsFromExtra() {
        intent?.let { intent ->
            isFrom = intent.getStringExtra("is_from") ?: ""
        }
    }

    @SuppressLint("InflateParams")
    private fun showCitySelector(){
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = bottomSheetDialog.layoutInflater.inflate(
            R.layout.select_city_layout,
            null
        )
        bottomSheetDialog.setContentView(view)
        view.findViewById<LinearLayout>(R.id.chicago)?.setOnClickListener {
            selectCity(1)
            bottomSheetDialog.dismiss()
        }

        view.findViewById<LinearLayout>(R.id.dallas)?.setOnClickListener {
            selectCity(2)
            bottomSheetDialog.dismiss()
        }

        view.findViewById<LinearLayout>(R.id.dc)?.setOnClickListener {
            selectCity(3)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Each call observes a new LiveData from the view model. The callback sets the city label and
     * fills the store pager.
     */
    private fun selectCity(cityId: Int){
        addressViewModel.selectCity(cityId).observe(this, createCityCallback(cityId))
    }

    /**
     * Writes the chosen address, order type, display text and coordinates to preferences and posts
     * the mapping to selectedAddressLive. It then either moves the existing cart to the new store
     * or finishes. For example, with preferences storeId 4, mapping storeId 7 and a non-empty
     * cartId, it calls updateCartAddress(7, region, cartId). With storeId 4 on both sides it
     * finishes straight away.
     */
    private fun applySelectedAddress(
        type: String,
        address: AddressesModel.Address?,
        addressType: String,
        addressMapping: AddressMapping
    ) {
        address?.let {
            // selectItemOnServer is called before prefUtils.address is overwritten, so the check
            // compares against the previously stored id.
            if (prefUtils.address?.id != it.id){
                selectItemOnServer(it.id)
            }
            prefUtils.address = it
        } ?: run {
            prefUtils.address = null
        }

        prefUtils.addressType = addressType
        // For pickup, the display text is the store name that onPickUpClick put in address2, and
        // it stays unchanged when address2 is null. For delivery it is the type text.
        if (addressType == "pickup") {
            address?.address2?.let { selectedAddress ->
                prefUtils.currentAddress = selectedAddress
            }
        } else {
            prefUtils.currentAddress = type
        }

        val lat = addressMapping.lat
        val lng = addressMapping.lon
        if (lat != null && lng != null) {
            prefUtils.latLng = LatLng(lat.toDouble(), lng.toDouble())
        }
        // postValue hands the mapping to observers on the main thread later, not during this call.
        selectedAddressLive.postValue(addressMapping)

        val newStoreId = addressMapping.storeId
        if ((newStoreId == null || prefUtils.storeId != newStoreId) && prefUtils.cartId.isNotEmpty()) {
            // If the mapping has no storeId or regionId, the method returns here without
            // finishing, and the screen stays open.
            val storeId = addressMapping.storeId ?: return
            val regionId = addressMapping.regionId ?: return
            updateCartAddress(storeId, regionId, prefUtils.cartId)
        } else {
            finish()
        }
    }

    /**
     * Sends the new default address to the server only for logged-in users, and ignores the result
     * when it succeeds. A failure is logged to Timber and to analytics with the address id. An
     * unauthorized reply opens the session-expired dialog.
     */
    private fun selectItemOnServer(id: Int){
        if (prefUtils.isUserLoggedIn()){
            addressViewModel.updateAddress(prefUtils.userId, id).observe(
                this, object : ResourceObserver<BaseResponse>() {

                    override fun onLoading() { }

                    override fun onSuccess(data: BaseResponse?, message: String?) { }

                    override fun onUnauthorized() {
                        showSessionExpiredDialog()
                    }

                    override fun onError(error: ApiException) {
                        Timber.e(error)
                        firebaseAnalytics?.logEvent("select_item", Bundle().apply {
                            putInt("item_id", id)
                        })
                    }
                }
            )
        }
    }

    /**
     * Central dispatcher for a selection. Without both ids, it looks the address up by
     * "address1/zip5", and the callback comes back here with the resolved ids. With ids, no cart,
     * and a logged-in user, it fetches an order so a cart exists first. Otherwise it either
     * switches the order type on the server or applies the address directly.
     */
    private fun selectAddressItem(
        type: String,
        address: AddressesModel.Address,
        from: String = "delivery",
        storeId: Int? = null,
        regionId: Int? = null
    ) {

        // Combines the passed ids with the address's own coordinates. Only the branch that already
        // has ids uses it.
        val addressMapping = AddressMapping(storeId, regionId, address.lat, address.lon)
        try {
            if (storeId == null || regionId == null){
                val addressKey = "${address.address1}/${address.zip5}"
                addressViewModel.findAddress(addressKey).observe(
                    this, createAddressSelectCallback(
                        type, address, from)
                )
            }else{
                if (prefUtils.cartId.isBlank() && prefUtils.isUserLoggedIn()) {
                    // Addresses with id -1, such as the geocoded one from saveGeocodedAddress, or
                    // addresses without a region are dropped here without any message.
                    if (address.id == -1 || address.region == null) {
                        return
                    }
                    prefUtils.cartId = ""
                    val userId = prefUtils.user?.id ?: return
                    addressViewModel.getOrder(userId)
                        .observe(
                            this, createStoreCallback(
                                type, address, from
                            )
                        )
                } else {
                    // The cart's order type is changed on the server only when it differs from the
                    // stored type and the user is logged in. Otherwise the address is applied
                    // locally.
                    if (isDifferentFromCurrentType(from) && prefUtils.isUserLoggedIn()) {
                        submitAddressSelection(type, address, from, addressMapping)
                    } else {
                        applySelectedAddress(type, address, from, addressMapping)
                    }
                }
            }
        } catch (e: NullPointerException) {
            firebaseAnalytics?.logEvent("select_item", Bundle().apply {
                putString("item_id", type)
                putSerializable("items", address)
                putInt("storeId", storeId ?: -1)
                putInt("regionId", regionId ?: -1)
            })
            showOutOfRangeDialog()
        }
    }

    /**
     * Asks the server to switch the current cart and store to addressType. On status 1 it applies
     * the order type the server returns, which can differ from the one requested. Otherwise it
     * shows errorText in a snackbar anchored on footerLayout.
     */
    private fun submitAddressSelection(
        type: String,
        address: AddressesModel.Address?,
        addressType: String,
        addressMapping: AddressMapping
    ) {
        addressViewModel.updateCart(addressType, prefUtils.cartId, prefUtils.storeId)
            .observe(this, object : ResourceObserver<ModularCartModel>() {

                override fun onLoading() { }

                override fun onSuccess(data: ModularCartModel?, message: String?) {
                    if (data?.status == 1) {
                        prefUtils.addressType = data.cart.orderType
                        applySelectedAddress(
                            type,
                            address,
                            data.cart.orderType,
                            addressMapping
                        )
                    } else data?.errorText?.let {
                        val exception = ApiException(it)
                        Timber.e(exception)
                        showSnackbar(it, binding.footerLayout)
                    }
                }

                override fun onUnauthorized() {
                    showSessionExpiredDialog()
                }

                override fun onError(error: ApiException){
                    Timber.e(error)
                    showSnackbar(error.apiMessage, binding.footerLayout)
                }
            })
    }

    /**
     * Compares against the stored type. For example, a stored "delivery" and a new "pickup" make
     * this true.
     */
    private fun isDifferentFromCurrentType(newType: String): Boolean =
        prefUtils.addressType != newType

    /**
     * Used by the autocomplete path. It stores a delivery address with id -1 built from the
     * geocoded result, sets the store from the mapping, and finishes without touching the cart.
     * The !! expects a status-1 mapping to carry a storeId and throws if it does not.
     */
    private fun saveGeocodedAddress(
        addressMapping: AddressMapping,
        type: String,
        address: Address
    ) {
        with(prefUtils) {
            addressType = "delivery"
            storeId = addressMapping.storeId!!
            currentAddress = type
        }
        prefUtils.address = AddressesModel.Address(
            id = -1,
            lat = address.latitude.toString(),
            lon = address.longitude.toString(),
            region = addressMapping.regionId,
            nickname = "",
            deliveryName = "",
            address1 = type,
            address2 = "",
            city = address.locality,
            state = StateAbbreviations.lookup(address.adminArea).abbreviation,
            zip5 = address.postalCode,
            phone = "",
        )

        // The mapping's regionId goes into selectedCity, which the pickup pane reads as its city
        // id.
        addressViewModel.selectedCity.value = addressMapping.regionId
        selectedAddressLive.postValue(addressMapping)
        finish()
    }

    /**
     * titleText switches to the delivery pane with the saved-address list, and subtitleText
     * switches to the pickup pane with its store pager. Each tap swaps the two pill colours and
     * shows the matching pane.
     */
    private fun setupClickListeners(){
        with(binding){

            titleText.setOnClickListener {
                titleText.backgroundTintList = getColorStateList(R.color.text_color_black)
                subtitleText.backgroundTintList = getColorStateList(R.color.bg_light_grey_perk)
                titleText.setTextColor(resources.getColor(android.R.color.white))
                subtitleText.setTextColor(resources.getColor(R.color.text_color_black))

                emptyStateBinding.root.hide()
                headerBinding.root.show()
            }

            // Every tap on the pickup side reloads stores for the current city. A selectedCity
            // value other than 1, 2 or 3 matches no branch, and nothing is loaded.
            subtitleText.setOnClickListener {
                titleText.backgroundTintList = getColorStateList(R.color.bg_light_grey_perk)
                subtitleText.backgroundTintList = getColorStateList(R.color.text_color_black)
                titleText.setTextColor(getColor(R.color.text_color_black))
                subtitleText.setTextColor(getColor(android.R.color.white))

                emptyStateBinding.root.show()
                headerBinding.root.hide()

                // Default to the first city when none has been chosen yet
                when (addressViewModel.selectedCity.value ?: 1) {
                    1 -> {
                        emptyStateBinding.cityTextView.text = getString(R.string.chicago)
                        selectCity(1)
                    }
                    2 -> {
                        emptyStateBinding.cityTextView.text = getString(R.string.dallas)
                        selectCity(2)
                    }
                    3 -> {
                        emptyStateBinding.cityTextView.text = getString(R.string.washington_dc)
                        selectCity(3)
                    }
                }
            }

            // Opens the bottom sheet whose rows call selectCity directly.
            emptyStateBinding.citySelectorLayout.setOnClickListener { showCitySelector() }
        }
    }

    /**
     * Users with a stored id load their addresses from the server, and the loader is shown only
     * while the list is still empty. Everyone else sees the single address from preferences, or an
     * empty list, and the loader is hidden at once.
     */
    private fun setupAddressList() {

        val headerBinding = binding.headerBinding
        if (prefUtils.user?.id != null) {
            if (headerBinding.addressRecyclerView.childCount == 0) {
                showLoading()
            }
            addressViewModel.getStoreAddressList(prefUtils.userId)
                .observe(this, createAddressListCallback())
        } else {
            val addresses = prefUtils.address?.let { listOf(it) } ?: run { emptyList() }
            adapter = AddressListAdapter(AddressesModel(addresses), this)
            headerBinding.addressRecyclerView.adapter = adapter
            hideLoading()
        }
    }

    /**
     * On success it stores the list, installs a new adapter, and attaches a swipe-to-delete helper
     * to the list. On failure it hides the loader and shows the server text. An unauthorized reply
     * does nothing.
     */
    private fun createAddressListCallback(): ResourceObserver<AddressesModel> {
        val headerBinding = binding.headerBinding
        return object : ResourceObserver<AddressesModel>() {

            override fun onLoading() { }

            override fun onSuccess(data: AddressesModel?, message: String?) {
                if (data?.status == 1) {
                    addressList = data.addresses
                    adapter = AddressListAdapter(data, this@AddressActivityList)
                    with(headerBinding) {
                        addressRecyclerView.adapter = adapter
                        hideLoading()
                        val itemTouchHelper = ItemTouchHelper(createSwipeCallback())
                        itemTouchHelper.attachToRecyclerView(addressRecyclerView)

                        // In delivery mode, any address flagged default_ == 1 that is not the
                        // stored address is resolved and selected, so the server's default
                        // replaces the local choice. For example, with stored id 5 and default id
                        // 9, address 9 is looked up and selected. Each matching address starts its
                        // own request.
                        if (prefUtils.addressType == "delivery"){
                            for (address in addressList){
                                if (address.default_ == 1 &&
                                    prefUtils.address?.id != address.id) {
                                    val addressKey = "${address.address1}/${address.zip5}"
                                    addressViewModel.findAddress(addressKey).observe(
                                        this@AddressActivityList, createAddressSelectCallback(
                                            address.address1, address, "delivery")
                                    )
                                }
                            }
                        }
                    }

                } else {
                    hideLoading()
                    data?.errorText?.let {
                        showSnackbar(it, binding.footerLayout)
                    }
                }
            }

            override fun onUnauthorized() { }

            override fun onError(error: ApiException){
                hideLoading()
                showSnackbar(error.apiMessage, binding.footerLayout)
            }
        }
    }

    /**
     * Outside drawer mode, the delivery pane opens when currentAddress is still the placeholder or
     * the type is delivery. Otherwise the pickup pane opens and starts following the city.
     */
    private fun setupToggleButtons(){
        with(binding){

            if (isFrom != HomeActivity.IS_FROM_DRAWER){
                if (prefUtils.currentAddress == getString(R.string.delivery_or_pickup) ||
                    prefUtils.addressType == "delivery") {

                    titleText.backgroundTintList = getColorStateList(R.color.text_color_black)
                    subtitleText.backgroundTintList = getColorStateList(R.color.bg_light_grey_perk)
                    titleText.setTextColor(getColor(android.R.color.white))
                    subtitleText.setTextColor(getColor(R.color.text_color_black))

                    emptyStateBinding.root.hide()
                    headerBinding.root.show()
                } else {
                    
                    titleText.backgroundTintList = getColorStateList(R.color.bg_light_grey_perk)
                    subtitleText.backgroundTintList = getColorStateList(R.color.text_color_black)
                    titleText.setTextColor(getColor(R.color.text_color_black))
                    subtitleText.setTextColor(getColor(android.R.color.white))

                    emptyStateBinding.root.show()
                    headerBinding.root.hide()
                    observeCityChanges()
                }
            }
        }
    }

    /**
     * The selectedCity observer fires straight away with any value already set and again on each
     * change. It sets the label for 1 to 3 and calls selectCity for every value. The loading
     * LiveData is copied into loadingState.
     */
    private fun observeCityChanges(){

        addressViewModel.selectedCity.observe(this, Observer {
            with(binding.emptyStateBinding){
                when (it) {
                    1 -> { cityTextView.text = getString(R.string.chicago) }
                    2 -> { cityTextView.text = getString(R.string.dallas) }
                    3 -> { cityTextView.text = getString(R.string.washington_dc) }
                }
                selectCity(it)
            }
        })

        addressViewModel.loading.observe(this, Observer {
            addressViewModel.loadingState.set(it)
        })
    }

    /**
     * Makes the footer unclickable and fades it to 0.6 over 300 ms, while the content overlay
     * fades in from 0 to 1 over 500 ms. setListener(null) removes the end listener that
     * hideLoading installs, so the end of the fade-in does not set the overlay to GONE.
     */
    private fun showLoading() {

        with(binding) {
            footerLayout.isClickable = false
            contentFrame.alpha = 0f
            contentFrame.visibility = View.VISIBLE
            footerLayout.animate()
                .alpha(.6f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()

            contentFrame.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(null)
                .start()
        }
    }

    /**
     * Makes the footer clickable again at once and restores its alpha. The overlay fades out over
     * 400 ms and is set to GONE only when the fade ends, so it stops covering the content.
     */
    private fun hideLoading() {

        with(binding) {
            footerLayout.isClickable = true
            contentFrame.animate()
                .alpha(0f)
                .setDuration(400)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(p0: Animator) { }
                    override fun onAnimationEnd(p0: Animator) {
                        contentFrame.visibility = View.GONE
                    }
                    override fun onAnimationCancel(p0: Animator) { }
                    override fun onAnimationRepeat(p0: Animator) { }
                })
                .start()

            footerLayout.animate()
                .alpha(1f)
                .setDuration(500)
                .start()
        }
    }

    /**
     * A store missing its address, name, city, state, zip or region is ignored without any
     * message. The store name goes into address2 because applySelectedAddress shows address2 as
     * the pickup text. If store.id is null, selectAddressItem gets no storeId and looks the store
     * up by address instead.
     */
    override fun onPickUpClick(store: StoresModel.StoreInfo) {
        val storeAddress = store.address ?: return
        val storeName = store.name ?: return
        val storeCity = store.city ?: return
        val storeState = store.state ?: return
        val storeZip = store.zip ?: return
        val storeLat = store.lat
        val storeLng = store.lon
        val storeRegionId = store.regionId ?: return

        val address = AddressesModel.Address(
            id = store.id ?: -1,
            lat = storeLat.toString(),
            lon = storeLng.toString(),
            region = storeRegionId,
            nickname = "",
            deliveryName = "",
            address1 = storeAddress,
            address2 = storeName,
            city = storeCity,
            state = storeState,
            zip5 = storeZip,
            phone = "",
            notes = "",
            default_ = 0
        )
        selectAddressItem(storeAddress, address, "pickup", store.id, store.regionId)
    }

    /**
     * Changing the page triggers pageChangeListener, which moves the map once scrolling settles.
     */
    override fun onItemClick(position: Int) {
        binding.emptyStateBinding.pickUpStorePager.currentItem = position
    }

    /**
     * A null store list counts as empty. An empty list hides the pager and map and shows
     * noDataLayout. Markers are drawn only when stores exist.
     */
    fun showPickupStores(data: StoresModel) {
        with(binding.emptyStateBinding) {
            val stores = data.storeList ?: arrayListOf()
            if (stores.isNotEmpty() && stores.size != 0) {
                noDataLayout.hide()
                pickUpStorePager.show()
                mapView.show()
                val storeAdapter = PickUpStoreAdapter(stores, this@AddressActivityList, this@AddressActivityList)
                pickUpStorePager.adapter = storeAdapter
                showStoreMarkers(data)
            } else {
                noDataLayout.show()
                pickUpStorePager.hide()
                mapView.hide()
            }
        }
    }

    /**
     * Each marker's title is its store's page index as text, starting at 0, so marker "3" belongs
     * to page 3.
     */
    private fun showStoreMarkers(data: StoresModel) {
        val pickUpStoreBinding = binding.emptyStateBinding
        markerList = ArrayList()
        selectedMarker = null
        // Marker titles hold the store's page index so a tap can select the matching page
        var index = 0
        for (store in data.storeList.orEmpty()) {
            markerList.add(
                MarkerOptions()
                    .position(MapboxLatLng(store.lat, store.lon))
                    .title(index.toString())
                    .icon(applicationContext?.let {
                        getResizedIcon(it, R.drawable.ic_logo_pin_white, 90, 100)
                    })
            )
            index++
        }
        // clear removes markers from an earlier city before the new ones are added. markers[0] is
        // valid because showPickupStores calls this only for a non-empty list. Returning true from
        // the tap listener marks the event as handled.
        pickUpStoreBinding.mapView.getMapAsync { map ->
            map.clear()
            mapboxMap = map
            map.setStyle(Style.Builder().fromUri(Style.LIGHT)) { }
            map.addMarkers(markerList)
            moveMapToMarker(map.markers[0])
            map.setOnMarkerClickListener { marker ->
                moveMapToMarker(marker)
                pickUpStoreBinding.pickUpStorePager.currentItem = marker.title.toInt()
                true
            }
        }
    }

    /**
     * Continues a selection once a cart exists. On status 1 it saves the cart id and order type
     * and resolves the address again. Because a cart now exists, that lookup leads to
     * selectAddressItem with ids instead of another getOrder. On status 0 it clears the cart and,
     * for users with an id, reloads the current store address, handled again by this callback.
     * Errors are only logged.
     */
    private fun createStoreCallback(
        docSnapshotString: String,
        address: AddressesModel.Address,
        addressType: String
    ): ResourceObserver<ModularCartModel> {

        return object : ResourceObserver<ModularCartModel>() {

            override fun onLoading() { }

            override fun onSuccess(data: ModularCartModel?, message: String?) {
                when {
                    data?.status == 1 -> {
                        val cartId = data.cart.id
                        prefUtils.cartId = cartId
                        prefUtils.addressType = data.cart.orderType
                            val addressKey = "${address.address1}/${address.zip5}"
                            addressViewModel.findAddress(addressKey).observe(
                                this@AddressActivityList,
                                createAddressSelectCallback(
                                    docSnapshotString, address, data.cart.orderType
                                ))
                    }

                    // When the server reports status 0, the cart counter and cart id are reset
                    // before the reload. Any errorText is shown in a snackbar.
                    data?.status == 0 -> {
                        prefUtils.cartCounter = 0
                        prefUtils.cartId = ""
                        prefUtils.user?.id?.let {
                            addressViewModel.loadStoreAddress(prefUtils.storeId, null, addressType)
                                .observe(this@AddressActivityList, createStoreCallback(
                                    docSnapshotString, address, addressType))
                        }
                        data.errorText?.let {
                            if (data.errorCode == 12){
                                showSnackbar(it, binding.footerLayout)
                            }else {
                                showSnackbar(it, binding.footerLayout)
                            }
                        }
                    }
                    else -> {
                        data?.errorText?.let {
                            showSnackbar(it, binding.footerLayout)
                        }
                    }
                }
            }

            override fun onUnauthorized() { }

            override fun onError(error: ApiException){
                Timber.e(error)
            }
        }
    }

    /**
     * Moves the cart to storeId. On status 1 it updates the user's preferred region if that
     * changed, then saves the store. If items were removed as a list, it returns their titles in a
     * "cart_items" extra and finishes with RESULT_OK. With no removed items it simply finishes.
     */
    private fun updateCartAddress(storeId: Int, regionId: Int, cartId: String) {
        addressViewModel.setCartStore(storeId, cartId)
            .observe(this, object : ResourceObserver<ChangeStore>() {

                override fun onLoading() { }

                override fun onSuccess(data: ChangeStore?, message: String?) {
                    when {
                        data?.status == 1 -> {
                            val newRegionId = regionId
                            if (prefUtils.user?.preferredRegion != newRegionId) {

                                val user = prefUtils.user
                                // The edited user is saved back to preferences and sent to the
                                // server with an observer that ignores the result.
                                user?.preferredRegion = newRegionId

                                user?.let {
                                    prefUtils.user = it
                                }

                                user?.id?.let { id ->
                                    addressViewModel.selectAddress(user, id).observe(this@AddressActivityList, Observer { })
                                }
                            }

                            prefUtils.storeId = storeId

                            if (data.wereItemsRemoved){
                                if (data.itemsRemoved is List<*>){
                                    // Serialising and parsing again with this TypeToken turns the
                                    // list's elements, whatever their runtime type, into
                                    // ChangeStore.ItemsRemoved objects.
                                    val listType = object : TypeToken<List<ChangeStore.ItemsRemoved>>() {}.type
                                    val itemListString = Gson().toJson(data.itemsRemoved)

                                    val itemRemoved: List<ChangeStore.ItemsRemoved> =
                                        GsonBuilder().create().fromJson(itemListString, listType)

                                    // joinToString uses ", " as the separator, and a null title
                                    // adds an empty entry. For example, titles "A", null and "B"
                                    // give "A, , B".
                                    val commaSeparatedString = itemRemoved.joinToString {
                                        it.title ?: ""
                                    }

                                    val intent = Intent().apply {
                                        putExtra("cart_items", commaSeparatedString)
                                    }
                                    
                                    setResult(RESULT_OK, intent)
                                    finish()
                                    return
                                }
                            } else {
                                finish()
                                return
                            }
                            // This is reached only when items were reported removed but
                            // itemsRemoved is not a List.
                            onBackPressed()
                        }

                        // Error code 12 closes the screen with onBackPressed instead of showing a
                        // message.
                        data?.errorCode == 12 -> {
                            onBackPressed()
                        }

                        else -> {
                            data?.errorText?.let {
                                Timber.e(ApiException(it))
                                showSnackbar(it, binding.footerLayout)
                            }
                        }
                    }
                }

                override fun onUnauthorized() {
                    showSessionExpiredDialog()
                }

                override fun onError(error: ApiException){
                    Timber.e(error)
                }
            }
            )
    }

    /**
     * Builds the result handler for one city's stores. City id 1 or 2 gets its own label, and any
     * other id is labelled as Washington DC. A failed status shows the message only when one is
     * present.
     */
    private fun createCityCallback(cityId: Int): ResourceObserver<StoresModel> {

        return object : ResourceObserver<StoresModel>() {

            override fun onLoading() { }

            override fun onSuccess(data: StoresModel?, message: String?) {
                with(binding.emptyStateBinding) {
                    if (data?.status == 1) {
                        val resId: Int = when (cityId) {
                            1 -> {
                                R.string.chicago
                            }
                            2 -> {
                                R.string.dallas
                            }
                            else -> {
                                R.string.washington_dc
                            }
                        }

                        cityTextView.text = getString(resId)
                        showPickupStores(data)
                    } else {
                        message?.let {
                            showSnackbar(it, binding.footerLayout)
                        }
                    }
                }
            }

            override fun onUnauthorized() {
                showSessionExpiredDialog()
            }

            override fun onError(error: ApiException){
                with(binding.emptyStateBinding) {
                    showSnackbar(error.apiMessage, binding.footerLayout)
                }
            }
        }
    }

    /**
     * Handles the result of a findAddress lookup. On status 1 without a cart, for a user with an
     * id, it fetches an order first through createStoreCallback. Otherwise it calls
     * selectAddressItem again with the resolved store and region. Only the exact text "Address out
     * of range" opens the dialog. Other errors are logged and shown, and a null errorText shows
     * nothing.
     */
    private fun createAddressSelectCallback(
        type: String,
        address: AddressesModel.Address,
        from: String
    ) = object : ResourceObserver<AddressMapping>() {

        override fun onLoading() { }

        override fun onSuccess(data: AddressMapping?, message: String?) {
            if (data?.status == 1) {
                if (prefUtils.cartId.isBlank() && prefUtils.user?.id != null) {
                    prefUtils.cartId = ""
                    prefUtils.user?.id?.let {
                        addressViewModel.getOrder(it)
                            .observe(this@AddressActivityList, createStoreCallback(
                                type, address, from
                            ))
                    }
                } else {
                    selectAddressItem(
                        type,
                        address,
                        from,
                        data.storeId,
                        data.regionId
                    )
                }
            } else data?.errorText?.let {
                if (it == "Address out of range"){
                    showOutOfRangeDialog()
                }else {
                    val exception = ApiException(it)
                    Timber.e(exception)
                    showSnackbar(it, binding.footerLayout)
                }
            }
        }

        override fun onUnauthorized() { }

        override fun onError(error: ApiException){
            Timber.e(error)
        }
    }

    /**
     * The positive button is created with no listener. An explicit dismiss is attached to it once
     * the dialog is shown, because getButton returns the button only after that point.
     */
    fun showOutOfRangeDialog(){
        val alertDialog = AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(getString(R.string.out_of_range))
            .setMessage(R.string.out_of_range_message)
            .setPositiveButton(getString(R.string.ok), null)
            .create()

        alertDialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as AlertDialog
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener { dialog.dismiss() }
        }
        alertDialog.show()
    }

    /**
     * Without a login, editing starts Places Autocomplete, so the stored address is replaced
     * through geocoding.
     */
    override fun onAddressEdit(address: AddressesModel.Address) {

        if (prefUtils.isUserLoggedIn()) {
            navigationController.openEditAddress(this, address)
        }else{
            startAutocomplete()
        }
    }

    /**
     * A delivery selection carries no ids, so it always starts with the findAddress lookup.
     * address1 becomes the display text, which removeAddress later compares against.
     */
    override fun onAddressSelected(selectedAddress: AddressesModel.Address) =
        selectAddressItem(
            selectedAddress.address1,
            selectedAddress, "delivery"
        )

    /**
     * Passes 0 and ItemTouchHelper.LEFT along with this activity as the delete listener.
     */
    fun createSwipeCallback(): ItemTouchHelper.SimpleCallback =
        SwipeCallback(0, ItemTouchHelper.LEFT, this)

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back. Its buttons are fetched
     * after show because they exist only then. notifyDataSetChanged runs right away and redraws
     * the swiped row, so Cancel leaves the list as it was. Delete reads addressList at that
     * position when it is pressed and removes the address on the server.
     */
    override fun onSwipeDelete(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
        position: Int
    ) {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.delete_dialog_message))
            .setCancelable(false)
            .setPositiveButton(
                resources.getString(R.string.delete)
            ) { _, _ ->
                addressList[position].let {
                    removeAddress(it.id, it.address1)
                }
            }
            .setNegativeButton(
                resources.getString(R.string.cancel)
            ) { dialog, _ -> dialog.cancel() }

        val alertDialog = builder.create().apply {
            setTitle(resources.getString(R.string.confirm_delete))
            show()
        }

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            isAllCaps = false
        }

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            isAllCaps = false
        }

        binding.headerBinding.addressRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Sends the address id with the user id through loadDeliveryOptions. On success it reloads the
     * list. If the removed address1 matches currentAddress, ignoring case, currentAddress goes
     * back to the placeholder.
     */
    private fun removeAddress(id: Int, address: String) {

        with(addressViewModel) {
            loadDeliveryOptions(prefUtils.userId, id)
                .observe(this@AddressActivityList, object : ResourceObserver<JsonObject>(){

                    override fun onLoading() { }

                    override fun onUnauthorized() {
                        showSessionExpiredDialog()
                    }

                    override fun onError(error: ApiException) {
                        Timber.e(error)
                        showSnackbar(error.apiMessage, binding.footerLayout)
                    }

                    override fun onSuccess(data: JsonObject?, message: String?) {
                        setupAddressList()

                        if (address.equals(prefUtils.currentAddress, ignoreCase = true)) {
                            prefUtils.currentAddress = getString(R.string.delivery_or_pickup)
                        }
                    }
                })
        }
    }

    /**
     * Shows the message, or the generic address error when the message is null, in a snackbar
     * anchored on footerLayout.
     */
    fun showError(message: String?) {
        var errorMessage = message
        if (errorMessage == null) {
            errorMessage = getString(R.string.error_setting_address)
        }
        showSnackbar(errorMessage, binding.footerLayout)
    }

    /**
     * newIntent puts isFrom under "is_from", the key readIsFromExtra reads.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context, isFrom: String): Intent {
            return Intent(context, AddressActivityList::class.java)
                .putExtra("is_from", isFrom)
        }

        /**
         * Lives in the companion, so it outlives the activity. applySelectedAddress and
         * saveGeocodedAddress post to it, and it keeps the last mapping, which new observers
         * receive when they start observing.
         */
        val selectedAddressLive = MutableLiveData<AddressMapping>()

        /** The same LiveData under the names other screens read it by. */
        @JvmStatic
        fun selectedAddressLive() = selectedAddressLive
        @JvmStatic
        fun instance() = selectedAddressLive
        /**
         * Returns the same LiveData instance as the two functions above.
         */
        val selectedAddress get() = selectedAddressLive
    }

}
