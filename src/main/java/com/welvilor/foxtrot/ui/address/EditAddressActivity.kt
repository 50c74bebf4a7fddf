/*
 * Lets the user add a new delivery address, or edit or delete an existing one, and hands the
 * outcome back to the caller as an activity result. The intent built by createIntent may carry an
 * address, and populateFromIntent copies it into the view model and the private fields, and marks
 * edit mode through the loading flag. Picking a place through autocomplete runs
 * validateAddressRange, which on status 1 calls reverseGeocode to refill the coordinates, city,
 * state and postal code. The save button sends the request through updateAddress or saveNewAddress
 * depending on that flag. Both validate the form and merge the typed text with the geocoded fields
 * into an AddressUpdate. Save, update and delete all end in returnResultAndFinish once the server
 * accepts the request.
 */
package com.welvilor.foxtrot.ui.address

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.os.Bundle
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.ResourceObserver2
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.AddressFormBinding2
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.util.StateAbbreviations
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import timber.log.Timber

class EditAddressActivity : BaseBindingActivity<AddressFormBinding2>() {
    /**
     * Stays -1 until populateFromIntent copies the edited address's id; it is sent as the update
     * id and passed to the delete call.
     */
    private var addressId = -1
    /**
     * Latitude and longitude are null until populateFromIntent or reverseGeocode sets them;
     * updateAddress checks them before its non-null assertions.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * The user does not type locality, state or postalCode; they come from the intent address or
     * from reverse geocoding and are sent as city, state and zip5.
     */
    private var locality: String = ""
    private var state: String = ""
    private var postalCode: String = ""
    override fun getLayoutResId(): Int = R.layout.activity_edit_address

