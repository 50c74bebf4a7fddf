/*
 * Abstract data-binding base that holds a masked edit text, five text views and a StoreInfo view
 * model for subclasses to bind.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.santalu.maskedittext.MaskEditText;

public abstract class CardEntryBaseBinding extends ViewDataBinding {
    /**
     * Left to subclasses: setViewModel is abstract, so storing and using the model is up to them.
     */
    protected StoreInfo viewModel;
    @NonNull
    public final MaskEditText phNoEditText;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvPickUpAvailable;
    @NonNull
    public final TextView tvTimings;
    @NonNull
    public final TextView errorText;

    /**
     * Parameters are stored by position, not by name: cardNumberInput becomes phNoEditText,
     * expiryText becomes tvAddress, cvvText becomes tvDistance, nameText becomes tvPickUpAvailable
     * and zipText becomes tvTimings, while textView4 is not stored.
     */
    protected CardEntryBaseBinding(Object bindingComponent, View root, int localFieldCount
            , MaskEditText cardNumberInput, TextView expiryText
            , TextView cvvText, TextView textView4, TextView nameText, TextView zipText
            , TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.phNoEditText = cardNumberInput;
        this.tvAddress = expiryText;
        this.tvDistance = cvvText;
        this.tvPickUpAvailable = nameText;
        this.tvTimings = zipText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable StoreInfo viewModel);
}
