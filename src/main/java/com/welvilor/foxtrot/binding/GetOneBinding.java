/*
 * Data-binding class for a layout made of a RecyclerView inside a ConstraintLayout root. It maps
 * two view slots and hands the recycler to the base class. It keeps only a dirty flag, since it
 * binds no expressions and observes no fields.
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

public class GetOneBinding extends RecyclerListBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout constraintLayout;
    private long dirtyFlags = -1L;

    public GetOneBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Two slots: 0 is the root and 1 is getOneRecycler, which matches the single entry in
        // viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private GetOneBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root view before setRootTag replaces it with this binding.
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only marks the binding clean; hasPendingBindings
            // then returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.getOneRecycler, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }
}
