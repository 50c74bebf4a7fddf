/*
 * Data-binding class for an offers screen: a title, an underlined how-it-works text, a no-offers
 * text and a RecyclerView between two guidelines in a ConstraintLayout root. It maps seven view
 * slots and passes six of them to the base class. It keeps only a dirty flag, because it binds no
 * expressions and observes no fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.util.UnderlinedTextView;
import com.foxtrotco.android.R;

public class OffersBinding extends UnderlinedTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OffersBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Seven slots: 0 is the root and 1 to 6 are the ids in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private OffersBinding(@NonNull DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Slot order differs from argument order: the base gets the end guideline (slot 6) first
        // and the start guideline (slot 5) last. Changing an id's index therefore means changing
        // its position here too.
        super(component, view, 0, (Guideline) bindings[6], (UnderlinedTextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1], (Guideline) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag, so the root carries only the binding tag set next.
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
        // Sets the flag to 1 and schedules a pass, which only clears it again.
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
        sparseIntArray.put(R.id.offersTitle, 1);
        sparseIntArray.put(R.id.howItWorks, 2);
        sparseIntArray.put(R.id.noCurrentOffers, 3);
        sparseIntArray.put(R.id.offersRecyclerView, 4);
        sparseIntArray.put(R.id.startGuideline, 5);
        sparseIntArray.put(R.id.endGuideline, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
