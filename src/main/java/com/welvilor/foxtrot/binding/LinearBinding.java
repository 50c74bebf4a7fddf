/*
 * Abstract binding with a single LinearLayout, stored by the protected constructor. getLlButtons
 * returns the same view, so both names reach one layout.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    protected LinearBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    // The names the screens read these views by.
    public android.widget.LinearLayout getLlButtons() { return container; }
}
