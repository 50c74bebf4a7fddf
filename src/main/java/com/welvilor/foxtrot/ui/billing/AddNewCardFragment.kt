/*
 * Collects a card number, CVC, expiry and postal code, checks them, and turns them into a saved
 * card through two server requests. Tapping the add button validates the form, fills a Braintree
 * CardBuilder and starts tokenization. The resulting nonce arrives through onNonceReceived,
 * onError or the view model's nonceResult, and sendPayment posts it with the stored user id. A
 * reply with status 1 is tracked in analytics and passed to savePaymentMethod, whose success
 * clears the default flag on every stored card, puts the new card first in FoxtrotApp.categoryList
 * and notifies the listener. Focus, touch and text listeners keep each field's hint, hint colour,
 * CVC length and card-number spacing in step with the input, and expirationMonth and
 * expirationYear hold the month picker's choice for later checks.
 */
package com.welvilor.foxtrot.ui.billing

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.braintreepayments.api.Card
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PaymentMethodNonce
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AddressFormBinding
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.util.CardValidator
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.limitLength
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideFragmentKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import timber.log.Timber
import com.google.android.material.textfield.TextInputLayout
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.whiteelephant.monthpicker.MonthPickerDialog
import java.util.Calendar

/**
 * Form fragment for adding a payment card. It can sit directly in an activity or inside a
 * BillingBottomSheet, and the bottom-sheet case changes both the listener and the styling.
 */
