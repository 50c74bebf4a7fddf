package com.welvilor.foxtrot.ui.onboarding.signup

import android.content.Context
import android.location.Address
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.ResourceObserver2
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.SignupBinding
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.util.StateAbbreviations
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.logError
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Properties
import timber.log.Timber

/**
 * Takes a typed address, checks it against the service region mapping, reverse geocodes the match
 * and stores the result in preferences before the host activity is told.
 */
class EnterAddressFragment : BaseBindingFragment<SignupBinding>() {

    /**
     * Listener to notify parent Activity when address selected and verification
     * completed.
     */
    interface EnterAddressFragmentListener {
        /**
         * Called only after the address and its store and region data have been written to
         * preferences.
         */
        fun onAddressSaved()
        /**
         * Called when the mapping lookup returns no data or a status other than 1.
         */
        fun onAddressNotFound()
    }

    /** The name hosts implement the listener under. */
    interface EnterAddressListener : EnterAddressFragmentListener

    /**
     * To be set in [onAttach] and unset to null in [onDetach].
     */
    private var listener: EnterAddressFragmentListener? = null

    /**
     * Must be assigned before the view is bound, since bindLayout and initPlaces read it.
     */
    lateinit var signUpViewModel: SignUpViewModel
    private var primaryText: String? = null
    private val primaryTexts = mutableMapOf<String, String>()

    /**
     * Client used to fetch the autocomplete suggestion list.
     */
    var placesClient: PlacesClient? = null
        private set

    override fun getLayoutId() = R.layout.fragment_enter_address

