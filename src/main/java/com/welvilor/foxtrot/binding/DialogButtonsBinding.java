/*
 * Abstract data-binding base that exposes two buttons and one text view of a dialog layout.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final AppCompatButton btnDigitalGiftCard;
    public final AppCompatButton btnPhysicalGiftCard;
    public final TextView tvRedeemGiftCard;

    /**
     * Of the five views passed in, primaryButton2, secondaryButton2 and titleText2 become the
     * public fields, in that order.
     */
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton2, AppCompatButton secondaryButton2, TextView bodyText, TextView closeImage, TextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.btnDigitalGiftCard = primaryButton2;
        this.btnPhysicalGiftCard = secondaryButton2;
        this.tvRedeemGiftCard = titleText2;
    }
}
