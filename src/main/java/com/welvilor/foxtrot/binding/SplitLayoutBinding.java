/*
 * Keeps the shop detail screen's two containers and its divider line as fields set once in the
 * constructor; nothing here reads or changes them afterwards.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Base of fragment_shop_detail's binding (ShopProductGroupBinding). */
public abstract class SplitLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearContainer;
    public final RelativeLayout relativeContainer;
    public final View viewLine;

    protected SplitLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout linearContainer,
            RelativeLayout relativeContainer,
            View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.viewLine = viewLine;
    }
}
