/*
 * Runs a form for buying a digital gift card: the user picks an amount (a preset tile or a custom
 * field) and one of six card designs, and enters names, a recipient email and a message; payment
 * uses the default card found in FoxtrotApp.categoryList. The fragment holds no separate selection
 * fields, so which preset and which design are chosen is read back from the view backgrounds by
 * comparing drawable constant states. The purchase button validates the form, builds a GiftCard
 * and asks for confirmation. On OK it observes shopViewModel.purchaseGiftCard, whose callback
 * drives a progress overlay and, on success, hands control to the host. The host must implement
 * GiftCardSelectionListener, and shopViewModel must be assigned before a purchase is confirmed.
 */
package com.welvilor.foxtrot.di.injectors

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.welvilor.foxtrot.FoxtrotApp
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.AbstractAddressFormBinding
import com.welvilor.foxtrot.model.GiftCard
import com.welvilor.foxtrot.model.OrderSubmitResponse
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideFragmentKeyboard
import com.welvilor.foxtrot.util.isEmailValid
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R

class DigitalGiftCardFragment : BaseBindingFragment<AbstractAddressFormBinding>(), View.OnClickListener {

    /**
     * Must be assigned from outside before submitPurchase runs; reading a lateinit property that
     * was never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shopViewModel: ShopViewModel

    /**
     * Set to the host context in onAttach; every call goes through ?. so a null listener makes the
     * checkout, shop and payment links do nothing.
     */
    private var listener: GiftCardSelectionFragment.GiftCardSelectionListener? = null

    /**
     * Token of the default card, passed into GiftCard as the payment method. The else branch of
     * updatePaymentMethod does not reset it, so a token found earlier stays set.
     */
    private var paymentMethodId: String? = null

    override fun getLayoutId() = R.layout.fragment_digital_gift_card

    override fun bindView(binding: AbstractAddressFormBinding) {

    }

