/*
 * Binds one ShopOtherWay category to a row: its name and subtitle go into two text views, and the
 * image view is passed to the superclass untouched. setCategory, also reached through setVariable
 * with id 1, stores the category, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the flags under the lock, then writes
 * both texts when either bit is set.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;
import com.welvilor.foxtrot.model.ShopOtherWayModel.ShopOtherWay;

/** Binding of item_shop_other_category_layout: the root is slot 0, the image slot 1, the name and subtitle (tags) slots 2 and 3. */
public class ShopOtherCategoryItemBinding extends ItemShopOtherCategoryLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the image is found by id, so the two text views are kept here as private fields for
        // executeBindings to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCategoryImage, 1);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ShopOtherCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the image and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopOtherCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 alone, so the first pass writes the texts even when no category was ever
        // set.
        invalidateAll();
    }

    @Override
    public void setCategory(ShopOtherWay category) {
        this.mCategory = category;
        synchronized(this) {
            // ORed in, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 1 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and it must hold a ShopOtherWay or the cast throws. Any other id
        // returns false.
        if (1 == variableId) {
            setCategory((ShopOtherWay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setCategory arriving during the pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopOtherWay category = mCategory;
        // 0x3 covers both bits. With a null category both texts are set to null, which clears
        // them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, category != null ? category.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, category != null ? category.getSubTitle() : null);
        }
    }
}
