/*
 * Holds the views of the sticky_card_fl card (cover image, description text, btnContinueShopping
 * and tvBackToTop) without binding any data to them. mapBindings finds seven views, by id and the
 * root's tag. The constructor hands six to ItemHomeBottomStickyBinding and keeps the root
 * LinearLayout itself. No LiveData is observed, so the dirty flags only track whether the single
 * executeBindings pass, which just clears them, has run yet.
 */
package com.welvilor.foxtrot.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.foxtrotco.android.R;

public class ContinueShoppingBinding extends ItemHomeBottomStickyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, filled by mapBindings itself; these ids map to slots 1 to 6, which
        // the constructor casts read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sticky_card_fl, 1);
        sViewsWithIds.put(R.id.llContinueShopping, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.btnContinueShopping, 5);
        sViewsWithIds.put(R.id.tvBackToTop, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ContinueShoppingBinding(@NonNull()
                                       final androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull()
                                       final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

    }
    private ContinueShoppingBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                    final android.view.View root, final java.lang.Object[] bindings) {
        // 0 LiveData slots are requested. The casts follow the superclass parameter order: button,
        // cover, llContinueShopping, sticky frame, back-to-top text, description.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // The root layout is kept here rather than in the superclass; its tag is cleared once
        // mapBindings has used it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets; the initial -1 already counts as
                // pending.
                mDirtyFlags = 0x2L;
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
        // With no observed slots there is nothing to mark, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the value and returns true for every id.
        return true;
    }
}
