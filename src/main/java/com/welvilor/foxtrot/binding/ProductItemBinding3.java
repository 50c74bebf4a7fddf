/*
 * Product row binding with no variables; its only bound effect is a strike-through on the price
 * text, applied in the pass after invalidateAll. The constructor passes five views to
 * ItemProductLayoutBinding. These are the root RelativeLayout (slot 0) and the price text (slot
 * 1), both found by tag, plus three views found by id.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

public class ProductItemBinding3 extends ItemProductLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 4 are found by id, and slots 0 and 1 by tag. The constructor clears those two
        // tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productIconImageView, 2);
        sViewsWithIds.put(R.id.productNameTextView, 3);
        sViewsWithIds.put(R.id.productPriceTextView, 4);
    }
    private long mDirtyFlags = -1L;
    public ProductItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                );
        this.layout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It is raised here and consumed by executeBindings.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll raises this bit, so the strike-through is applied on full rebinds
        // only. Its value is the constant true, so repeating it changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.priceText, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared. Every id is reported as set, and nothing is stored.
        return true;
    }
}
