package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public final TextView body;
    public final TextView title;

    /**
     * Only body and title are stored; termsAndConditions and the two guidelines are accepted but
     * not kept.
     */
    protected TwoTextBindingBase( Object bindingComponent, View root, int localFieldCount, TextView body, Guideline endGuideline, Guideline startGuideline, TextView termsAndConditions, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.body = body;
        this.title = title;

    }

}
