/*
 * Abstract binding that holds a container FrameLayout, two ImageViews, a title TextView and the
 * nested binding of an included progress layout. The protected constructor sets each of these once
 * from arguments a subclass supplies.
 */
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
    public final android.widget.ImageView logo;
    /**
     * This is a nested binding rather than a view, so its own views are reached through this
     * object's fields.
     */
    @NonNull
    public final ProgressBarWithTextBinding progressLayout;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected FrameBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frame
        , android.widget.ImageView image
        , android.widget.ImageView logo
        , ProgressBarWithTextBinding header
        , android.widget.RelativeLayout layout
        , android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.billingFragmentContainer = frame;
        this.ivBack = image;
        // getIvClose returns this same field, so both names reach one ImageView.
        this.logo = logo;
        this.progressLayout = header;
        this.tvTitle = label;
    }

    // The names the screens read these views by.
    public android.widget.ImageView getIvClose() { return logo; }
}
