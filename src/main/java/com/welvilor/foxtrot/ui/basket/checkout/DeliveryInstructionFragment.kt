/*
 * Lets the user edit the note attached to the selected delivery address or pickup shop. The host
 * must implement `CheckoutFragment.CheckoutListener`, or `onAttach` throws. `onCreate` reads the
 * prefilled note from the arguments. `onActivityCreated` then fills the input and wires the save
 * button. On save, delivery mode sends the address to the API through `checkOutViewModel` and
 * dismisses only after a successful response. Pickup mode writes the note straight into the stored
 * shop in preferences and dismisses at once.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.NotesFormBinding
import com.welvilor.foxtrot.model.AddressesModel.AddressUpdate
import com.welvilor.foxtrot.model.AddressesModel.AddressUpdateModel
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.placeCursorToEnd
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class DeliveryInstructionFragment : BaseBindingFragment<NotesFormBinding>() {
    /**
     * Set in `onAttach` and used to close this screen after a successful save.
     */
    private var listener: CheckoutFragment.CheckoutListener? = null
    private var deliveryInstruction: String? = null

    override fun bindView(binding: NotesFormBinding) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_instruction
    }

    /**
     * Must be assigned before the save button is tapped in delivery mode. Reading it earlier
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var checkOutViewModel: CheckOutViewModel
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupInstructionInput()

        binding.btnSaveInstructions.setSingleOnClickListener {
            binding.etDeliveryInstruction.hideKeyboard()
            // Any delivery type other than "delivery" or "pickup" only hides the keyboard and
            // saves nothing.
            if (prefUtils.getDeliveryType() == "delivery") {
                saveInstruction()
            }
            else if (prefUtils.getDeliveryType() == "pickup")
            {
                var shopDetail = prefUtils.getSelectedAddress()
                // The note is trimmed, so leading and trailing whitespace is never stored. If no
                // address is stored, the listener is not called and the screen stays open.
                shopDetail?.let { it.notes = binding.etDeliveryInstruction.text.toString().trim()
                    prefUtils.setSelectedAddress(it)
                    listener?.onDismissed()
                }

            }

        }


    }

    // Stores the note on the delivery address through the API before closing
    private fun saveInstruction() {
        // The stored address gets the trimmed note and `default_ = 1` before conversion. If no
        // address is stored, no request is made.
        var shopDetail = prefUtils.getSelectedAddress()
        shopDetail?.let { it.notes = binding.etDeliveryInstruction.text.toString().trim() }
        shopDetail?.let { it.default_ = 1 }
        shopDetail?.let { AddressUpdate.run { it.toAddressUpdate() } }?.let {
            checkOutViewModel.updateAddress(prefUtils.userId, it)
                .observe(this.viewLifecycleOwner, object : ResourceObserver<AddressUpdateModel>() {
                    override fun onUnauthorized() {}

                    override fun onError(ex: ApiException) {
                        Timber.e(ex)
                        showSnackbar(ex.apiMessage, binding.root)
                    }

                    override fun onLoading() {
                    }

                    override fun onSuccess(data: AddressUpdateModel?, message: String?) {
                        // Only `status == 1` counts as success. The first changed address from the
                        // response then replaces the stored selection, and the screen is closed.
                        // Any other status shows `errorText`, if it is present, and keeps the
                        // screen open.
                        if (data?.status == 1) {
                            prefUtils.setSelectedAddress(AddressUpdate.run { data.listOfChangedAddresses!![0].toAddress() })
                            listener?.onDismissed()
                        } else {
                            data?.errorText?.let { error ->
                                Timber.e(error)
                                showSnackbar(error, binding.root)
                            }
                        }
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deliveryInstruction = it.getString("delivery_instruction")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CheckoutFragment.CheckoutListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    private fun setupInstructionInput() {
        if (prefUtils.getDeliveryType() == "delivery") {
            binding.tentInputDeliveryInstruction.hint =
                getString(R.string.checkout_delivery_instructions)
        } else {
            binding.tentInputDeliveryInstruction.hint =
                getString(R.string.checkout_pickup_instructions)
        }
        // Pre-fills the input with the note passed to `newInstance`.
        binding.etDeliveryInstruction.setText(Editable.Factory.getInstance().newEditable(deliveryInstruction))
        // Moves the cursor to the end so typing continues after the existing note.
        binding.etDeliveryInstruction.placeCursorToEnd()
        // Open the keyboard once the screen has settled
        Handler().postDelayed({ binding.etDeliveryInstruction.showKeyboard() }, 300)
    }

    companion object {
        @JvmStatic
        fun newInstance(deliveryInstruction: String) =
            DeliveryInstructionFragment().apply {
                arguments = Bundle().apply {
                    putString("delivery_instruction", deliveryInstruction)
                }
            }
    }
}
