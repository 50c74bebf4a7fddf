/*
 * Data binding for a layout with one ID-mapped LinearLayout and no variables or includes, so a
 * binding pass only clears the dirty flag. The constructor maps a two-slot array, with the root at
 * 0 and the buttons layout at 1, passes the inner layout to the superclass and then schedules an
 * initial bind.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class ButtonsBinding extends LinearBinding

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llButtons, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. invalidateAll sets it to 1, executeBindings resets it to 0, and
     * hasPendingBindings reports true for any non-zero value.
     */
    private long mDirtyFlags = -1L;

    public ButtonsBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 2, sIncludes, sViewsWithIds));
    }

    private ButtonsBinding(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        super(component, view, 0
                ,
                (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change here ever triggers a rebind.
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
        // With no variables, every id is reported as set and the value is dropped.
        return true;
    }
}
