/*
 * Connects an inflated events layout to ListBinding2. mapBindings places the root and four
 * id-mapped views in an array, and four of them go to the superclass constructor. setVariable
 * stores nothing and no fields are observed, so the rebinding cycle is one lock-guarded flag.
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class EventsLayoutBinding extends ListBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, which is
        // why the array size passed below is 5.
        VIEWS_WITH_IDS.put(R.id.ll_location, 1);
        VIEWS_WITH_IDS.put(R.id.tvSelectedCity, 2);
        VIEWS_WITH_IDS.put(R.id.rvEvents, 3);
        VIEWS_WITH_IDS.put(R.id.ll_no_data, 4);
    }

    public EventsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EventsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ListBinding2 takes the views in its own order, not slot order: slot 1, then 4, then 3,
        // then 2. Swapping the two LinearLayout slots would compile but hand each field the wrong
        // view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
