package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.StoresModel.StoreInfo;
import com.santalu.maskedittext.MaskEditText;

/**
 * Base class for the card entry form, bound to a StoreInfo.
 */
public abstract class CardEntryBaseBinding extends ViewDataBinding {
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
     * Arguments are positional. tvPhone sits between tvDistance and tvPickUpAvailable but is not kept, so
     * callers must keep this exact order.
     */
    protected CardEntryBaseBinding(Object bindingComponent, View root, int localFieldCount
            , MaskEditText phNoEditText, TextView tvAddress
            , TextView tvDistance, TextView tvPhone, TextView tvPickUpAvailable, TextView tvTimings
            , TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.phNoEditText = phNoEditText;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvPickUpAvailable = tvPickUpAvailable;
        this.tvTimings = tvTimings;
        this.errorText = errorText;
    }

    /**
     * Takes a nullable StoreInfo, so each subclass decides what the form shows without one.
     */
    public abstract void setViewModel(@Nullable StoreInfo viewModel);
}
