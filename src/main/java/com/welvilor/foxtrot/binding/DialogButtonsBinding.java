package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a dialog with a title text and primary and secondary buttons.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton2, AppCompatButton secondaryButton2, TextView bodyText, TextView closeImage, TextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.titleText = titleText2;
    }
}
