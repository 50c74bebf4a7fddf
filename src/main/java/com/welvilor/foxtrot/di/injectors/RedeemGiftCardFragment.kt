/*
 * Lets the user type a gift card number and redeem it through CheckOutViewModel, either from the
 * keyboard's Done action or from the redeem button. Both paths first check that the trimmed number
 * is not empty. On a status-1 reply, the card value, if present, is added to the gift card balance
 * stored in preferences, and the host is told through onGiftCardRedeemed; other statuses show
 * errorText. The host must implement OnRedeemListener or onAttach throws, and the lateinit
 * checkOutViewModel must be assigned before the first redeem.
 */
package com.welvilor.foxtrot.di.injectors

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AbstractCommentBinding
import com.welvilor.foxtrot.model.GiftCardModel
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutViewModel
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class RedeemGiftCardFragment : BaseBindingFragment<AbstractCommentBinding>() {

    lateinit var checkOutViewModel: CheckOutViewModel

    private var listener: OnRedeemListener? = null

    /**
     * The getter reads prefUtils again on every access instead of holding its own copy.
     */
    private val preferences get() = prefUtils

    private fun createRedeemCallback(): ResourceObserver<GiftCardModel>  {
        return object : ResourceObserver<GiftCardModel>() {
            override fun onSuccess(data: GiftCardModel?, message: String?) {
                if (data?.status == 1) {
                    // For example, a stored balance of 20.0 and a card value of 15 stores 35.0. A
                    // status-1 reply without a value still notifies the host, but the balance
                    // stays the same.
                    if (data.card?.value != null) {
                        // Keep track of available amount
                        preferences.giftCardBalance = preferences.giftCardBalance + data.card!!.value!!.toDouble()
                    }
                    listener?.onGiftCardRedeemed()
                }
                else {
                    data?.errorText?.let {
                        Timber.e(ApiException(it))
                        showSnackbar(it, view)
                    }

                }
            }

            override fun onLoading() {

            }

            /**
             * Unauthorized replies are ignored here, whereas PhysicalGiftCardFragment shows the
             * session-expired dialog.
             */
            override fun onUnauthorized() {}

            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar(error.apiMessage, view)
            }
        }
    }

    /**
     * Whitespace-only input fails because the trimmed text is checked; on failure the field shows
     * the error and takes focus.
     */
    private fun validateInput(): Boolean {
        if(binding.etGiftCardNumber.getTrimmedText().isEmpty()) {
            binding.etGiftCardNumber.setErrorWithFocus(resources.getString(R.string.validate_gift_card))
            return false
        }
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_redeem_gift_card
    }

    override fun bindView(binding: AbstractCommentBinding) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRedeemListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for the keyboard on the number field 300 ms after the view is created, using a
        // Handler on the current thread's looper.
        Handler().postDelayed({
            showKeyboard(binding.etGiftCardNumber)
        }, 300)

        with(binding.etGiftCardNumber) {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Each Done submission calls redeemGiftCard again and observes the result with
                    // a new callback tied to the view lifecycle.
                    if (validateInput()) {
                        // Sends the trimmed value that was validated.
                        checkOutViewModel.redeemGiftCard(binding.etGiftCardNumber.getTrimmedText(),
                                preferences.userId)
                                .observe(viewLifecycleOwner, createRedeemCallback())
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling of
                // Done still runs.
                false
            }
        }

        binding.btnRedeem.setSingleOnClickListener {
            // The button path hides the keyboard before validating, while the Done path leaves it
            // open.
            binding.etGiftCardNumber.hideKeyboard()
            if (validateInput()) {
                // Sends the same trimmed text that validateInput checked, together with the stored
                // user id.
                checkOutViewModel.redeemGiftCard(binding.etGiftCardNumber.getTrimmedText(),
                        preferences.userId)
                        .observe(viewLifecycleOwner, createRedeemCallback())
            }
        }
    }

    interface OnRedeemListener {
        fun onGiftCardRedeemed()
    }

    companion object {

        @JvmStatic
        fun newInstance(): RedeemGiftCardFragment {
            return RedeemGiftCardFragment()
        }
    }
}
