/*
 * Passes SearchResultsBinding the search screen's input, two lists, empty text and two dividers,
 * and keeps a dirty flag that only moves between set and cleared. The views come from mapBindings,
 * and construction ends with invalidateAll. executeBindings clears the flag without touching any
 * view.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/** Binding of fragment_shop: the root is slot 0, the views with ids take slots 1 to 6. */
public class ShopSearchBindingImpl extends SearchResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The superclass takes the slots in its own order: searchInput (4), resultsRecycler (3),
        // suggestionsRecycler (5), emptyText (2), then topDivider (6) and bottomDivider (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomDivider, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.resultsRecycler, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.suggestionsRecycler, 5);
        sViewsWithIds.put(R.id.topDivider, 6);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ShopSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared, and setRootTag below links this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Declares no variables, yet every call returns true.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, as there is a single pass and nothing to select by bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
