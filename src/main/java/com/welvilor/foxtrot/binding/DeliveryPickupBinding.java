/*
 * Concrete data binding for a delivery-or-pickup picker layout built from several root views. The
 * public constructor has ViewDataBinding.mapBindings collect views into a 12-slot array by tag or
 * by the IDs in sViewsWithIds. The private constructor casts each slot and hands it to the
 * ItemLayoutBinding superclass, wrapping the two included sections in their own bindings. The
 * layout binds no variables or observables, so invalidateAll, hasPendingBindings and
 * executeBindings only track one pending-rebind bit.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeliveryPickupBinding extends ItemLayoutBinding  {

    /**
     * No includes are handled by mapBindings; the included sections in slots 2 and 3 are bound by
     * hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are not listed, so mapBindings fills them from the views' binding tags rather
     * than from their IDs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.foxtrotco.android.R.id.delivery_address_layout, 2);
        sViewsWithIds.put(com.foxtrotco.android.R.id.pick_up_store_layout, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.toolBar, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.back, 5);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvToolbarTitle, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.cross, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.addresses_top_divider, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.deliverPickupPickerLinear, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDelivery, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvPickup, 11);
    }
    /**
     * Bit 0x1 means a rebind is pending. The start value of -1 sets every bit until invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DeliveryPickupBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 12 is the array size: one past slot 11, the highest slot in sViewsWithIds.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private DeliveryPickupBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the sixth
        // argument is slot 0. A null slot 2 or 3 yields a null included binding instead of calling
        // bind on null.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[2] != null ? AddressPickerBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , bindings[3] != null ? PickUpStoreBinding2.bind((android.view.View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // These two views were located by tag, so their tags are cleared once the views are held
        // in fields.
        this.footerLayout.setTag(null);
        this.contentFrame.setTag(null);
        // Records this binding on the root views so it can be looked up from them later.
        setRootTag(roots);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit this binding uses, under the lock, before requestRebind
                // schedules executeBindings, which clears the bit again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing them.
        return true;
    }
}
