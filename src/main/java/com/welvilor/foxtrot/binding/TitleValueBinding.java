/*
 * Binds a two-text title and value layout: the constructor resolves both views by id and hands
 * them to the parent class. After that the binding only tracks whether a rebind is pending, since
 * no variable or observable fills the texts.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class TitleValueBinding extends AbstractTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TitleValueBinding.sViewsWithIds.put(R.id.tvTitle, 1);
        TitleValueBinding.sViewsWithIds.put(R.id.tvValue, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout mRoot;

    public TitleValueBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 the root, 1 the title view and 2 the value view, and the last
        // two go to the parent in that same order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, TitleValueBinding.sIncludes, TitleValueBinding.sViewsWithIds));
    }

    private TitleValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // The binding starts with a pending rebind, so the first frame runs executeBindings and
        // clears the flag.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here; only the pending state is cleared
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings, and executeBindings is
            // the only place where it returns to zero.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
