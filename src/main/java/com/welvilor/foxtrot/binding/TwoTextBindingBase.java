/*
 * Abstract binding base for a layout of three text views split by two guidelines. The constructor
 * stores the leftText argument as body and the rightText argument as title.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public final TextView body;
    public final TextView title;

    protected TwoTextBindingBase( Object bindingComponent, View root, int localFieldCount, TextView leftText, Guideline guideline, Guideline guideline2, TextView middleText, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.body = leftText;
        this.title = rightText;

    }

}
