/*
 * Lets the user confirm a delivery address and sends it to the server. The fields are prefilled
 * from the stored user and, for delivery orders, from the stored address. City, state, zip and
 * coordinates are held in fields the user cannot edit. On save, validateForm builds an
 * AddressUpdate or shows an error and returns null. A valid update is posted through
 * addressViewModel, and on success it is stored as the selected address and the host activity is
 * told. The host must implement AddressDataFragmentListener, and addressViewModel must be assigned
 * before a save.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AbstractPhoneEntryBinding
import com.welvilor.foxtrot.model.AddressesModel.AddressAddModel
import com.welvilor.foxtrot.model.AddressesModel.AddressUpdate
import com.welvilor.foxtrot.ui.address.AddressViewModel
import com.welvilor.foxtrot.util.hideFragmentKeyboard
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * An [Fragment] subclass.
 */
class AddressDataFragment : BaseBindingFragment<AbstractPhoneEntryBinding>() {

    /**
     * Implemented by the host activity; it is called only after the server reports success.
     */
    interface AddressDataFragmentListener {
        fun onAddressSaved()
    }

    /**
     * Set in onAttach; attaching to a host that does not implement the interface throws instead.
     */
    private var listener: AddressDataFragmentListener? = null

    /**
     * Coordinates stay null unless prefillFields finds a stored address during a delivery order. A
     * null value makes validateForm fail through its NullPointerException path.
     */
    private var longitude: Double? = null
    private var latitude: Double? = null
    /**
     * These hidden parts of the address start empty and are filled only from the stored address.
     * Blank values fail validation with a snackbar, not a field error.
     */
    private var city = ""
    private var state = ""
    private var zip5 = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_address_data
    }

    override fun bindView(binding: AbstractPhoneEntryBinding) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddressDataFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AddressDataFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBoolean(ARGS_IS_FROM_CAFE_PICKUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefillFields()
        setupSaveButton()
    }

    private fun prefillFields() {
        binding.etRecipientName.text = Editable.Factory.getInstance()
            .newEditable("${prefUtils.user?.firstName} ${prefUtils.user?.lastName}")
        binding.phNoEditText.text = Editable.Factory.getInstance().newEditable(prefUtils.user?.phone)

        // Only for delivery orders is the address text filled and the hidden address fields
        // copied; for any other order type they keep their defaults.
        if (prefUtils.orderType == "delivery") {
            binding.etDeliveryAddress.text =
                Editable.Factory.getInstance().newEditable(prefUtils.deliveryAddress)

            prefUtils.selectedAddress?.let { address ->
                city = address.city
                state = address.state
                // A stored address with no lon or lat leaves the matching field null.
                longitude = address.lon?.toDouble()
                latitude = address.lat?.toDouble()
                zip5 = address.zip5
            }
        }
    }

    private fun setupSaveButton() {
        binding.btnSave.setSingleOnClickListener {
            saveAddress()
        }
    }

    private fun saveAddress() {
        // A null result means validation already showed its error, so no request is made.
        validateForm()?.let { addressUpdate ->
            hideFragmentKeyboard()

            // The request goes out under the stored user id, and results are observed for the
            // view's lifetime only.
            addressViewModel.getAddress(prefUtils.userId, addressUpdate)
                    .observe(viewLifecycleOwner, object : ResourceObserver<AddressAddModel>() {

                        override fun onUnauthorized() {}

                        override fun onError(error: ApiException) {
                            Timber.e(error)
                            binding.btnSave.isEnabled = true
                        }

                        // The button is disabled while the request runs, so it cannot be sent
                        // twice. Each failure path below enables it again.
                        override fun onLoading() {
                            binding.btnSave.isEnabled = false
                        }

                        override fun onSuccess(
                            response: AddressAddModel?,
                            message: String?
                        ) {
                            // A status of 1 counts as success. The returned address becomes the
                            // selected one and the listener is notified, while the button stays
                            // disabled.
                            if (response?.status == 1) {
                                prefUtils.setSelectedAddress(
                                    AddressUpdate.run { response.address?.toAddress() }
                                )
                                listener?.onAddressSaved()
                            } else if (response?.errorText != null) {
                                // The server's error text is logged as an ApiException and shown
                                // in a snackbar.
                                binding.btnSave.isEnabled = true
                                val error = ApiException(response.errorText)
                                Timber.e(error)
                                showSnackbar(response.errorText, binding.root)
                            } else {
                                binding.btnSave.isEnabled = true
                            }
                        }
                    })
        }
    }

    /**
     * The update is built first, so a null coordinate throws before any check runs. The checks
     * then go in order and stop at the first failure, which sets the result to null. For example,
     * a blank name and a blank address show only the name error.
     */
    private fun validateForm(): AddressUpdate? {
        var addressUpdate: AddressUpdate?
        try {
            addressUpdate =
                AddressUpdate(
                    nickname = binding.etAddressNickname.text.toString(),
                    deliveryName = binding.etRecipientName.text.toString(),
                    address1 = binding.etDeliveryAddress.text.toString(),
                    address2 = binding.edtAddress2.text.toString(),
                    phone = binding.phNoEditText.rawText.toString(),
                    notes = binding.etSpecialInstruction.text.toString(),
                    city = city,
                    state = state,
                    zip5 = zip5,
                    lat = latitude!!,
                    lon = longitude!!
                )
            when {
                addressUpdate.deliveryName.isBlank() -> {
                    addressUpdate = null
                    setErrorWithFocus(
                        binding.etRecipientName,
                        this@AddressDataFragment.getString(R.string.enter_recipient_name)
                    )
                }
                addressUpdate.address1.isBlank() -> {
                    addressUpdate = null
                    setErrorWithFocus(
                        binding.etDeliveryAddress,
                        this@AddressDataFragment.getString(R.string.enter_address)
                    )
                }
                addressUpdate.phone.isBlank() -> {
                    addressUpdate = null
                    setErrorWithFocus(
                        binding.phNoEditText,
                        this@AddressDataFragment.getString(R.string.enter_phone_number)
                    )
                }
                // The raw phone text is checked, so "555123" (length 6) fails here, while a
                // 10-character number passes.
                addressUpdate.phone.length < 10 -> {
                    addressUpdate = null
                    setErrorWithFocus(
                        binding.phNoEditText,
                        this@AddressDataFragment.getString(R.string.enter_valid_phone_number)
                    )
                }
                // Zip, city and state cannot be edited on this screen, so their failures show a
                // general snackbar, not a field error.
                addressUpdate.zip5.isBlank() -> {
                    addressUpdate = null
                    showSnackbar(
                        this@AddressDataFragment.getString(R.string.error_setting_address),
                        binding.root
                    )
                }
                addressUpdate.city.isBlank() -> {
                    addressUpdate = null
                    showSnackbar(
                        this@AddressDataFragment.getString(R.string.error_setting_address),
                        binding.root
                    )
                }
                addressUpdate.state.isBlank() -> {
                    addressUpdate = null
                    showSnackbar(
                        this@AddressDataFragment.getString(R.string.error_setting_address),
                        binding.root
                    )
                }
            }
        } catch (e: NullPointerException) {
            // The NullPointerException here comes from a missing latitude or longitude. The user
            // sees a general error, and the form state is logged to analytics.
            addressUpdate = null
            Timber.e(e)
            showSnackbar(
                this@AddressDataFragment.getString(R.string.error_setting_address),
                binding.btnSave.parent as View
            )

            (activity as? BaseActivity)?.firebaseAnalytics?.let {
                val bundle = Bundle()
                // The same update is rebuilt for the event, with 0.0 in place of a missing
                // coordinate so that building it cannot throw again.
                bundle.putSerializable(
                    "addressUpdate",
                    AddressUpdate(
                        nickname = binding.etAddressNickname.text.toString(),
                        deliveryName = binding.etRecipientName.text.toString(),
                        address1 = binding.etDeliveryAddress.text.toString(),
                        address2 = binding.edtAddress2.text.toString(),
                        phone = binding.phNoEditText.rawText.toString(),
                        notes = binding.etSpecialInstruction.text.toString(),
                        city = city,
                        state = state,
                        zip5 = zip5,
                        lat = latitude ?: 0.0,
                        lon = longitude ?: 0.0
                    )
                )
                it.logEvent(
                    "validate_address_update", bundle
                )
            }
        }

        // The result is non-null only when the update was built and every check passed.
        return addressUpdate
    }

    /**
     * This must be assigned before saveAddress runs; reading it earlier throws.
     */
    lateinit var addressViewModel: AddressViewModel
    companion object {
        private const val ARGS_IS_FROM_CAFE_PICKUP = "args_is_from_cafe_pickup"

        /**
         * The cafe-pickup flag defaults to false. It is stored in the arguments, and onCreate
         * reads it.
         */
        @JvmStatic
        fun newInstance(fromCafeOrder: Boolean = false) =
            AddressDataFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_FROM_CAFE_PICKUP, fromCafeOrder)
                }
            }
    }
}
