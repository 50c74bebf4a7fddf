package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a two-button row: primary and secondary buttons, an icon, left and right
 * containers and the enclosing RelativeLayout.
 */
public abstract class ButtonsLayoutBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ImageView iconImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RelativeLayout rootLayout;

    /**
     * Subclasses must pass the views in this parameter order. The fields are final and set only
     * here.
     */
    protected ButtonsLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton2, AppCompatButton secondaryButton2, ImageView iconImage2, LinearLayout leftLayout2, LinearLayout rightLayout2, RelativeLayout rootLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.iconImage = iconImage2;
        this.leftLayout = leftLayout2;
        this.rightLayout = rightLayout2;
        this.rootLayout = rootLayout2;
    }
}