    /**
     * Must be assigned before setupBinding or any handler reads it, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressViewModel: AddressViewModel

    override fun setupBinding(binding: AddressFormBinding2) {
        binding.setAddress(addressViewModel)
        // Setting the lifecycle owner lets views bound to the view model's LiveData update as
        // values change.
        binding.lifecycleOwner = this
    }

    private fun saveNewAddress() {
        if (validateInputs()) {
            // Disabled before the request so a second tap cannot post a duplicate; only an error
            // or a non-1 status enables it again.
            binding.btnSave.isEnabled = false
            // Phone is sent from rawText, while validateInputs checks the displayed text, so a
            // formatted entry passes validation and only the raw value is stored.
            var addressUpdate = AddressesModel.AddressUpdate(
                lat = latitude!!,
                lon = longitude!!,
                nickname = binding.etAddressNickname.text.toString(),
                deliveryName = binding.etRecipientName.text.toString(),
                address1 = binding.etDeliveryAddress.text.toString(),
                address2 = binding.edtAddress2.text.toString(),
                city = locality,
                state = state,
                zip5 = postalCode,
                phone = binding.phNoEditText.rawText.toString(),
                notes = binding.etSpecialInstruction.text.toString(),
            )
            addressViewModel.getAddress(prefUtils.userId, addressUpdate)
                .observe(this, object : ResourceObserver<AddressesModel.AddressAddModel>() {
                    override fun onUnauthorized() {
                        showSessionExpiredDialog()
                    }

                    override fun onError(error: ApiException) {
                        Timber.e(error)
                        showError(error.apiMessage)
                        // When firebaseAnalytics is null the safe call skips this event; otherwise
                        // it records the submitted payload, the user id and the exception message.
                        firebaseAnalytics?.logEvent("add_address_error", Bundle().apply {
                            this.putSerializable("address", addressUpdate)
                            this.putInt("userId", prefUtils.userId)
                            this.putString("error_message", error.message)
                        })
                        binding.btnSave.isEnabled = true
                    }

                    override fun onLoading() {
                        binding.btnSave.isEnabled = false
                    }

                    override fun onSuccess(data: AddressesModel.AddressAddModel?, message: String?) {
                        // Only status 1 counts as success; a null response or any other status
                        // enables the button again, and a message is shown only when errorText is
                        // present.
                        if (data?.status != 1) {
                            binding.btnSave.isEnabled = true
                            data?.errorText?.let {
                                Timber.e(ApiException(it))
                                showError(it)
                            }
                        } else {
                            // When the response has no address or id, the result carries no
                            // new_address_id extra.
                            returnResultAndFinish(false, data.address?.id)
                        }
                    }
                })
        }
    }

    private fun deleteAddress() {
        // The delete request is keyed by the user id and addressId, and its response body is
        // ignored on success.
        addressViewModel.loadDeliveryOptions(prefUtils.userId, addressId).observe(this,
            object : ResourceObserver<JsonObject>() {
                override fun onUnauthorized() {
                    showSessionExpiredDialog()
                }

                override fun onError(error: ApiException) {
                    Timber.e(error)
                    binding.btnSave.isEnabled = true
                    showError(error.apiMessage)
                }

                override fun onLoading() {
                    binding.btnSave.isEnabled = false
                }

                override fun onSuccess(data: JsonObject?, message: String?) {
                    // When the removed address matches the stored delivery address text, the
                    // stored delivery type is reset to "Delivery or Pickup".
                    if (binding.etDeliveryAddress.text.toString() == prefUtils.deliveryAddress) {
                        prefUtils.setDeliveryType("Delivery or Pickup")
                    }
                    returnResultAndFinish(true, null)
                }
            })
    }

    private fun validateAddressRange(
        address: String,
        latLng: LatLng,
    ) {
        // Unauthorized and loading callbacks do nothing here, so the geocoding step starts only
        // after findAddress returns status 1.
        addressViewModel.findAddress(address).observe(this, object : ResourceObserver<AddressMapping>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showError(getString(R.string.error_setting_address))
            }

            override fun onLoading() {
            }

            override fun onSuccess(data: AddressMapping?, message: String?) {
                if (data?.status != 1) {
                    showError(getString(R.string.out_of_range_message))
                } else {
                    reverseGeocode(latLng)
                }
            }
        })
    }

    private fun populateFromIntent() {
        // The loading flag doubles as edit mode: false with no address extra, true with one, and
        // the save button reads it to pick add or update.
        if (intent.getSerializableExtra("address") == null) {
            addressViewModel.loading.setValue(false)
            return
        } else {
            addressViewModel.loading.setValue(true)
        }
        // The cast expects the AddressesModel.Address that createIntent puts; any other
        // serializable under "address" throws ClassCastException.
        val address = intent.getSerializableExtra("address") as AddressesModel.Address
        // Each view-model field gets the address value paired with it here; the binding layout
        // decides which view shows each one.
        addressViewModel.street.setValue(address.nickname)
        addressViewModel.city.setValue(address.deliveryName)
        addressViewModel.state.setValue(address.address1)
        addressViewModel.zip.setValue(address.address2)
        addressViewModel.country.setValue(address.phone)
        addressViewModel.unit.setValue(address.notes)
        // These are kept in fields rather than views, so saving an edit without picking a new
        // place resends the stored city, state and zip.
        locality = address.city
        state = address.state
        postalCode = address.zip5
        addressId = address.id
        // A null lat or lon leaves the coordinate null, which updateAddress turns into an error
        // before any request.
        latitude = address.lat?.toDouble()
        longitude = address.lon?.toDouble()
    }

    private fun reverseGeocode(latLng: LatLng) {
        addressViewModel.geocodeLocation(latLng).observe(this, object : ResourceObserver2<Address>() {
            override fun onLoading() {
            }

            override fun onSuccess(data: Address) {
                longitude = data.longitude
                latitude = data.latitude
                locality = data.locality ?: ""
                // The admin area is converted through StateAbbreviations before it is stored, so
                // the request gets the abbreviation rather than the geocoder's name.
                state = StateAbbreviations.find(data.adminArea).abbreviation
                postalCode = data.postalCode ?: ""
                // Only the text before the first comma is kept: "12 Main St, Springfield, IL"
                // becomes "12 Main St". A line with no comma is kept whole.
                addressViewModel.state.setValue(data.getAddressLine(0).split(',')[0])
            }

            override fun onError(
                e: Exception?,
                message: String?,
            ) {
                Timber.e(e)
                // Only a non-null exception goes to Crashlytics; showError falls back to the
                // generic message when message is null.
                e?.let {
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                showError(message)
            }
        })
    }

    private fun returnResultAndFinish(
        isDeleted: Boolean,
        newAddressId: Int?,
    ) {
        // The launching intent is reused as the result data, so the result also carries any
        // original "address" extra.
        intent.apply {
            putExtra("is_deleted", isDeleted)
            newAddressId?.let {
                putExtra("new_address_id", it)
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun validateInputs(): Boolean {
        // Checks run top to bottom, and only the first failing field gets an error and focus.
        when {
            binding.etRecipientName.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(
                    binding.etRecipientName,
                    "Please enter recipient name",
                )
                return false
            }
            binding.etDeliveryAddress.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(
                    binding.etDeliveryAddress,
                    "Please enter delivery address",
                )
                return false
            }
            binding.phNoEditText.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(binding.phNoEditText, "Please enter phone number")
                return false
            }
            // The trimmed phone text must have at least 14 characters; a 13-character entry fails
            // here.
            binding.phNoEditText.getTrimmedText().length < 14 -> {
                setErrorWithFocus(binding.phNoEditText, "Please enter valid phone number")
                return false
            }

            else -> return true
        }
    }

    fun showError(message: String?) {
        val errorMessage = message ?: getString(R.string.error_setting_address)
        // The snackbar is offset by the bottom button bar's height so it appears above the
        // buttons.
        showSnackbar(errorMessage, binding.mLayoutExtra, binding.bottomButtonContainerLl.height.toFloat())
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored. A successful pick missing the place,
        // address or coordinates falls through to the generic error below.
        if (requestCode == autocompleteRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Autocomplete.getPlaceFromIntent(data)?.also { place ->
                    val address = place.address
                    val latLng = place.latLng
                    if (address != null && latLng != null) {
                        // The early return skips the error below; any later failure is reported by
                        // the range or geocoding callbacks.
                        validateAddressRange(address, latLng)
                        return
                    }
                }
            }
            showError(getString(R.string.error_setting_address))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateFromIntent()
        binding.etDeliveryAddress.setSingleOnClickListener { startAutocomplete() }
        binding.btnSave.setSingleOnClickListener {
            // An address passed in the intent means an existing one is being edited
            if (addressViewModel.loading.value == true) {
                updateAddress()
            } else if (addressViewModel.loading.value == false) {
                saveNewAddress()
            }
        }

        binding.btnDeleteAddress.setSingleOnClickListener {
            val builder = AlertDialog.Builder(this)
            // The dialog cannot be cancelled by tapping outside or pressing back, so it closes
            // only through OK, which deletes, or Cancel.
            builder
                .setMessage(resources.getString(R.string.delete_address_dialog_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    deleteAddress()
                }.setNegativeButton(resources.getString(R.string.cancel), CancelClickListener)
            val alert = builder.create()
            alert.setTitle(resources.getString(R.string.delete_address))
            alert.show()
            // AlertDialog buttons exist only once the dialog is shown, so these caps changes must
            // come after show().
            val negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.isAllCaps = false
            val positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isAllCaps = false
        }
        binding.mImageView.setOnClickListener {
            // The header image acts as the back control and uses the normal back handling.
            onBackPressed()
        }
    }

    private fun updateAddress() {
        // Disabled before validation, so every exit path below has to enable it again; the failed
        // validation branch and the missing-coordinates branch both do.
        binding.btnSave.isEnabled = false
        if (validateInputs()) {
            // Both coordinates can still be null when the edited address had no lat or lon and no
            // place has been picked since.
            if (latitude == null || longitude == null) {
                binding.btnSave.isEnabled = true
                showError(null)
                return
            }
            var addressUpdate = AddressesModel.AddressUpdate(
                id = addressId,
                lat = latitude!!,
                lon = longitude!!,
                nickname = binding.etAddressNickname.text.toString(),
                deliveryName = binding.etRecipientName.text.toString(),
                address1 = binding.etDeliveryAddress.text.toString(),
                address2 = binding.edtAddress2.text.toString(),
                city = locality,
                state = state,
                zip5 = postalCode,
                phone = binding.phNoEditText.rawText.toString(),
                notes = binding.etSpecialInstruction.text.toString(),
            )
            addressViewModel.selectAddress(prefUtils.userId, addressUpdate).observe(this,
                object : ResourceObserver<AddressesModel.AddressUpdateModel>() {
                    override fun onUnauthorized() {
                        showSessionExpiredDialog()
                    }

                    override fun onError(error: ApiException) {
                        Timber.e(error)
                        binding.btnSave.isEnabled = true
                        showError(error.apiMessage)
                    }

                    override fun onLoading() {
                        binding.btnSave.isEnabled = false
                    }

                    override fun onSuccess(data: AddressesModel.AddressUpdateModel?, message: String?) {
                        if (data?.status != 1) {
                            binding.btnSave.isEnabled = true
                            data?.errorText?.let {
                                Timber.e(ApiException(it))
                                showError(it)
                            }
                        } else {
                            // The id returned comes from the request, addressId, not from the
                            // response.
                            returnResultAndFinish(false, addressUpdate.id!!)
                        }
                    }
                })
        } else {
            binding.btnSave.isEnabled = true
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            addressModel: AddressesModel.Address?,
        ): Intent =
            Intent(context, EditAddressActivity::class.java)
                .apply {
                    // A null model adds no extra, which puts the screen in add-new mode.
                    addressModel?.let {
                        putExtra("address", it)
                    }
                }
    }
}
