/*
 * Abstract blog-row binding that keeps an Explore item in mItem for getItem to return, and leaves
 * setItem to the subclass.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.welvilor.foxtrot.model.HomeResponse.Explore;

/** Base of item_home_blog's binding (CoverBindingImpl). */
public abstract class ItemHomeBlogBinding extends ViewDataBinding {


    protected Explore mItem;

    public abstract void setItem(Explore item);

    /**
     * Returns only what a subclass has put in mItem, so the result is null until then.
     */
    public Explore getItem() {
        return mItem;
    }

    protected ItemHomeBlogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
