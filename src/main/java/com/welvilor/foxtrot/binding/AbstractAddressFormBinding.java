/*
 * Holds the views of one inflated gift card purchase layout as public final fields. A concrete
 * binding passes every view once through the constructor, and the fields never change afterward.
 * The root, component and local field count go to ViewDataBinding. An included progress layout
 * arrives as its own nested binding rather than as a plain view.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Base of fragment_digital_gift_card's binding (GiftCardPurchaseBinding). */
public abstract class AbstractAddressFormBinding extends ViewDataBinding {

    public final AppCompatButton btnPurchaseGiftCard;
    public final EditText etCustomAmount;
    public final EditText etMessage;
    public final EditText etRecipientEmail;
    public final EditText etRecipientName;
    public final EditText etYourName;
    public final ImageView ivFive;
    public final ImageView ivFour;
    public final ImageView ivGiftCard;
    public final ImageView ivOne;
    public final ImageView ivSix;
    public final ImageView ivThree;
    public final ImageView ivTwo;
    /**
     * Views inside the included layout are reached through this nested binding, not through fields
     * of this class.
     */
    public final ProgressBarWithTextBinding layoutProgressBarWithText;
    public final TextView tvChangePaymentMethod;
    public final TextView tvFiftyDollar;
    public final TextView tvHundredDollar;
    public final TextView tvSelectPaymentMethod;
    public final TextView tvThirtyDollar;
    public final TextView tvTwentyDollar;
    public final TextView tvTwentyFiveDollar;
    public final TextView tvTwoHundredDollar;

    /**
     * The 22 views after localFieldCount are stored in exactly this order. Several share a type
     * (five EditTexts, seven ImageViews, eight TextViews), so a subclass that swaps two of the
     * same type still compiles but binds each field to the wrong view.
     */
    protected AbstractAddressFormBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnPurchaseGiftCard,
            EditText etCustomAmount,
            EditText etMessage,
            EditText etRecipientEmail,
            EditText etRecipientName,
            EditText etYourName,
            ImageView ivFive,
            ImageView ivFour,
            ImageView ivGiftCard,
            ImageView ivOne,
            ImageView ivSix,
            ImageView ivThree,
            ImageView ivTwo,
            ProgressBarWithTextBinding layoutProgressBarWithText,
            TextView tvChangePaymentMethod,
            TextView tvFiftyDollar,
            TextView tvHundredDollar,
            TextView tvSelectPaymentMethod,
            TextView tvThirtyDollar,
            TextView tvTwentyDollar,
            TextView tvTwentyFiveDollar,
            TextView tvTwoHundredDollar) {
        // localFieldCount sizes the table of observed fields in ViewDataBinding, and root becomes
        // the binding's root view.
        super(bindingComponent, root, localFieldCount);
        this.btnPurchaseGiftCard = btnPurchaseGiftCard;
        this.etCustomAmount = etCustomAmount;
        this.etMessage = etMessage;
        this.etRecipientEmail = etRecipientEmail;
        this.etRecipientName = etRecipientName;
        this.etYourName = etYourName;
        this.ivFive = ivFive;
        this.ivFour = ivFour;
        this.ivGiftCard = ivGiftCard;
        this.ivOne = ivOne;
        this.ivSix = ivSix;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.layoutProgressBarWithText = layoutProgressBarWithText;
        this.tvChangePaymentMethod = tvChangePaymentMethod;
        this.tvFiftyDollar = tvFiftyDollar;
        this.tvHundredDollar = tvHundredDollar;
        this.tvSelectPaymentMethod = tvSelectPaymentMethod;
        this.tvThirtyDollar = tvThirtyDollar;
        this.tvTwentyDollar = tvTwentyDollar;
        this.tvTwentyFiveDollar = tvTwentyFiveDollar;
        this.tvTwoHundredDollar = tvTwoHundredDollar;
    }
}
