/*
 * Abstract binding base for a layout that hosts a fragment container below a toolbar row with an
 * icon and a title, plus an included progress header binding. The protected constructor stores
 * four of the views in public final fields. getDialogCloseIv returns the same ImageView as
 * mIconView.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBindingBase extends ViewDataBinding {
    public final ImageView mIconView;
    public final RelativeLayout dialogToolbarRl;
    public final ProgressBarWithTextBinding mHeaderBinding;
    public final TextView tvTitle;

    /**
     * The content argument becomes dialogToolbarRl. The header argument is an already-built child
     * binding, so its views are reached through mHeaderBinding.
     */
    protected FragmentHostBindingBase( Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainerView, ImageView nolocation, ImageView iconView, RelativeLayout content, ProgressBarWithTextBinding header, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.mIconView = iconView;
        this.dialogToolbarRl = content;
        this.mHeaderBinding = header;
        this.tvTitle = titleView;

    }

    // The names the screens read these views by.
    public ImageView getDialogCloseIv() { return mIconView; }
}
