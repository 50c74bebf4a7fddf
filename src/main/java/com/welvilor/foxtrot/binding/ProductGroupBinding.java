/*
 * Binds a product group row with a CoordinatorLayout root, passing its dividing line, icon, title,
 * description and nested list to RecyclerListBinding2. The layout declares no variables, so the
 * binding cycle only raises and clears a pending flag.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.foxtrotco.android.R;

public class ProductGroupBinding extends RecyclerListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five IDs in slots 1 to 5, plus the root in slot 0, give the six-slot array mapped below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewLine, 1);
        sViewsWithIds.put(R.id.ivProductIcon, 2);
        sViewsWithIds.put(R.id.tvProductTitle, 3);
        sViewsWithIds.put(R.id.tvProductDescription, 4);
        sViewsWithIds.put(R.id.rvProductGroup, 5);
    }

    private long dirtyFlags;

    private final CoordinatorLayout rootLayout;

    public ProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows RecyclerListBinding2's constructor: the icon from slot 2 comes first
        // and the viewLine View from slot 1 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.dirtyFlags = -1L;

        // The root stays in this class only; the superclass receives just the five inner views.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any ID is accepted and its value ignored.
        return true;
    }
}
