/*
 * Exposes the all-set screen's start shopping button as a field that the constructor sets once and
 * that is never reassigned.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** Base of fragment_all_set's binding (StartShoppingBindingImpl). */
public abstract class StartShoppingBinding extends ViewDataBinding {

    public final AppCompatButton startShoppingButton;

    protected StartShoppingBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton startShoppingButton) {
        super(bindingComponent, root, localFieldCount);
        this.startShoppingButton = startShoppingButton;
    }
}
