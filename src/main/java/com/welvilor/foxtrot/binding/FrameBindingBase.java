/*
 * Abstract binding base for a framed layout with an icon and a label. The constructor keeps those
 * two views as public final fields, and getBackORH returns the same ImageView as mIconView.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
    public final ImageView mIconView;
    public final TextView tvTitleOHA;

    /**
     * labelView is stored as tvTitleOHA.
     */
    protected FrameBindingBase( Object bindingComponent, View root, int localFieldCount, ImageView iconView, FrameLayout content, RelativeLayout viewGroup, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.mIconView = iconView;
        this.tvTitleOHA = labelView;

    }

    // The names the screens read these views by.
    public ImageView getBackORH() { return mIconView; }
}
