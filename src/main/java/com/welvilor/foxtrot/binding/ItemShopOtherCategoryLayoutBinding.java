/*
 * Abstract row binding for item_shop_other_category_layout that exposes the category image view
 * and keeps a ShopOtherWay in mCategory for getCategory.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.foxtrotco.android.R;
import com.welvilor.foxtrot.model.ShopOtherWayModel.ShopOtherWay;

/** Base of item_shop_other_category_layout's binding (ShopOtherCategoryItemBinding). */
public abstract class ItemShopOtherCategoryLayoutBinding extends ViewDataBinding {

    public final ImageView ivCategoryImage;

    protected ShopOtherWay mCategory;

    /**
     * Subclasses decide how the category reaches ivCategoryImage. getCategory just returns
     * mCategory, which is null until a subclass sets it.
     */
    public abstract void setCategory(ShopOtherWay category);

    public ShopOtherWay getCategory() {
        return mCategory;
    }

    /**
     * Inflates with the default component, and the cast throws ClassCastException if the binding
     * created for the layout is not of this type.
     */
    public static ItemShopOtherCategoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemShopOtherCategoryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shop_other_category_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    protected ItemShopOtherCategoryLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivCategoryImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivCategoryImage = ivCategoryImage;
    }
}