    /**
     * Takes the first entry in FoxtrotApp.categoryList with defaultCard == true; a null list or no
     * match falls to the else branch. Example: a default card with type X and last4 1234 shows "X
     * ending in 1234" and reveals the change link.
     */
    public fun updatePaymentMethod() {
        val defaultCard = FoxtrotApp.categoryList?.firstOrNull { cardData ->
            cardData.defaultCard == true
        }
        if (defaultCard != null)
        {
            paymentMethodId = defaultCard.token
            binding.tvSelectPaymentMethod.text = "${defaultCard.type} ending in ${defaultCard.last4}"
            // With a default card known, only the change link is meant to open checkout, so the
            // label stops taking clicks.
            binding.tvSelectPaymentMethod.isClickable = false
            binding.tvChangePaymentMethod.show()

        }else
        {
            // No default card, so the label itself becomes the way to reach checkout.
            binding.tvSelectPaymentMethod.isClickable = true
            binding.tvSelectPaymentMethod.text = getString(R.string.select_payment_method)
            binding.tvChangePaymentMethod.hide()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Order matters: setOnClickListener marks a view clickable, so updatePaymentMethod must
        // run after setupListeners for its isClickable = false to hold.
        prefillYourName()
        setupListeners()
        updatePaymentMethod()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement
        // GiftCardSelectionListener, so the fragment cannot run without a host to call back.
        if (context is GiftCardSelectionFragment.GiftCardSelectionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    private fun prefillYourName() {
        binding.etYourName?.run {
            // Kotlin templates print null for missing values, so with no stored user the field
            // reads "null null".
            text = Editable.Factory.getInstance().newEditable("${prefUtils.user?.firstName} ${prefUtils.user?.lastName}")
        }
    }

    private fun setupListeners() {
        // All six preset tiles and all six design images share the onClick handler below, which
        // switches on the view id.
        binding.tvTwentyDollar.setOnClickListener(this)
        binding.tvTwentyFiveDollar.setOnClickListener(this)
        binding.tvThirtyDollar.setOnClickListener(this)
        binding.tvFiftyDollar.setOnClickListener(this)
        binding.tvHundredDollar.setOnClickListener(this)
        binding.tvTwoHundredDollar.setOnClickListener(this)

        binding.ivOne.setOnClickListener(this)
        binding.ivTwo.setOnClickListener(this)
        binding.ivThree.setOnClickListener(this)
        binding.ivFour.setOnClickListener(this)
        binding.ivFive.setOnClickListener(this)
        binding.ivSix.setOnClickListener(this)

        binding.tvSelectPaymentMethod.setOnClickListener {
            listener?.onCheckoutRequested()
        }

        binding.tvChangePaymentMethod.setOnClickListener {
            listener?.onCheckoutRequested()
        }

        // Gaining focus in the custom field clears every preset highlight; resolveSelectedAmount
        // prefers non-empty custom text in any case.
        binding.etCustomAmount.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus)
                resetAmountViews()
        }

        binding.btnPurchaseGiftCard.setSingleOnClickListener {
            // Hides the keyboard first so the dialogs that follow are not covered.
            hideFragmentKeyboard()
            if (validateForm()) {
                // giftCard is null when no default payment method was resolved. The user is then
                // asked to select a payment method instead of seeing the confirm dialog.
                val giftCard: GiftCard? = paymentMethodId?.run {
                    // Inside run, this is the non-null paymentMethodId, passed as the payment
                    // token argument. The amount is resolved again here even though validateForm
                    // has already checked it.
                    val selectedAmount = resolveSelectedAmount()
                    if (selectedAmount != null) {
                        // resolveSelectedAmountIndex supplies the chosen design number, 1 to 6.
                        GiftCard(binding.etYourName.text.toString(), binding.etRecipientName.text.toString(), resolveSelectedAmountIndex(), selectedAmount, this, binding.etMessage.text.toString(), deviceType = "android", recipientEmail = binding.etRecipientEmail.text.toString())
                    } else {
                        null
                    }
                }
                if (giftCard == null) {
                    showMessageDialog(getString(R.string.gift_card_error), getString(R.string.select_payment_method))
                    return@setSingleOnClickListener
                }
                var builder = AlertDialog.Builder(activity)
                // The amount is inserted as a Double, so a $25 tile reads "...25.0?" followed by a
                // new line and the charge notice.
                builder.setMessage("${getString(R.string.want_to_purchase_digital_gift_card)}${resolveSelectedAmount()}?\n${getString(R.string.your_card_will_be_charged)}")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok)) { _, _ ->
                            giftCard?.run {
                                submitPurchase(this)
                            }
                        }
                        .setNegativeButton(getString(R.string.cancel), CancelClickListener())
                val alert = builder.create()
                alert.setTitle(getString(R.string.confirm_purchase))
                alert.show()
            }
        }

    }

    /**
     * Shared dismiss handler for the Cancel button of the confirm dialog and the OK button of
     * message dialogs.
     */
    internal class CancelClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }

    }

    private fun submitPurchase(giftCard: GiftCard) {
        // Each confirmed purchase attaches a new observer; tying it to viewLifecycleOwner keeps
        // updates from reaching a destroyed view.
        shopViewModel.purchaseGiftCard(giftCard).observe(viewLifecycleOwner, createPurchaseCallback())
    }

    /**
     * Non-cancelable dialog with a single OK button; the title and the message are both supplied
     * by the caller.
     */
    private fun showMessageDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), CancelClickListener())
        val alert = builder.create()
        alert.setTitle(title)
        alert.show()
    }

    /**
     * Checks run in order and only the first failure is shown. Example: an empty message plus an
     * invalid email shows only the message error.
     */
    private fun validateForm(): Boolean {
        if (TextUtils.isEmpty(binding.etMessage.text.toString())) {
            showMessageDialog(getString(R.string.gift_card_error), getString(R.string.enter_message_for_your_gift_card))
            return false
        }
        else if (TextUtils.isEmpty(binding.etRecipientEmail.text.toString()) || !isEmailValid(binding.etRecipientEmail.text.toString())) {
            showMessageDialog(getString(R.string.gift_card_error), getString(R.string.enter_valid_recipient_email_address))
            return false
        }
        else if (resolveSelectedAmount() == null || resolveSelectedAmountIndex() == 0 || TextUtils.isEmpty(binding.etRecipientName.text.toString()) || TextUtils.isEmpty(binding.etYourName.text.toString())) {
            showMessageDialog(getString(R.string.gift_card_error), getString(R.string.please_fill_out_all_fields))
            return false
        }
        return true
    }

    private fun createPurchaseCallback() = object : ResourceObserver<OrderSubmitResponse> (){

        override fun onLoading() {
            // The overlay shows while the purchase runs. onError and onSuccess hide it again.
            binding.layoutProgressBarWithText.tvProgressText.text = getString(R.string.submitting_order)
            binding.layoutProgressBarWithText.root.show()
        }

        // Logs the error, removes the overlay so the form is usable again, and shows the API
        // message in a snackbar.
        override fun onError(error: ApiException) {
            timber.log.Timber.e(error)
            binding.layoutProgressBarWithText.root.hide()
            showSnackbar(error.apiMessage, view)
        }

        override fun onUnauthorized() {

        }

        override fun onSuccess(model: OrderSubmitResponse?, message: String?) {
            binding.layoutProgressBarWithText.root.hide()
            // A finished purchase returns the user to the shop through the host.
            listener?.onShopRequested()
        }

    }

    /**
     * Amount taps reset all tiles before highlighting one, so at most one preset is highlighted.
     * Design taps clear all six backgrounds, highlight the tapped one and load its artwork into
     * the ivGiftCard preview. Tapping a preset does not clear custom text, and custom text still
     * wins in resolveSelectedAmount.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvTwentyDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvTwentyDollar)
            }
            R.id.tvTwentyFiveDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvTwentyFiveDollar)
            }
            R.id.tvThirtyDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvThirtyDollar)
            }
            R.id.tvFiftyDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvFiftyDollar)
            }
            R.id.tvHundredDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvHundredDollar)
            }
            R.id.tvTwoHundredDollar -> {
                resetAmountViews()
                highlightAmount(binding.tvTwoHundredDollar)
            }
            R.id.ivOne -> {
                clearGiftCardSelection()
                binding.ivOne.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.gift_card_warm_wishes)
            }
            R.id.ivTwo -> {
                clearGiftCardSelection()
                binding.ivTwo.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.ic_gift_card_thanks)
            }
            R.id.ivThree -> {
                clearGiftCardSelection()
                binding.ivThree.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.ic_gift_card_with_love)
            }
            R.id.ivFour -> {
                clearGiftCardSelection()
                binding.ivFour.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.ic_gift_card_cheers)
            }
            R.id.ivFive -> {
                clearGiftCardSelection()
                binding.ivFive.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.ic_gift_card_congrats)
            }
            R.id.ivSix -> {
                clearGiftCardSelection()
                binding.ivSix.background = resources.getDrawable(R.drawable.highlight)
                ViewBindings.loadImage(binding.ivGiftCard, R.drawable.ic_gift_card_birthday)
            }
        }
    }

    /**
     * Backgrounds become null rather than a neutral drawable, which is why
     * resolveSelectedAmountIndex reads them with ?.
     */
    private fun clearGiftCardSelection() {
        binding.ivOne.background = null
        binding.ivTwo.background = null
        binding.ivThree.background = null
        binding.ivFour.background = null
        binding.ivFive.background = null
        binding.ivSix.background = null
    }

    private fun resetAmountViews() {
        unhighlightAmount(binding.tvTwentyDollar)
        unhighlightAmount(binding.tvTwentyFiveDollar)
        unhighlightAmount(binding.tvThirtyDollar)
        unhighlightAmount(binding.tvFiftyDollar)
        unhighlightAmount(binding.tvHundredDollar)
        unhighlightAmount(binding.tvTwoHundredDollar)
    }

    private fun highlightAmount(amount: TextView) {
        // bg_blue_square is the marker that resolveSelectedAmount looks for, so changing this
        // drawable means changing it there too.
        amount.background = resources.getDrawable(R.drawable.bg_blue_square)
        amount.setTextColor(resources.getColor(R.color.color_white))
    }

    private fun unhighlightAmount(amount: TextView) {
        // bg_square is what a preset holds when not selected; it must not share a constant state
        // with bg_blue_square.
        amount.background = resources.getDrawable(R.drawable.bg_square)
        amount.setTextColor(resources.getColor(R.color.text_color_black))
    }

    // A custom amount wins; otherwise the preset showing the highlighted background is the selected one.
    private fun resolveSelectedAmount(): Double? {
        return when {
            // Non-empty custom text decides alone: "12.5" gives 12.5, while text that does not
            // parse gives null without checking any preset.
            !TextUtils.isEmpty(binding.etCustomAmount.text.toString()) -> binding.etCustomAmount.text.toString().toDoubleOrNull()
            // Drawables loaded from the same resource share a constant state, so equality means
            // the tile was highlighted. Example: text "$25" becomes "25" after replace and parses
            // to 25.0.
            binding.tvTwentyDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvTwentyDollar.text.toString().replace("$", "").toDouble()
            binding.tvTwentyFiveDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvTwentyFiveDollar.text.toString().replace("$", "").toDouble()
            binding.tvThirtyDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvThirtyDollar.text.toString().replace("$", "").toDouble()
            binding.tvFiftyDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvFiftyDollar.text.toString().replace("$", "").replace("$", "").toDouble()
            binding.tvHundredDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvHundredDollar.text.toString().replace("$", "").toDouble()
            binding.tvTwoHundredDollar.background.constantState == resources.getDrawable(R.drawable.bg_blue_square).constantState -> binding.tvTwoHundredDollar.text.toString().replace("$", "").toDouble()
            else -> null
        }
    }

    // 1-based index of the highlighted card design, 0 if none is selected.
    private fun resolveSelectedAmountIndex(): Int {
        return when {
            // The first match wins, so if several designs were highlighted the lowest number would
            // be returned.
            binding.ivOne.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 1
            binding.ivTwo.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 2
            binding.ivThree.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 3
            binding.ivFour.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 4
            binding.ivFive.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 5
            binding.ivSix.background?.constantState == resources.getDrawable(R.drawable.highlight).constantState -> 6
            else -> 0
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use DigitalGiftCardFragment.createInstance() directly; the
         * fragment takes no arguments.
         */
        @JvmStatic
        fun createInstance(): DigitalGiftCardFragment {
            return DigitalGiftCardFragment()
        }
    }

}
