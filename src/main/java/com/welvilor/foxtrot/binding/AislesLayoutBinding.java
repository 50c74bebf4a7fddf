/*
 * Connects an inflated aisles layout to TabsBinding. mapBindings fills one array slot per id, and
 * slots 1 to 3 (a LinearLayout, a TabLayout and a ViewPager2) go to the superclass. setVariable
 * stores nothing and no fields are observed, so the rebinding cycle reduces to one flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. Every read and write of the flag happens under the instance lock.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.foxtrotco.android.R;
import com.google.android.material.tabs.TabLayout;

public class AislesLayoutBinding extends TabsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // These numbers index the array mapBindings returns; slot 0 holds the root, so the array
        // needs 4 entries.
        VIEWS_WITH_IDS.put(R.id.aislesLayout, 1);
        VIEWS_WITH_IDS.put(R.id.aislesTabLayout, 2);
        VIEWS_WITH_IDS.put(R.id.aislesViewPager, 3);
    }

    public AislesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private AislesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings returns true until executeBindings sets it
        // to 0.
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
        // Returns true for any id without storing the value.
        return true;
    }
}
