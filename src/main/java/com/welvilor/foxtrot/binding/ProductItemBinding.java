/*
 * Concrete data binding for a product list item with an icon, a name, a price and a title text.
 * mapBindings fills a 5-slot array from the IDs in sViewsWithIds and the tagged views in slots 0
 * and 1. The private constructor passes the child views to ProductItemBindingBase and keeps the
 * ConstraintLayout root. executeBindings turns on strike-through on mTitleView whenever flag 0x1
 * is set, as it is after invalidateAll.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class ProductItemBinding extends ProductItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs for slots 2 to 4. Slot 0 (the root) and slot 1 (mTitleView) are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.productIconImageView, 2);
        sViewsWithIds.put(R.id.productNameTextView, 3);
        sViewsWithIds.put(R.id.productPriceTextView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * -1 includes bit 0x1, so a pass before invalidateAll still applies the strike-through.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // mTitleView was found by tag, so its tag is cleared like the root's.
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reads and resets the flags together under the lock. A concurrent invalidateAll then
        // lands either in this pass or in the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll and the initial -1, so every full rebind reapplies
        // the strike-through.
        if ((dirtyFlags & 0x1L) != 0) {

            com.welvilor.foxtrot.util.ViewBindings.setStrikeThroughEnabled(this.mTitleView, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }
}