    override fun bindView(binding: SignupBinding) {
        binding.state = signUpViewModel
        binding.lifecycleOwner = this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; any other host throws at attach time.
        listener = if (context is EnterAddressFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement EnterAddressFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            addressAutoComplete.hideKeyboard()

            // Registers the query observer on viewLifecycleOwner, so this must run from
            // onViewCreated or later.
            initPlaces()

            continueBtn.setOnClickListener { _ ->
                submitAddress()
            }

            addressAutoComplete.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                        event?.action == KeyEvent.ACTION_DOWN) {
                        submitAddress()
                        addressAutoComplete.hideKeyboard()
                    }
                    return false
                }
            })
        }
    }

    /**
     * Use the Places API for address autocomplete. A single session token is
     * used for all autocomplete calls of this screen.
     */
    private fun initPlaces() {
        // Places is initialized only once per process; later visits reuse the existing setup.
        if (!Places.isInitialized()) {
            context?.applicationContext?.let { app ->
                Places.initialize(app, "YOUR_PLACES_API_KEY")
            }
        }

        // Stays null when the fragment has no context, and then query changes send no request.
        placesClient = context?.applicationContext?.let {
            Places.createClient(it)
        }

        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Bias requests toward the service regions.
        val chicagolandRegionBounds = RectangularBounds.newInstance(
            LatLng(41.84871, -87.755574),
            LatLng(41.969224, -87.575274)
        )
        val dallasRegionBounds = RectangularBounds.newInstance(
            LatLng(32.554062, -97.084344),
            LatLng(33.102197, -96.443017)
        )

        // Another bounds region to prioritize Virginia locations.
        val virginiaNorth = LatLng(38.995852, -76.916101)
        val virginiaSouth = LatLng(38.803098, -77.120395)

        val virginiaBounds = RectangularBounds.newInstance(
            virginiaSouth, virginiaNorth
        )
        // A request holds one bias, and a later setLocationBias replaces an earlier one: the box
        // spanning all three regions keeps each of them in.
        val serviceRegionsBounds = RectangularBounds.newInstance(
            dallasRegionBounds.southwest,
            LatLng(chicagolandRegionBounds.northeast.latitude, virginiaBounds.northeast.longitude)
        )

        // Create a request for each change of the typed query.
        signUpViewModel.statusMessage.observe(viewLifecycleOwner, Observer { query ->
            val request = FindAutocompletePredictionsRequest.builder()
                // Restrict suggestions to locations within the US.
                // See FindAutocompletePredictionsRequest.Builder.setCountry(...)
                .setCountry("us")
                // See FindAutocompletePredictionsRequest.Builder.setTypeFilter(...)
                .setTypeFilter(TypeFilter.ADDRESS)
                .setLocationBias(serviceRegionsBounds)
                .setSessionToken(token)
                .setQuery(query)
                .build()

            // Each value of statusMessage is sent as the query, and all requests share one session
            // token, so the calls belong to one autocomplete session.
            placesClient?.findAutocompletePredictions(request)?.let { task ->
                task.addOnSuccessListener { response ->
                    populateSuggestions(response)
                }?.addOnFailureListener(AutocompleteErrorListener)
            }
        })
    }

    /**
     * Takes the address the user has entered in the AutoCompleteTextView and
     * looks up whether we have a service region mapping for that address.
     *
     * If a mapping with coordinates is found, the address is reverse geocoded
     * and saved, otherwise the listener or an error message is notified.
     */
    private fun submitAddress() = with(binding) {
        // A blank entry never reaches the network; the field gets focus and an error instead.
        if (addressAutoComplete.getTrimmedText().isNotBlank()) {
            primaryTexts[addressAutoComplete.getTrimmedText()]?.let { primaryText = it }
            signUpViewModel.lookupAddress(addressAutoComplete.getTrimmedText()).observe(
                viewLifecycleOwner,
                object : ResourceObserver<AddressMapping>() {
                    override fun onSuccess(data: AddressMapping?, message: String?) {
                        // These coordinates only seed the reverse geocode; the stored lat and lon
                        // come from the geocoder result.
                        val lat = data?.lat?.toDouble()
                        val lon = data?.lon?.toDouble()

                        when {
                            // A null body and any status other than 1 both count as an address
                            // outside the service area.
                            data == null || data.status != 1 -> {
                                listener?.onAddressNotFound()
                            }

                            lat != null && lon != null -> {
                                // Get all address info now that we've found a valid one.
                                reverseGeocode(lat, lon, data)
                            }

                            else -> {
                                // A mapping without coordinates is logged and shown as an error
                                // rather than sent to the not found path.
                                val e = RuntimeException(getString(R.string.error_setting_address))
                                Timber.e(e)
                                showSnackbar(getString(R.string.error_setting_address))
                            }
                        }

                        // Re-enabled on every success branch because onLoading disabled it while
                        // the lookup ran.
                        continueBtn.isEnabled = true
                    }

                    override fun onError(error: ApiException) {
                        Timber.e(error)
                        showSnackbar(error.apiMessage)
                        continueBtn.isEnabled = true
                    }

                    override fun onLoading() {
                        continueBtn.isEnabled = false
                    }

                    // Before sign up finishes there is no auth token, so an unauthorized reply is
                    // ignored.
                    override fun onUnauthorized() {
                        // No token yet, so no-op.
                    }
                }
            )
        } else {
            addressAutoComplete.setErrorWithFocus("Please enter address")
        }
    }

    /**
     * Applies a reverse geocode look up for additional data to use in sign up
     * calls.
     */
    private fun reverseGeocode(lat: Double, lon: Double, address: AddressMapping) {
        // The button stays disabled while this runs. It is re-enabled on failure or an invalid
        // result, and left disabled when the address is saved.
        signUpViewModel.geocodeLatLng(LatLng(lat, lon)).observe(
            this,
            object : ResourceObserver2<Address>() {

                override fun onSuccess(data: Address) {
                    applyAddress(address, data)
                }

                override fun onError(e: Exception, message: String?) {
                    Timber.e(e)
                    // Falls back to the generic message when the failure carries none.
                    showSnackbar(message ?: getString(R.string.error_setting_address))
                    binding.continueBtn.isEnabled = true
                }

                override fun onLoading() {
                    binding.continueBtn.isEnabled = false
                }
            }
        )
    }

    /**
     * Checks that the required fields of the reverse geocoded address and of
     * the region mapping are set.
     */
    private fun isAddressValid(address: AddressMapping, reverseGeocode: Address): Boolean =
        primaryText != null &&
                reverseGeocode.hasLatitude() && reverseGeocode.hasLongitude() &&
                reverseGeocode.postalCode != null &&
                reverseGeocode.locality != null &&
                reverseGeocode.adminArea != null &&
                StateAbbreviations.fromStateName(reverseGeocode.adminArea) != StateAbbreviations.UNKNOWN &&
                address.storeId != null &&
                address.regionId != null

    /**
     * The layout params cast requires the snackbar view to sit in a FrameLayout parent.
     */
    private fun showSnackbar(msg: String) = with(binding) {
        // Show the snackbar at the top, below the action bar.
        Snackbar.make(container, msg, Snackbar.LENGTH_LONG).apply {
            (view.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
            val typedValue = TypedValue()
            // If the theme has no actionBarSize, the snackbar stays at the top with no extra
            // margin.
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize, typedValue, true
                )
            ) {
                // Converts the theme's complex dimension to pixels, so 56dp at density 2.0 gives a
                // 112 px top margin.
                val actionBarSize = TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
                (view.layoutParams as FrameLayout.LayoutParams).topMargin = actionBarSize
            }
        }.show()
    }

    private fun populateSuggestions(response: FindAutocompletePredictionsResponse) {
        // primaryText is reassigned for each prediction, so after the loop it holds the last one;
        // submitAddress takes the line of the suggestion submitted. An empty response leaves it.
        val stringSuggestions = mutableListOf<String>()

        for (p in response.autocompletePredictions) {
            // A null style returns the text without highlight spans.
            stringSuggestions.add(p.getFullText(null).toString())

            // This is the address field we want to prettify and put in the
            // textView (for example: "123 W Main St" versus
            // "123 West Main Street" which is what the Places API returns
            // by default.
            primaryText = p.getPrimaryText(null).toString()
            primaryTexts[p.getFullText(null).toString().trim()] = p.getPrimaryText(null).toString()
        }

        // Null when the fragment has no context, and then the dropdown adapter is cleared.
        val adapter = context?.let {
            ArrayAdapter(
                it, android.R.layout.simple_dropdown_item_1line, stringSuggestions
            )
        }

        binding.addressAutoComplete.setAdapter(adapter)
    }

    /**
     * Logs failed autocomplete requests.
     */
    private object AutocompleteErrorListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            // Failures without a localized message are not logged.
            e.localizedMessage?.toString()?.let {
                Timber.e(it)
                it.logError()
            }
        }
    }

    /**
     * Checks the validity of the address and then proceeds to save relational
     * data locally. If address data is invalid, displays relevant message.
     */
    private fun applyAddress(address: AddressMapping, reverseGeocode: Address) = with(binding) {
        // An invalid result is logged and shown, and the field is cleared so the address must be
        // entered again.
        if (isAddressValid(address, reverseGeocode)) {
            // An id of -1 marks an address not yet stored on the server. Name, phone, street2 and
            // instructions start empty.
            with(prefUtils) {
                // Save entire set of address information.
                this.address = AddressesModel.Address(
                    // No remote ID yet.
                    id = -1,
                    lat = reverseGeocode.latitude.toString(),
                    lon = reverseGeocode.longitude.toString(),
                    region = address.regionId,
                    nickname = "",
                    deliveryName = "",
                    phone = "",
                    address1 = primaryText!!,
                    address2 = "",
                    city = reverseGeocode.locality,
                    state = StateAbbreviations.fromStateName(reverseGeocode.adminArea).abbreviation,
                    zip5 = reverseGeocode.postalCode,
                    notes = ""
                )

                // Store user latlng.
                this.latLng = LatLng(reverseGeocode.latitude, reverseGeocode.longitude)

                // Default to delivery.
                addressType = "delivery"

                // Store the exact address.
                primaryText?.let {
                    currentAddress = it
                }

                // Store base id.
                address.storeId?.let { storeId ->
                    this.storeId = storeId
                    // The same store id is written to both storeId and cafeStoreId.
                    cafeStoreId = storeId
                }

                // The region id always goes to cafeRegionId and, if a user is cached, to that
                // user. The server copy is updated only when that user has an id.
                address.regionId?.let { regionId ->
                    val currentUser = user
                    cafeRegionId = regionId
                    currentUser?.let { user ->
                        user.preferredRegion = regionId
                        this.user = user
                        user.id?.let { userId ->
                            // Observed so that the call is sent: it starts when first observed.
                            this@EnterAddressFragment.signUpViewModel.updateUser(user, userId).observe(viewLifecycleOwner) {}
                        }
                    }
                }
            }

            // Must run after the preference writes, since it reads the region from the updated
            // cached user.
            trackAddressSubmitted()

            // Notified last, once everything is stored and tracked.
            listener?.onAddressSaved()
        } else {
            val e = IllegalStateException("Address is invalid. $reverseGeocode")
            Timber.e(e)
            showSnackbar(getString(R.string.error_setting_address))
            continueBtn.isEnabled = true
            addressAutoComplete.setText("")
        }
    }

    private fun trackAddressSubmitted() {
        val properties = Properties()

        properties.putValue(
            getString(R.string.analytics_region_id),
            prefUtils.user?.preferredRegion
        )

        properties.putValue(
            getString(R.string.analytics_foxtrot_user_type),
            prefUtils.user?.userType
        )

        properties.putValue(
            getString(R.string.analytics_user_id),
            prefUtils.user?.id
        )

        com.segment.analytics.Analytics.with(context)
            .track(
                getString(R.string.analytics_address_submitted),
                properties
            )
    }

    companion object Factory {
        @JvmStatic
        fun create(): EnterAddressFragment = EnterAddressFragment()

        /** A new fragment, as [create] gives. */
        @JvmStatic
        val instance: EnterAddressFragment
            get() = create()
    }
}
