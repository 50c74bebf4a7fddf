/*
 * Abstract binding base for a list item with an icon, title, subtitle, price and badge text, bound
 * to an Explore product; ShopProductBinding fills the fields and implements setProduct.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.HomeResponse.Explore;

public abstract class ItemHomeImageWithTextLayoutBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView price;
    public final TextView badge;
    /**
     * Holds the item set through setProduct; subclasses read it when rebinding.
     */
    protected Explore product;

    protected ItemHomeImageWithTextLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView ivLocationIcon, LinearLayout linear, TextView title, TextView subtitle, TextView price, TextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.badge = badge;
    }

    public abstract void setProduct(Explore Product);

}
