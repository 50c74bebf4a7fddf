/*
 * Abstract base for a layout holding two AppCompatButton views, exposed to subclasses and callers
 * as primaryButton and secondaryButton.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {


    @NonNull()
    public final  androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull()
    public final  androidx.appcompat.widget.AppCompatButton secondaryButton;

    /**
     * Subclasses pass five views in a fixed order: the primary button, two text views, then the
     * secondary button. Only the two buttons are kept.
     */
    protected ButtonPairBinding(@Nullable Object _bindingComponent,
                                @NonNull() android.view.View root, int localFieldCount,
                                
                                @NonNull() androidx.appcompat.widget.AppCompatButton primary, @NonNull() android.widget.TextView p, @NonNull() android.widget.TextView tvTitle,
                                
                                @NonNull() androidx.appcompat.widget.AppCompatButton secondary) {
        super(_bindingComponent, root, localFieldCount);
        this.primaryButton = primary;
        this.secondaryButton = secondary;
    }

}
