/*
 * Wires a list screen layout that has no binding expressions. The constructor maps eleven views,
 * passes ten to the superclass and keeps the root layout. invalidateAll sets the single dirty bit
 * and requests a rebind. executeBindings only clears that bit, so binding never changes what is on
 * screen.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/** Binding of fragment_discount_descriptions: the root is slot 0, the views with ids take slots 1 to 10. */
public class DiscountsBindingImpl extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an index in the array that mapBindings returns; changing a number here
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.g1, 5);
        sViewsWithIds.put(R.id.g2, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.titleText, 10);
    }

    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DiscountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, 10; a new id needs both a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DiscountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass's parameters, not the slots: image (7), recyclerView (8),
        // divider (2), frameLayout (4), title (9), g1 (5), backArrow (1), g2 (6), titleText (10),
        // empty (3). Some of these share a type, such as the two ImageViews, the two Guidelines
        // and the three TextViews. A wrong index can therefore compile and still bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept privately, and this cast requires the layout's root to be a
        // LinearLayout.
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
            // This single bit marks a pending pass; hasPendingBindings stays true until the next
            // executeBindings.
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
        // No expressions need evaluating, so a pass only resets the flag, under the same lock
        // hasPendingBindings uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
