/*
 * Declares the image and title views of a shop category list item and a slot for its Category. A
 * concrete subclass implements setItem to fill them.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ShopCategories.Category;

public abstract class ItemShopCategoryLayoutBinding extends ViewDataBinding {

    public final ImageView mImageView;
    public final TextView mTitleView;
    /**
     * Assigning this is left to the subclass's setItem; this class never sets it.
     */
    protected Category mItem;

    protected ItemShopCategoryLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView mImageView, final TextView textView, final TextView mTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = mImageView;
        this.mTitleView = mTitleView;
    }

    public abstract void setItem(Category p0);

}
