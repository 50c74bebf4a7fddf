/*
 * Abstract binding base holding a single text view, also exposed as getTvTesting, for a subclass
 * to fill.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    /**
     * This is the same view that getTvTesting returns.
     */
    public final TextView textView;

    protected TextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    // The names the screens read these views by.
    public TextView getTvTesting() { return textView; }
}
