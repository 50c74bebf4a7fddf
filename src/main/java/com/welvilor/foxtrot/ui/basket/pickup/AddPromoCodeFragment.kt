/*
 * Shows a bottom-sheet form for entering a promo code for one cart and applying it through the
 * activity-scoped CafePickupViewModel. newInstance puts the cart id into the arguments,
 * onCreateDialog reads it, and onAttach requires the host to implement
 * AddPromoCodeFragmentListener. When input is valid, applyPromoCode starts a request and observes
 * its LiveData with a fresh ResourceObserver. That observer switches the button and progress bar
 * between loading and idle. On success it notifies the host and dismisses, and onDismiss removes
 * any remaining observers.
 */
package com.welvilor.foxtrot.ui.basket.pickup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.Status
import com.welvilor.foxtrot.base.BaseBottomSheetDialogFragment
import com.welvilor.foxtrot.binding.ProgressFormBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModel
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AddPromoCodeFragment :
    BaseBottomSheetDialogFragment<ProgressFormBinding>() {

    /**
     * Scoped to the activity, so this instance is shared with anything else that asks the
     * activity's provider for CafePickupViewModel.
     */
    private val viewModel: CafePickupViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CafePickupViewModel::class.java)
    }

    private var listener: AddPromoCodeFragmentListener? = null

    private lateinit var cartId: String
    /**
     * Holds the request currently being observed, so a second apply can be skipped while it loads
     * and its observers can be removed later.
     */
    private var promoResultLiveData: LiveData<Resource2<ModularCartModel>>? = null

    companion object {
        private const val ARG_CART_ID = "args_cart_id"

        fun newInstance(cartId: String): AddPromoCodeFragment {
            val frag = AddPromoCodeFragment()
            val args = Bundle()
            args.putString(ARG_CART_ID, cartId)
            frag.arguments = args
            return frag
        }
    }

    override fun setupBinding(binding: ProgressFormBinding) {
        binding.addPromoRootView.background =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(binding.root.context, R.drawable.rounded_dialog)

        // The keyboard Done action and the apply button follow the same path: validate, hide the
        // keyboard, then apply the trimmed text.
        binding.etPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && validateInput(binding)) {
                binding.etPromoCode.hideKeyboard()
                applyPromoCode(binding.etPromoCode.getTrimmedText())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling of it
            // still runs.
            return@setOnEditorActionListener false
        }

        binding.btnApplyPromo.setSingleOnClickListener {
            if (validateInput(binding)) {
                binding.etPromoCode.hideKeyboard()
                applyPromoCode(binding.etPromoCode.getTrimmedText())
            }
        }

        binding.headerTv.show()
        binding.iconImage.show()

        binding.iconImage.setOnClickListener {
            // Despite its name, collapseSheet sets the sheet to hidden rather than collapsed.
            this.collapseSheet()
        }

        binding.etPromoCode.showKeyboard()
    }

    /**
     * The check trims the text, and applyPromoCode is given the trimmed text too.
     */
    private fun validateInput(formBinding: ProgressFormBinding): Boolean {
        if (formBinding.etPromoCode.getTrimmedText().isEmpty()) {
            formBinding.etPromoCode.setErrorWithFocus(resources.getString(R.string.validate_promo_code))
            return false
        }
        return true
    }

    override fun getLayoutResId(): Int = R.layout.fragment_add_promo_code

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)
        // At slideOffset 1 the translation is 0. Lower offsets push the button up by a share of
        // height minus peekHeight. For example, 800 - 500 = 300 gives 300 * (0.5 - 1) = -150 at offset
        // 0.5.
        if (slideOffset >= 0 && !isKeyboardVisible()) {
            val translationAmount = bottomSheet.height - bottomSheetBehavior.peekHeight
            binding.btnApplyPromo.translationY = translationAmount * (slideOffset - 1)
        } else {
            val translationAmount = bottomSheet.height - bottomSheetBehavior.peekHeight
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement the listener, otherwise attaching fails with a
        // RuntimeException.
        if (context !is AddPromoCodeFragmentListener)
            throw RuntimeException("$context must implement AddPromoCodeFragmentListener")
        listener = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This sets the lateinit cartId before the dialog exists. Without the argument it throws,
        // so the later code that uses cartId can rely on it being set.
        arguments?.getString(ARG_CART_ID)?.run {
            cartId = this
        } ?: throw IllegalArgumentException("Dialog must be provided a cart ID")

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Observers were registered with the activity as owner, so they would outlive this dialog
        // unless removed here.
        promoResultLiveData?.removeObservers(requireActivity())
        binding.etPromoCode.hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_CART_ID, cartId)
        super.onSaveInstanceState(outState)
    }

    override fun onDialogShown() {
        super.onDialogShown()
        // The button only moves down to the sheet's bottom while the keyboard is hidden
        binding.btnApplyPromo.translationY =
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                if (!isKeyboardVisible()) {
                    (binding.root.parent as View).height.toFloat() - bottomSheetBehavior.peekHeight
                } else {
                    0f
                }
            } else {
                if (!isKeyboardVisible()) {
                    (binding.root.parent as View).height.toFloat() - bottomSheetBehavior.peekHeight
                } else {
                    0f
                }
            }
    }

    private fun applyPromoCode(promoCode: String) {
        val currentStatus = promoResultLiveData?.value?.status
        // A request that is still loading blocks a new one, so repeated taps do not start
        // duplicate requests.
        if (currentStatus == Status.LOADING) return
        // The previous request's observers are removed first, so only the newest request can
        // update the form.
        promoResultLiveData?.removeObservers(requireActivity())
        promoResultLiveData = null
        val resultLiveData = viewModel.applyPromo(cartId, promoCode)
        // Observing with the activity as lifecycle owner means a callback can still fire after
        // this fragment's view is gone, until onDismiss removes it.
        resultLiveData.observe(requireActivity(), createPromoCallback())
        promoResultLiveData = resultLiveData
    }

    private fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun createPromoCallback() = object : ResourceObserver<ModularCartModel>() {
        override fun onUnauthorized() {
            // showPromoResult then receives null, so this helper text stays as set.
            binding.promoCodeTextInputLayout.helperText = "Not authorized."
            showPromoResult(binding, null)
        }

        override fun onError(error: ApiException) {
            timber.log.Timber.e(error)
            showPromoResult(binding, error.apiMessage)
        }

        // The button stays disabled and the progress bar visible until showPromoResult or
        // dismissal.
        override fun onLoading() {
            binding.btnApplyPromo.isEnabled = false
            binding.attachPromoButtonPb.visibility = View.VISIBLE
            binding.promoCodeTextInputLayout.helperText = ""
            timber.log.Timber.d("attach promo loading")
        }

        override fun onSuccess(data: ModularCartModel?, message: String?) {
            // Only a status of 1 counts as applied. Any other status, including null data, shows
            // the model's errorText, and a null errorText keeps the cleared helper text.
            if (data?.status == 1) {
                listener?.onPromoCodeApplied()
                dismiss()
            } else {
                showPromoResult(binding, if(data?.status == 1) null else data?.errorText)
            }
        }
    }

    /**
     * This restores the idle form after a request ends without success. A null message leaves the
     * helper text unchanged.
     */
    private fun showPromoResult(formBinding: ProgressFormBinding, message: String?) {
        formBinding.etPromoCode.showKeyboard()
        formBinding.btnApplyPromo.isEnabled = true
        binding.attachPromoButtonPb.visibility = View.GONE
        if (message != null) binding.promoCodeTextInputLayout.helperText = message
    }

    interface AddPromoCodeFragmentListener {
        fun onPromoCodeApplied()
    }
}
