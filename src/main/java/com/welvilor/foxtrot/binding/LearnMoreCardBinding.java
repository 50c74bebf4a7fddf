/*
 * Maps a learn-more card's views into the fields of ItemPerksGalleryBinding. The card's root is a
 * CardView in slot 0, while the view with ID llRootView is a ConstraintLayout one level down in
 * slot 1. The flag-only binding cycle sets a pending flag in invalidateAll and clears it in
 * executeBindings.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/**
 * Binding for a card with no variables. It only maps views by ID into the fields declared by
 * ItemPerksGalleryBinding, so there is nothing to observe or apply.
 */
public class LearnMoreCardBinding extends ItemPerksGalleryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llRootView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.learnMoreConstraint, 4);
        sViewsWithIds.put(R.id.learnMoreText, 5);
        sViewsWithIds.put(R.id.learnMoreImage, 6);
        sViewsWithIds.put(R.id.ivLockIcon, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
    }

    private long dirtyFlags;

    private final CardView rootCardView;

    public LearnMoreCardBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0 plus the eight IDs from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LearnMoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ItemPerksGalleryBinding's constructor: the first argument is slot 8,
        // ivIcon, and the last is slot 2, tvTitle. A view of a different type for any ID fails its
        // cast here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.dirtyFlags = -1L;

        // The CardView root is held only by this class; the superclass gets the inner
        // ConstraintLayout from slot 1 instead.
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);

        // Stores this binding on the root view before invalidateAll schedules the first pass.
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
        // Returns true for every ID and keeps nothing.
        return true;
    }
}
