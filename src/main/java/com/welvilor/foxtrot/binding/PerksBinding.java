/*
 * Concrete data binding for a rewards layout: a countdown, a progress bar, balance and threshold
 * texts, and five perk rows of icon, header and description. mapBindings fills a 20-slot array
 * from the IDs in sViewsWithIds plus the tagged ScrollView root in slot 0. The private constructor
 * passes slots 1 to 19 to the RewardsBinding superclass and keeps the root itself. Nothing is
 * bound, so the dirty-flag methods only track whether a rebind is pending.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class PerksBinding extends RewardsBinding  {

    /**
     * No included layouts are bound through mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 19 are found by ID, three per perk row from slot 5 on (slots 5, 6 and 7 are the
     * first row). Slot 0 is omitted because the root is found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDaysRemaining, 1);
        sViewsWithIds.put(R.id.pbPerks, 2);
        sViewsWithIds.put(R.id.tvBalance, 3);
        sViewsWithIds.put(R.id.tvRewardsThreshold, 4);
        sViewsWithIds.put(R.id.ivIconFreeDelivery, 5);
        sViewsWithIds.put(R.id.tvHeaderFreeDelivery, 6);
        sViewsWithIds.put(R.id.tvDescriptionFreeDelivery, 7);
        sViewsWithIds.put(R.id.ivIconFreeCoffee, 8);
        sViewsWithIds.put(R.id.tvHeaderFreeCoffee, 9);
        sViewsWithIds.put(R.id.tvDescriptionFreeCoffee, 10);
        sViewsWithIds.put(R.id.ivIconDrinks, 11);
        sViewsWithIds.put(R.id.tvHeaderDrinks, 12);
        sViewsWithIds.put(R.id.tvDescriptionDrinks, 13);
        sViewsWithIds.put(R.id.ivIconFreeGift, 14);
        sViewsWithIds.put(R.id.tvHeaderFreeGift, 15);
        sViewsWithIds.put(R.id.tvDescriptionFreeGift, 16);
        sViewsWithIds.put(R.id.ivIconHappyHour, 17);
        sViewsWithIds.put(R.id.tvHeaderHappyHour, 18);
        sViewsWithIds.put(R.id.tvDescriptionHappyHour, 19);
    }
    /**
     * The root ScrollView, kept here because the superclass constructor takes only the child
     * views.
     */
    @NonNull
    private final ScrollView mRootScrollView;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public PerksBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PerksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by widget type, not by row. The five icons come first (slots 11,
        // 8, 5, 14, 17), then the progress bar, then all texts. A new perk row therefore needs an
        // entry in each group.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is read after the super call because a field can't be assigned before it; its
        // binding tag is then cleared.
        this.mRootScrollView = (android.widget.ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
        // Requests the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings to clear
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the bind step does.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable without storing it.
        return true;
    }
}
