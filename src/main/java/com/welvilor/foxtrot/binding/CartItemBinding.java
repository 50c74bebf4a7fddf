/*
 * Binds the cart item layout. The constructor maps the inflated views into a 12-slot array, passes
 * them to CartItemBaseBinding, clears their tags and schedules a first rebind. State lives in
 * mDirtyFlags, which invalidateAll sets and executeBindings reads and clears under the same lock.
 * The only binding work is turning on strike-through for the description text. No variables or
 * observed fields exist, so nothing but invalidateAll marks the binding dirty.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.ViewBindings;
import com.foxtrotco.android.R;

/**
 * Bindings for CartItem layout
 */
public class CartItemBinding extends CartItemBaseBinding {
    
    
    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, productIconImageView goes
     * to slot 2, which the private constructor casts to ImageView. Slots 0 and 1, the root layout
     * and the description view, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.productIconImageView, 2);
        sViewsWithIds.put(R.id.productNameTextView, 3);
        sViewsWithIds.put(R.id.removeItemImageView, 4);
        sViewsWithIds.put(R.id.addItemImageView, 5);
        sViewsWithIds.put(R.id.productPriceTextView, 6);
        sViewsWithIds.put(R.id.customizationsTitleTextView, 7);
        sViewsWithIds.put(R.id.customizationsItemsTextView, 8);
        sViewsWithIds.put(R.id.editItemTextView, 9);
        sViewsWithIds.put(R.id.editDividerView, 10);
        sViewsWithIds.put(R.id.itemDividerView, 11);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1. It is read and
     * written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CartItemBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // 12 is the array length, one past the highest slot (11) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                12, sIncludes, sViewsWithIds));
    }
    private CartItemBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: slot 5
        // becomes addItemImageView and slot 1 becomes descriptionView. A local field count of 0
        // means no observables are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[7],
                (View) bindings[10], (TextView) bindings[9],
                (View) bindings[11], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[6], (ImageView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the root layout and the description view after mapping; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);

        this.descriptionView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so strike-through is applied without any action
        // from the caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the one bit executeBindings checks.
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
        // No LiveData or observable fields are registered, so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setStrikeThroughEnabled(this.descriptionView, true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
