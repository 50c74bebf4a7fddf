/*
 * Data binding for a layout whose only ID-mapped view is a RecyclerView, with no variables or
 * includes. Its two-slot array holds the root ConstraintLayout at 0 and the recycler at 1. The
 * recycler goes to the superclass, and the root is kept here. A binding pass only clears the dirty
 * flag, so a bind changes no view content.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class BuyOneBinding extends ListBinding

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buyOneRecycler, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public BuyOneBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 2, sIncludes, sViewsWithIds));
    }

    private BuyOneBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        super(component, view, 0
                ,
                (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the data binding tag from the root after mapping, and setRootTag then stores
        // this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero local fields are declared, so no change is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns true and the value is ignored.
        return true;
    }
}
