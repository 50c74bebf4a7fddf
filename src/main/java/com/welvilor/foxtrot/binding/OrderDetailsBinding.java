/*
 * Concrete data binding for an order-details screen: toolbar, date, price, address, a product list
 * and the cost rows. The public constructor has mapBindings collect 16 views, using the IDs in
 * sViewsWithIds plus the tagged view in slot 0. The private constructor casts each slot into the
 * ListLayoutBinding superclass in the order that class expects. With no variables or observed
 * fields, the dirty flag only records whether a rebind is pending.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderDetailsBinding extends ListLayoutBinding  {

    /**
     * No included layouts carry bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 are found by ID. Slot 0, the top LinearLayout, is absent because mapBindings
     * finds it by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.foxtrotco.android.R.id.toolBar, 1);
        sViewsWithIds.put(com.foxtrotco.android.R.id.backODA, 2);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDateTimeODA, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvPriceODA, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvAddressODA, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llProductDetails, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rvProductInfoODA, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvSubTotalODA, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvTaxODA, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rlDeliveryFeesODA, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDeliveryFeesODA, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvAcountCreditODA, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tipConstraint, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tipValueText, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvTotalODA, 15);
    }
    /**
     * -1 counts as pending until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one. An ID missing from the layout leaves its slot
        // null, and the cast passes that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first argument is
        // slot 2 and slot 0 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            );
        // topLayout is the slot 0 view; its binding tag is cleared now that a field holds it.
        this.topLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Marks the binding dirty and requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; requestRebind then schedules the pass
                // that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole bind step; the views keep what the
            // layout set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is ignored.
        return true;
    }
}
