/*
 * Lets the user type a promo code and apply it to a cart, sending it through one of two view
 * models chosen by a launch argument. newInstance packs the cart id and that flag into the
 * arguments, and onCreate reads them back. onAttach requires the host to implement
 * AddPromoCodeListener, which is told onDismissed once the server returns status 1.
 * onActivityCreated wires the input so the keyboard's done action and the apply button both check
 * for text, hide the keyboard and submit the trimmed code. Request errors and rejected codes are
 * logged and shown against the fragment's view.
 */
package com.welvilor.foxtrot.ui.basket.pickup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ProgressFormBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.ui.basket.cart.CartViewModel
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModel
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showError
import com.welvilor.foxtrot.util.showKeyboard
import com.foxtrotco.android.R

class AddPromoCodeFragment2 : BaseBindingFragment<ProgressFormBinding>() {
    /**
     * Must be set before a code is submitted on the cart path, since reading an unset lateinit
     * throws.
     */
    lateinit var cartViewModel: CartViewModel
    lateinit var cafePickupViewModularCartModel: CafePickupViewModel
    /**
     * Picks which view model applyPromoCode calls; it is set only from the arguments in onCreate.
     */
    private var isFromCafePickup = false

    private var listener: AddPromoCodeListener? = null
    private var cartId: String = ""

    /**
     * The host activity implements this; onAttach throws if it does not.
     */
    interface AddPromoCodeListener {
        fun onDismissed()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(cartId: String, isFromCafePickup: Boolean = false): AddPromoCodeFragment2 {
            return AddPromoCodeFragment2().apply {
                arguments = Bundle().apply {
                    putString("args_cart_id", cartId)
                    putBoolean("args_is_from_cafe_pickup", isFromCafePickup)
                }
            }
        }
    }

    /**
     * The two view models take the same values in opposite order; both are observed with
     * viewLifecycleOwner so results stop arriving once the view is gone.
     */
    private fun applyPromoCode(promoCode: String) {

        if (isFromCafePickup) {
            cafePickupViewModularCartModel.applyPromo(cartId, promoCode)
                    .observe(viewLifecycleOwner, createCafePickupCallback())
        } else {
            cartViewModel.applyPromoCode(promoCode, cartId)
                    .observe(viewLifecycleOwner, createCartCallback())
        }
    }

    /**
     * A new observer is built for each submission.
     */
    private fun createCafePickupCallback(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                timber.log.Timber.e(error)
                showError(error.apiMessage, view)
            }

            override fun onLoading() {
            }

            /**
             * The parameter named error holds the returned cart; status 1 closes the screen, while
             * any other status shows errorText, and nothing is shown when the model or its
             * errorText is null.
             */
            override fun onSuccess(error: ModularCartModel?, message: String?) {
                if (error?.status == 1) {
                    listener?.onDismissed()
                } else {
                    error?.errorText?.let {
                        timber.log.Timber.e(ApiException(it))
                        showError(it, view)
                    }
                }
            }

        }
    }

    private fun createCartCallback(): ResourceObserver<ModularCartModel> {
        return object : ResourceObserver<ModularCartModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                timber.log.Timber.e(error)
                showError(error.apiMessage, view)
            }

            override fun onLoading() {
            }

            /**
             * Same handling as the cafe pickup callback: status 1 dismisses, otherwise errorText
             * is logged and shown.
             */
            override fun onSuccess(error: ModularCartModel?, message: String?) {
                if (error?.status == 1) {
                    listener?.onDismissed()
                } else {
                    error?.errorText?.let {
                        timber.log.Timber.e(ApiException(it))
                        showError(it, view)
                    }

                }
            }

        }
    }

    override fun bindView(binding: ProgressFormBinding) {
    }


    private fun setupPromoInput() {
        binding.apply {
            etPromoCode.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && validatePromoCode()) {
                    etPromoCode.hideKeyboard()
                    applyPromoCode(etPromoCode.text.toString().trim())

                }
                // Returning false leaves the action to the editor's default handling, even after a
                // code was submitted.
                false
            }
            // Runs the same check, hide and submit sequence as the done action.
            btnApplyPromo.setSingleOnClickListener {
                if (validatePromoCode()) {
                    etPromoCode.hideKeyboard()
                    applyPromoCode(etPromoCode.text.toString().trim())
                }
            }
        }
    }

    /**
     * Uses the trimmed text, so a code made only of spaces fails; the field gets the error message
     * and takes focus.
     */
    private fun validatePromoCode(): Boolean {
        if (binding.etPromoCode.getTrimmedText().isEmpty()) {
            binding.etPromoCode.setErrorWithFocus(resources.getString(R.string.validate_promo_code))
            return false
        }

        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_promo_code
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for the keyboard 300 ms later through a Handler on the current thread instead of
        // right away.
        Handler().postDelayed({
            binding.etPromoCode.showKeyboard()
        }, 300)
        setupPromoInput()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach means the listener is set for the rest of the fragment's life.
        if (context is AddPromoCodeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AddPromoCodeFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle lacks a cart id; with no arguments at all, both fields
            // keep their initial values.
            this.cartId = it.getString("args_cart_id")!!
            this.isFromCafePickup = it.getBoolean("args_is_from_cafe_pickup")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon appears only inside CafePickupActivity and hands the tap to the activity's
        // back handling.
        if (activity is CafePickupActivity) {
            binding.iconImage.apply {
                show()
                setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }
    }
}
