package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout billingFragmentContainer;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final ProgressBarWithTextBinding progressLayout;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * progressLayout is the binding of a nested rlToolBar, not a view. The rlToolBar argument is accepted but
     * not kept in any field.
     */
    protected FrameBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout billingFragmentContainer
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClose
        , ProgressBarWithTextBinding progressLayout
        , android.widget.RelativeLayout rlToolBar
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.billingFragmentContainer = billingFragmentContainer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.progressLayout = progressLayout;
        this.tvTitle = tvTitle;
    }

}
