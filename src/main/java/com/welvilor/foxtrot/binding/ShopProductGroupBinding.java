/*
 * Concrete binding for a relative layout containing a divider view and a linear layout for a
 * product group, with no variables. Construction maps the three views, passes them to
 * SplitLayoutBinding and requests a first rebind; executeBindings then only clears the flag that
 * invalidateAll set.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class ShopProductGroupBinding extends SplitLayoutBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.llShopProductGroup, 2);
    }

    private long dirtyFlags = -1;

    public ShopProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the relative layout root, 1 the divider and 2 the linear layout, the
        // last two found by the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShopProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SplitLayoutBinding takes the linear layout first, then the root, then the divider, which
        // differs from the slot order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (View) bindings[1]
        );
        this.relativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
