/*
 * Data-binding class for a terms screen with a title, a terms text and a body text between two
 * guidelines in a ConstraintLayout root. It maps six view slots and passes five of them to the
 * base class. It keeps only a dirty flag, as it binds no expressions and observes no fields.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class TermsBinding extends TwoTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TermsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Six slots: 0 is the root, then 1 title, 2 terms_and_conditions, 3 body, 4
        // start_guideline and 5 end_guideline.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewsWithIds));
    }

    private TermsBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Arguments follow the base signature, not slot order: body (3), end guideline (5), start
        // guideline (4), terms text (2), title (1).
        super(component, view, 0, (TextView) bindings[3], (Guideline) bindings[5], (Guideline) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        // The imported R and the fully qualified R name below are the same class, so all five ids
        // come from one resource set.
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(com.foxtrotco.android.R.id.terms_and_conditions, 2);
        sparseIntArray.put(com.foxtrotco.android.R.id.body, 3);
        sparseIntArray.put(com.foxtrotco.android.R.id.start_guideline, 4);
        sparseIntArray.put(com.foxtrotco.android.R.id.end_guideline, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }
}
