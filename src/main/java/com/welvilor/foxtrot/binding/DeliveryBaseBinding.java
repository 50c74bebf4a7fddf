/*
 * Holds the back icon, the progress-with-text include and the title text of a delivery screen, set
 * once by a subclass constructor. getIvBack exposes the icon under a second name.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for delivery layout
 */
public abstract class DeliveryBaseBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ProgressBarWithTextBinding contentView;

    public final TextView tvTitle;

    /**
     * The titleView argument is stored under the name tvTitle.
     */
    protected DeliveryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout progressLayout, ImageView iconView,
                                  ProgressBarWithTextBinding contentView,
                                  RelativeLayout searchLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.contentView = contentView;
        this.tvTitle = titleView;
    }

    // The names the screens read these views by.
    public ImageView getIvBack() { return iconView; }
}
