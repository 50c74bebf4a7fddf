/*
 * Wires an email feedback form layout that has no binding expressions. The constructor maps ten
 * views, passes nine to the superclass in its parameter order and keeps the root. The one dirty
 * bit set by invalidateAll only records that a pass is pending. executeBindings clears it without
 * changing any view.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/** Binding of fragment_rate_order_feedback: the root is slot 0, the views with ids take slots 1 to 9. */
public class FeedbackBindingImpl extends EmailFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes here must match the casts in the private constructor; confirmButton's slot
        // 2 is passed there as a TextView.
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.emailEdit, 3);
        sViewsWithIds.put(R.id.emailGuideline, 4);
        sViewsWithIds.put(R.id.emailLabel, 5);
        sViewsWithIds.put(R.id.emailLayout, 6);
        sViewsWithIds.put(R.id.errorGuideline, 7);
        sViewsWithIds.put(R.id.errorText, 8);
        sViewsWithIds.put(R.id.formLayout, 9);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest slot, 9; the root takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: emailLabel (5), emailGuideline (4), emailEdit (3), emailLayout (6), errorText
        // (8), errorGuideline (7), formLayout (9), backgroundView (1), confirmButton (2). The
        // three TextViews and the two Guidelines can swap without a compile error, so check each
        // index against the superclass parameter it feeds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // This cast requires the layout's root to be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This single bit marks a pending pass; hasPendingBindings stays true from here until
            // the next executeBindings.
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
        // The flag is cleared under the same lock that hasPendingBindings reads it with, and no
        // view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
