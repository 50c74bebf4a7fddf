/*
 * Wires an image card layout that has no binding expressions. The constructor maps seven views,
 * passes six to the superclass and keeps the root. invalidateAll raises the single dirty bit and
 * requests a rebind, and executeBindings only clears that bit.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/** Binding of activity_feedback: the root is slot 0, the views with ids take slots 1 to 6. */
public class FeedbackBindingImpl2 extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the array that mapBindings returns; the casts in the
        // private constructor must use the same indexes.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.cardFrame, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.foreground, 4);
        sViewsWithIds.put(R.id.gradientView, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FeedbackBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot, 6; the root takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: cover (3), foreground (4), cardFrame (2), card (1), gradientView (5), title (6).
        // cover and foreground are both ImageViews, so swapping their indexes compiles but binds
        // each field to the other image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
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
        // This single bit marks a pending pass; hasPendingBindings stays true until the next
        // executeBindings.
        synchronized(this) {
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
        // No expressions need evaluating, so a pass only resets the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
