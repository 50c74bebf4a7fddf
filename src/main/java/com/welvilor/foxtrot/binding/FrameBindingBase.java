package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
    public final ImageView backORH;
    public final TextView tvTitleOHA;

    /**
     * Only backORH and tvTitleOHA are kept; container and toolBar are accepted but not stored, and
     * arguments must stay in this order.
     */
    protected FrameBindingBase( Object bindingComponent, View root, int localFieldCount, ImageView backORH, FrameLayout container, RelativeLayout toolBar, TextView tvTitleOHA) {
        super(bindingComponent, root, localFieldCount);
        this.backORH = backORH;
        this.tvTitleOHA = tvTitleOHA;

    }

}
