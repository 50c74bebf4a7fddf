/*
 * Fills an ItemDetailBaseBinding with the 21 views of the rewards perks screen: a toolbar, back
 * button, progress bar, balance and threshold text, and an icon, header and description for each
 * of five perks. mapBindings puts each view into the slot set in the static table, and the private
 * constructor passes the slots to the base class in its own parameter order. The layout has no
 * variables or expressions, so dirty flags only mark that a full bind is pending, and
 * executeBindings just clears them.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public class RewardsPerksBinding extends ItemDetailBaseBinding {
    /**
     * This layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to slots 1 to 21; slot 0 is the root, which is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tvDaysRemaining, 3);
        sViewsWithIds.put(R.id.pbPerks, 4);
        sViewsWithIds.put(R.id.tvBalance, 5);
        sViewsWithIds.put(R.id.tvRewardsThreshold, 6);
        sViewsWithIds.put(R.id.ivIconFreeDelivery, 7);
        sViewsWithIds.put(R.id.tvHeaderFreeDelivery, 8);
        sViewsWithIds.put(R.id.tvDescriptionFreeDelivery, 9);
        sViewsWithIds.put(R.id.ivIconFreeCoffee, 10);
        sViewsWithIds.put(R.id.tvHeaderFreeCoffee, 11);
        sViewsWithIds.put(R.id.tvDescriptionFreeCoffee, 12);
        sViewsWithIds.put(R.id.ivIconDrinks, 13);
        sViewsWithIds.put(R.id.tvHeaderDrinks, 14);
        sViewsWithIds.put(R.id.tvDescriptionDrinks, 15);
        sViewsWithIds.put(R.id.ivIconFreeGift, 16);
        sViewsWithIds.put(R.id.tvHeaderFreeGift, 17);
        sViewsWithIds.put(R.id.tvDescriptionFreeGift, 18);
        sViewsWithIds.put(R.id.ivIconHappyHour, 19);
        sViewsWithIds.put(R.id.tvHeaderHappyHour, 20);
        sViewsWithIds.put(R.id.tvDescriptionHappyHour, 21);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public RewardsPerksBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root plus the 21 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private RewardsPerksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base-class parameters, not the slot numbers, so for
        // example slot 2, the back button, comes first and slot 6, the threshold text, comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[16]
                , (ImageView) bindings[19]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[6]
        );
        // The root is kept privately and has its binding tag cleared, since it is only used to
        // finish the setup.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 0 alone marks a pending full bind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Bindings are pending only until executeBindings clears the flags, since nothing else sets
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables; any id is reported as set and the value is ignored.
        return true;
    }
}
