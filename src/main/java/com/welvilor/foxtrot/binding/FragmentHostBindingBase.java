package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBindingBase extends ViewDataBinding {
    public final ImageView dialogCloseIv;
    public final RelativeLayout dialogToolbarRl;
    public final ProgressBarWithTextBinding mHeaderBinding;
    public final TextView tvTitle;

    /**
     * bottomSheetFragmentContainer and dialogBackIv are accepted but not kept, and header is stored as a
     * nested binding. Arguments are matched by position, so subclasses must keep this order.
     */
    protected FragmentHostBindingBase( Object bindingComponent, View root, int localFieldCount, FragmentContainerView bottomSheetFragmentContainer, ImageView dialogBackIv, ImageView dialogCloseIv, RelativeLayout dialogToolbarRl, ProgressBarWithTextBinding header, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dialogCloseIv = dialogCloseIv;
        this.dialogToolbarRl = dialogToolbarRl;
        this.mHeaderBinding = header;
        this.tvTitle = tvTitle;

    }

}
