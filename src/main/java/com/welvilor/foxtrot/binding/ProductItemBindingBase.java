/*
 * Abstract binding base for a product item. The constructor receives an icon, a name, a price and
 * a title view and keeps the title as mTitleView, which the subclass strikes through when it
 * binds.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBindingBase extends ViewDataBinding {
    public final TextView mTitleView;

    protected ProductItemBindingBase( Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView nameView, TextView priceView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = titleView;

    }

}