class AddNewCardFragment : BaseBindingFragment<AddressFormBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_add_new_card

    /**
     * Fallback view model, read only when the host is not a CafePickupActivity. Reading viewModel
     * before this lateinit is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var billingViewModel: BillingViewModel

    /**
     * Month from 1 to 12 once the picker has been used, and 0 before that; the expiry checks
     * subtract 1 to compare it with Calendar.MONTH.
     */
    private var expirationMonth = 0
    /**
     * Year picked in the month dialog, and 0 until a choice is made.
     */
    private var expirationYear = 0
    /**
     * Taken once when the fragment is created, so every expiry check compares against that moment
     * rather than the time of the check.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Told when a card has been stored and added to the local list.
     */
    interface AddNewCardFragmentListener {
        fun onCardSaved()
    }

    /**
     * Assigned in onAttach: the parent BillingBottomSheet when there is one, otherwise the host
     * context.
     */
    private var listener: AddNewCardFragmentListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): AddNewCardFragment {
            return AddNewCardFragment()
        }
    }

    // Uses the hosting CafePickupActivity's view model when available
    private val viewModel: BillingViewModel
        get() = (context as? CafePickupActivity)?.billingViewModel
            ?: billingViewModel

    /**
     * Builds a fresh observer for each payment request. It disables the form while loading and
     * re-enables it on either kind of failure.
     */
    private fun createPaymentCallback(): ResourceObserver<PaymentCardModel> {
        return object : ResourceObserver<PaymentCardModel>() {

            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                setFormEnabled(binding, true)
                showAddCardMessage(binding, error.apiMessage)
            }

            override fun onSuccess(data: PaymentCardModel?, message: String?) {
                // Status 1 means the server accepted the nonce, and only then is the card saved
                // locally.
                if (data?.status == 1) {
                    // Any?.toString() turns a missing token or type into the text "null" instead
                    // of failing.
                    trackPaymentAdded(
                        data.payment?.token.toString(),
                        data.payment?.type.toString()
                    )

                    // Copies the payment fields returned by the server into a card record, with
                    // true as the final argument.
                    val card = PaymentCardModel.Data(
                        data.payment?.obscuredNum,
                        data.payment?.last4,
                        data.payment?.exMonth,
                        data.payment?.exYear,
                        data.payment?.type,
                        data.payment?.token,
                        true
                    )
                    savePaymentMethod(card, prefUtils.userId)

                } else {
                    // Server-side rejections go to a modal dialog, while transport errors in
                    // onError go to the inline form message. If errorText is null, neither the
                    // form nor the message changes.
                    data?.errorText?.let {
                        Timber.e(ApiException(it))
                        setFormEnabled(binding, true)
                        showError(it)
                    }
                }
            }

            override fun onLoading() {
                setFormEnabled(binding, false)
            }
        }
    }

    /** A tokenisation error from the card service, relayed by the host activity: shown on the form. */
    fun onError(error: Exception) {
        setFormEnabled(binding, true)
        // Falls back to the generic card_error text when the exception carries no message.
        showAddCardMessage(binding, error.message ?: getString(R.string.card_error))
    }

    /**
     * Direct entry point for the host to hand over a tokenized card. A null nonce is ignored, and
     * sendPayment runs only when one is present.
     */
    fun onNonceReceived(nonce: PaymentMethodNonce?) {
        nonce?.let { n ->
            val nonceString = n.nonce;
            sendPayment(nonceString, prefUtils.userId)
        }
    }

    /**
     * Handles a nonce delivered through the view model. With data present, the nonce string is
     * sent if it is non-null; with no data, the form is re-enabled and the resource message, or a
     * fixed fallback, is shown.
     */
    private fun handleNonceResult(it: Resource2<PaymentMethodNonce>) {
        if (it.data != null) {
            it.data?.let { d ->
                d.nonce?.let { nonceString ->
                    sendPayment(nonceString, prefUtils.userId)
                }
            }
        } else {
            setFormEnabled(binding, true)
            showAddCardMessage(binding, it.message ?: "Something went wrong on server side. Please try again.")
        }

        // Runs in every branch, after the result has been acted on.
        viewModel.clearNonceResult()
    }

    private fun sendPayment(nonce: String, userId: Int) {
        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed. The
        // save step uses the fragment lifecycle instead.
        viewModel.getPaymentNonce(nonce, userId).observe(viewLifecycleOwner, createPaymentCallback())
    }

    /**
     * Sends the payment-added event with the payment id, type, and the stored user's preferred
     * region, user type and id. Each of the user fields is null when no user is stored.
     */
    private fun trackPaymentAdded(paymentId: String, type: String) {
        val props = Properties()
        props.putValue(getString(R.string.analytics_payment_id), paymentId)
        props.putValue(getString(R.string.analytics_type), type)
        val user: User? = prefUtils.user
        val currentRegion = user?.preferredRegion
        props.putValue(getString(R.string.analytics_region_id), currentRegion)
        props.putValue(getString(R.string.analytics_foxtrot_user_type), user?.userType)
        props.putValue(getString(R.string.analytics_user_id), user?.id)
        val analytics = Analytics.with(context)
        analytics.track(getString(R.string.analytics_payment_added), props)
    }

    /**
     * Passes the new card's token to the view model's deletePaymentCard and reacts through
     * createSaveCallback. A card without a token starts no request, so no callback runs.
     */
    private fun savePaymentMethod(card: PaymentCardModel.Data, userId: Int) {
        card.token?.let {
            viewModel.deletePaymentCard(it, userId).observe(this, createSaveCallback(card))
        }
    }

    /**
     * The card captured here is what gets inserted into the shared list on success.
     */
    private fun createSaveCallback(card: PaymentCardModel.Data): ResourceObserver<BaseResponse> {
        return object : ResourceObserver<BaseResponse>() {

            override fun onSuccess(data: BaseResponse?, message: String?) {
                if (data?.status == 1) {
                    // A user with no card list yet (none saved) gets one, started with this card.
                    val defaultCard = FoxtrotApp.categoryList ?: ArrayList<PaymentCardModel.Data>().also { FoxtrotApp.categoryList = it }
                    // Clears the default flag on every card already in the list, then inserts the
                    // new card at index 0. For example, [A (default), B] becomes [card, A, B] with
                    // A no longer marked default.
                    defaultCard?.let { cardList ->
                        for (storedCard in cardList) {
                            if (storedCard.isDefaultCard) {
                                storedCard.isDefaultCard = false
                            }
                        }

                        defaultCard.add(0, card)
                    }

                    // Reached only after the list has been updated, so the listener sees the new
                    // card in FoxtrotApp.categoryList.
                    listener?.onCardSaved()

                } else{
                    // Removes the progress overlay shown when the add button was tapped.
                    binding.layoutProgressBarWithText.root.hide()
                    data?.errorText?.let {
                        Timber.e(ApiException(it))
                        // The same error text is shown twice: once in a snackbar and again as the
                        // inline form message below.
                        showSnackbar(it, view)
                    }

                    setFormEnabled(binding, true)

                    data?.errorText?.let {
                        showAddCardMessage(binding, it)
                    }
                }
            }

            override fun onLoading() {
                setFormEnabled(binding, false)
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                setFormEnabled(binding, true)
                showAddCardMessage(binding, error.apiMessage)
            }

            override fun onUnauthorized() {

            }
        }
    }

    /**
     * Stateless singleton shared by every dialog that showError opens; it only dismisses the
     * dialog.
     */
    object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Left empty; listeners and styling are set in onViewCreated instead.
     */
    override fun bindView(binding: AddressFormBinding) {}

    /**
     * Wraps a colour resource in a single-colour ColorStateList, so the hint keeps that colour in
     * every state.
     */
    private fun setHintColor(layout: TextInputLayout, context: Context, colorId: Int) {
        layout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
    }

    /**
     * Subscribes only when the host is a CafePickupActivity; other hosts must call onNonceReceived
     * or onError themselves. It uses the fragment as lifecycle owner because it runs from
     * onAttach, before a view lifecycle exists.
     */
    private fun observeNonce() {
        if (context is CafePickupActivity) {
            viewModel.nonceResult.observe(
                    this,
                    Observer { resource ->
                        resource?.let {
                            handleNonceResult(resource)
                        }
                    })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener even when a parent BillingBottomSheet ends up
        // receiving the callbacks; otherwise attaching fails with a RuntimeException.
        if (context !is AddNewCardFragmentListener) {
            throw RuntimeException("$context must implement AddNewCardFragmentListener")
        }

        val parentBSD = parentFragment as? BillingBottomSheet
        // A parent BillingBottomSheet takes precedence over the host context.
        listener = parentBSD ?: context
        observeNonce()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and styling are applied before the base class's onViewCreated, using the
        // binding that is already available.
        setupListeners()
        styleViews()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupListeners() {
        val lBinding = binding
        lBinding.btnAddCard.apply {
            hideAndSubmitSetup(lBinding)
        }

    }

    /**
     * Matches any single non-digit character, so replacing it with an empty string strips spaces
     * and other separators from the card number.
     */
    private val nonDigitsRegex = Regex("[^\\d]")

    /**
     * Wires the add button, the expiry picker, card-number formatting, and the focus-based hint
     * checks for every field.
     */
    private fun hideAndSubmitSetup(lBinding: AddressFormBinding) {

        lBinding.btnAddCard.setSingleOnClickListener {
            // Tokenization starts only when validateInput passes. On failure, the first bad field
            // is focused and marked red.
            if (validateInput()) {
                val builder = CardBuilder()
                var value = lBinding.etCreditCardNumber.text.toString()
                builder.cardNumber(value)
                // The month is sent as a plain number, for example 5 becomes "5" rather than "05".
                builder.expirationMonth(expirationMonth.toString())
                builder.expirationYear(expirationYear.toString())
                builder.cvv(lBinding.etCVC.text.toString())
                builder.postalCode(lBinding.etZipCode.text.toString())

                hideFragmentKeyboard()
                lBinding.layoutProgressBarWithText.tvProgressText.text = resources.getText(R.string.saving)
                lBinding.layoutProgressBarWithText.root.show()

                // Nothing is returned here. The fragment picks up the outcome through
                // onNonceReceived, onError or the view model's nonceResult.
                Card.tokenize(FoxtrotApp.braintreeClient, builder)

            }
        }


        lBinding.etExpiration.setOnClickListener {
            // The expiry field is filled only through the month picker.
            OnExpirationClickArray(lBinding)
        }

        lBinding.etCreditCardNumber.addTextChangedListener(object : TextWatcher {
            var lastFormatted: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The CVC length follows the card type on every keystroke. An AMEX number allows 4
                // digits, and any other type allows 3.
                val cardType = CardValidator.getCardType(lBinding.etCreditCardNumber.text.toString())
                val maxLength = if (cardType == CardValidator.CardType.AMEX) 4 else 3
                limitLength(lBinding.etCVC, maxLength)
            }

            override fun afterTextChanged(s: Editable?) {
                // Replacing the text below fires this watcher again; this comparison stops that
                // second pass once the text already equals lastFormatted.
                if (s.toString() != lastFormatted) {
                    s?.let {
                        val digitsOnly = it.toString().replace(nonDigitsRegex, "")

                        // Up to 16 digits are regrouped in fours, so "41111111" becomes "4111
                        // 1111". A 17th digit leaves lastFormatted unchanged, so the text reverts
                        // to the previous formatted value, which is empty if nothing was formatted
                        // yet.
                        if (digitsOnly.length <= 16) {
                            lastFormatted = digitsOnly.chunked(4).joinToString(" ")
                            it.filters = arrayOf() // clear all input filters
                        }

                        it.replace(0, it.length, lastFormatted, 0, lastFormatted.length)
                    }
                }
            }
        })

        // When the field loses focus: invalid non-empty input gets a red " Invalid" hint, an empty
        // field gets the plain grey hint, and a valid number clears the helper text. Gaining focus
        // resets the hint to grey.
        lBinding.etCreditCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!CardValidator.isCardNumberValid(lBinding.etCreditCardNumber.text.toString())) {
                    lBinding.textInputLayoutCreditCardNumber.hint = (if (!TextUtils.isEmpty(lBinding.etCreditCardNumber.text.toString())) {
                        setHintColor(lBinding.textInputLayoutCreditCardNumber, requireContext(), R.color.color_red)
                        resources.getString(R.string.credit_card_number) + " Invalid"
                    } else {
                        setHintColor(
                            lBinding.textInputLayoutCreditCardNumber,
                            requireContext(),
                            R.color.text_color_grey
                        )
                        resources.getString(R.string.credit_card_number)
                    })
                } else {
                    lBinding.textInputLayoutCreditCardNumber.apply {
                        hint = resources.getString(R.string.credit_card_number)
                        setHintColor(lBinding.textInputLayoutCreditCardNumber, requireContext(), R.color.text_color_grey)
                        helperText = null
                        setHelperTextColor(
                            ContextCompat.getColorStateList(
                                lBinding.root.context,
                                R.color.text_color_grey
                            )
                        )
                    }
                }
            } else {
                lBinding.textInputLayoutCreditCardNumber.apply {
                    hint = resources.getString(R.string.credit_card_number)
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_grey
                            )
                        )
                    )
                }
            }
        }

        lBinding.etCVC.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // CVC validity depends on the card type read from the number field, so it is
                // checked against the number as it currently stands.
                if (!CardValidator.isCvcValid(lBinding.etCVC.text.toString(), CardValidator.getCardType(lBinding.etCreditCardNumber.text.toString()))) {
                    lBinding.textInputLayoutCVC.hint = if (!TextUtils.isEmpty(lBinding.etCVC.text.toString())) {
                        setHintColor(lBinding.textInputLayoutCVC, requireContext(), R.color.color_red)
                        resources.getString(R.string.cvc) + " Invalid"
                    } else {
                        setHintColor(
                            lBinding.textInputLayoutCVC,
                            requireContext(),
                            R.color.text_color_grey
                        )
                        resources.getString(R.string.cvc)
                    }
                } else {
                    setHintColor(
                        lBinding.textInputLayoutCVC,
                        requireContext(),
                        R.color.text_color_grey
                    )
                    lBinding.textInputLayoutCVC.hint = resources.getString(R.string.cvc)
                }
            } else {
                lBinding.textInputLayoutCVC.apply {
                    hint = resources.getString(R.string.cvc)
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_grey
                            )
                        )
                    )
                }
            }
        }

        // When focus leaves the field, an empty value is marked Required. A month earlier than the
        // current one in the current year is marked Invalid: in March (Calendar.MONTH 2), a stored
        // month of 2 gives 2 > 1, which is invalid, while 3 gives 2 > 2, which passes. Earlier
        // years cannot be picked because the picker's minimum year is the current year.
        lBinding.etExpiration.setOnFocusChangeListener { _, b ->
            if (!b) {
                if (TextUtils.isEmpty(lBinding.etExpiration.text.toString())){
                    setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.color_red)
                    lBinding.textInputLayoutExpiration.hint = resources.getString(R.string.expiration) + " Required"
                } else if (
                    calendar.get(Calendar.MONTH) > expirationMonth -1 &&
                    calendar.get(Calendar.YEAR) == expirationYear) {
                    setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.color_red)
                    lBinding.textInputLayoutExpiration.hint = resources.getString(R.string.expiration) + " Invalid"
                } else {
                    setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.text_color_grey)
                    lBinding.textInputLayoutExpiration.hint = resources.getString(R.string.expiration)

                }
            } else {
                lBinding.textInputLayoutExpiration.apply {
                    hint = resources.getString(R.string.expiration)
                    setHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_color_grey
                            )
                        )
                    )
                }
            }
        }

        // Same hint pattern as the CVC field, driven by CardValidator.isZipValid.
        lBinding.etZipCode.setOnFocusChangeListener { _, b ->
            if (!b) {
                if (!CardValidator.isZipValid(lBinding.etZipCode.text.toString())){
                    lBinding.textInputLayoutZipCode.hint = (if (!TextUtils.isEmpty(lBinding.etZipCode.text.toString())) {
                        setHintColor(lBinding.textInputLayoutZipCode, requireContext(), R.color.color_red)
                        resources.getString(R.string.zip_code) + " Invalid"
                    } else {
                        setHintColor(lBinding.textInputLayoutZipCode, requireContext(), R.color.text_color_grey)
                        resources.getString(R.string.zip_code)
                    })

                } else {
                    setHintColor(lBinding.textInputLayoutZipCode, requireContext(), R.color.text_color_grey)
                    lBinding.textInputLayoutZipCode.hint = resources.getString(R.string.zip_code)
                }
            } else {
                lBinding.textInputLayoutZipCode.apply {
                    hint = resources.getString(R.string.zip_code)
                    setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color_grey)))
                }
            }
        }

        // On a touch-down while the fragment's view tree holds focus, the zip hint is reset to
        // grey before the touch is handled.
        lBinding.etZipCode.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN && view?.hasFocus()!!) {
                lBinding.textInputLayoutZipCode.apply {
                    hint = resources.getString(R.string.zip_code)
                    setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color_grey)))
                }
            }

            // Forwards the event to the view's own onTouchEvent, so normal focusing and cursor
            // placement still happen.
            v?.onTouchEvent(event) ?: true
        }
    }

    /**
     * Opens a month/year picker that starts at the current month and year. On selection it writes
     * "MM/year" into the field, stores the month and year, and updates the hint.
     */
    private fun AddNewCardFragment.OnExpirationClickArray(lBinding: AddressFormBinding) {
        val builder: MonthPickerDialog.Builder = MonthPickerDialog.Builder(
            requireContext(),
            object : MonthPickerDialog.OnDateSetListener {
                override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                    // The picker's month is zero-based, so month 4 is stored as 5 and displayed as
                    // "05".
                    val newMonth = selectedMonth + 1
                    val paddedMonth = if (newMonth < 10) "0$newMonth" else newMonth.toString()
                    val expiryDate = "$paddedMonth/$selectedYear"

                    lBinding.etExpiration.setText(
                        Editable.Factory.getInstance().newEditable(expiryDate)
                    )

                    expirationMonth = newMonth
                    expirationYear = selectedYear
                    // Both sides are zero-based here, so selectedMonth is compared directly
                    // without subtracting 1.
                    if (calendar.get(Calendar.MONTH) > selectedMonth &&
                        calendar.get(Calendar.YEAR) == selectedYear
                    ) {
                        setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.color_red)
                        lBinding.textInputLayoutExpiration.hint =
                            resources.getString(R.string.expiration) + " Invalid"
                    } else {
                        setHintColor(
                            lBinding.textInputLayoutExpiration,
                            requireContext(),
                            R.color.text_color_grey
                        )
                        lBinding.textInputLayoutExpiration.hint = resources.getString(R.string.expiration)
                    }

                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
        )
        // Picking is limited to years from the current year up to 2099, starting on the current
        // year.
        builder.setMinMonth(0)
        builder.setActivatedYear(calendar[Calendar.YEAR])
        builder.setMinYear(calendar[Calendar.YEAR])
        builder.setMaxYear(2099)
        builder.setTitle("Select month and year")

        builder.build().show()
    }

    /**
     * Sets every hint to grey. Inside a BillingBottomSheet, it also stops the root view from
     * taking clicks or focus and gives the button a 30 dp bottom margin.
     */
    private fun styleViews() {
        context?.let { ctx ->
            val lBinding = binding
            setHintColor(lBinding.textInputLayoutCreditCardNumber, ctx, R.color.text_color_grey)
            setHintColor(lBinding.textInputLayoutCVC, ctx, R.color.text_color_grey)
            setHintColor(lBinding.textInputLayoutExpiration, ctx, R.color.text_color_grey)
            setHintColor(lBinding.textInputLayoutZipCode, ctx, R.color.text_color_grey)

            (parentFragment as? BillingBottomSheet)?.let {
                lBinding.addNewCardRootView.isClickable = false
                lBinding.addNewCardRootView.isFocusable = false
                lBinding.btnAddCard.run {
                    // The cast requires the button's parent to be a LinearLayout; any other parent
                    // throws ClassCastException.
                    val layoutParams = layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = DensityUtils.dpToPxRounded(30, ctx)
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Shows a modal dialog that cannot be cancelled, so it closes only through its OK button.
     * Nothing is shown when hostActivity is null.
     */
    private fun showError(message: String) {
        hostActivity?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.card_error))
            builder.setMessage(message)
            builder.setPositiveButton("OK", DismissDialogListener)
            builder.setCancelable(false)
            builder.show()
        }
    }

    /**
     * Checks the fields in order: card number, CVC, empty expiry, expired month, zip. It stops at
     * the first failure, marks that field's hint red, and returns false; it returns true only if
     * every check passes.
     */
    private fun validateInput(): Boolean {
        val lBinding = binding
        if (!CardValidator.isCardNumberValid(lBinding.etCreditCardNumber.text.toString())) {
            lBinding.etCreditCardNumber.requestFocus()
            setHintColor(lBinding.textInputLayoutCreditCardNumber, requireContext(), R.color.color_red )
            lBinding.textInputLayoutCreditCardNumber.hint = (if (!TextUtils.isEmpty(lBinding.etCreditCardNumber.text.toString())) {
                resources.getString(R.string.credit_card_number) + " Invalid"
            } else {
                resources.getString(R.string.credit_card_number) + " Required"
            })
            return false
        }

        // The CVC is checked against the type of the number entered, so a valid number must come
        // first.
        if (!CardValidator.isCvcValid(lBinding.etCVC.text.toString(), CardValidator.getCardType(lBinding.etCreditCardNumber.text.toString()))) {
            lBinding.etCVC.requestFocus()
            setHintColor(lBinding.textInputLayoutCVC, requireContext(), R.color.color_red )
            lBinding.textInputLayoutCVC.hint = (if (!TextUtils.isEmpty(lBinding.etCVC.text.toString())) {
                resources.getString(R.string.cvc) + " Invalid"
            } else {
                resources.getString(R.string.cvc) + " Required"
            })
            return false
        }

        if (TextUtils.isEmpty(lBinding.etExpiration.text.toString())) {
            lBinding.etExpiration.run {
                isFocusable=true
                isFocusableInTouchMode=true
            }
            lBinding.etExpiration.requestFocus()
            // Removing the key listener keeps the expiry field from accepting typed text after it
            // is made focusable to receive focus.
            lBinding.etExpiration.keyListener = null
            setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.color_red)
            lBinding.textInputLayoutExpiration.hint = (
                    if(!TextUtils.isEmpty(lBinding.etExpiration.text.toString())) {
                        resources.getString(R.string.expiration) + " Invalid"
                    }
                    else {
                        resources.getString(R.string.expiration) + " Required"
                    }
                    )
            return false
        }

        // Catches a month already past in the current year using the same zero-based conversion as
        // the focus listener.
        if (!TextUtils.isEmpty(lBinding.etExpiration.text.toString())
            && calendar.get(Calendar.MONTH) > expirationMonth -1
            && calendar.get(Calendar.YEAR) == expirationYear
        ) {
            setHintColor(lBinding.textInputLayoutExpiration, requireContext(), R.color.color_red)
            lBinding.textInputLayoutExpiration.hint =
                resources.getString(R.string.expiration) + " Invalid"

            return false
        }

        if (!CardValidator.isZipValid(lBinding.etZipCode.text.toString())) {
            lBinding.etZipCode.requestFocus()
            setHintColor(lBinding.textInputLayoutZipCode, requireContext(), R.color.color_red)
            lBinding.textInputLayoutZipCode.hint = (if (!TextUtils.isEmpty(lBinding.etZipCode.text.toString())) {
                resources.getString(R.string.zip_code) + " Invalid"
            } else {
                resources.getString(R.string.zip_code) + " Required"
            })
            return false
        }

        return true
    }
}
