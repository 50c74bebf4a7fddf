/*
 * Holds the button and card number input of a gift card redeem form; the concrete binding passes
 * both once through the constructor, and they never change afterward.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Base of fragment_redeem_gift_card's binding (GiftCardRedeemBinding). */
public abstract class AbstractCommentBinding extends ViewDataBinding {

    public final AppCompatButton btnRedeem;
    public final EditText etGiftCardNumber;

    /**
     * Neither AppCompatButton nor EditText is a subtype of the other, so a swapped call fails to
     * compile.
     */
    protected AbstractCommentBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnRedeem,
            EditText etGiftCardNumber) {
        super(bindingComponent, root, localFieldCount);
        this.btnRedeem = btnRedeem;
        this.etGiftCardNumber = etGiftCardNumber;
    }
}
