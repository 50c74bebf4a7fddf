/*
 * Data binding for a perks screen built on a coordinator layout. The screen has a header
 * containing an included offers layout, two bottom sheets, a progress bar, a gallery list and a
 * scan button. The public constructor maps twenty-one slots. The private one wraps the two bottom
 * sheets in their own bindings when they are present, hands all views to the superclass and
 * registers the included offers binding as local field 0. There are no variables. mDirtyFlags,
 * guarded by the object's lock, records either a change inside the include or a full invalidation,
 * and each binding pass clears it and then binds the include.
 */
package com.welvilor.foxtrot.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.util.MovableLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class PerksBinding2 extends MainContentBinding2
        

{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 is the root coordinator, 1 the header, 2 the inner coordinator, 3 and 4 the
        // bottom sheets, 5 the offers include, and 6 to 20 the ID-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                21);
        // The include sits inside the view in slot 1, and its binding fills slot 5.
        sIncludes.setIncludes(
                1
                , new String[]{"fragment_perks_offers"}
                , new int[]{5}
                , new int[]{com.foxtrotco.android.R.layout.fragment_perks_offers});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.foxtrotco.android.R.id.bottomSheetPerks, 3);
        sViewsWithIds.put(com.foxtrotco.android.R.id.perksUnlockedBottomSheet, 4);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llHeader, 6);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvUserName, 7);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvGreetingText, 8);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llEarnedThrough, 9);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvEarnedThroughDate, 10);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rlSeeThePerks, 11);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvSeeThePerks, 12);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvDaysRemaining, 13);
        sViewsWithIds.put(com.foxtrotco.android.R.id.pbPerks, 14);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvBalance, 15);
        sViewsWithIds.put(com.foxtrotco.android.R.id.tvRewardsThreshold, 16);
        sViewsWithIds.put(com.foxtrotco.android.R.id.rvPerksGallery, 17);
        sViewsWithIds.put(com.foxtrotco.android.R.id.scanToPayFAB, 18);
        sViewsWithIds.put(com.foxtrotco.android.R.id.llTrackYourOrder, 19);
        sViewsWithIds.put(com.foxtrotco.android.R.id.mViewBg, 20);
    }

    @Nullable
    private final LinearLayout headerLayout;
    /**
     * All bits are set at the start. Bit 0 marks an offers change and bit 1 marks a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public PerksBinding2(
            @Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component, view, 21, sIncludes, sViewsWithIds));
    }

    private PerksBinding2(
            @Nullable DataBindingComponent component,
            @NonNull View view,
            @NonNull Object bindings[]) {
        super(component, view, 1
                ,
                bindings[3] != null ? PaymentMethodsBinding.bind((View) bindings[3]) : null,
                (CoordinatorLayout) bindings[2],
                (LinearLayout) bindings[9],
                (RelativeLayout) bindings[6],
                (MovableLayout) bindings[19],
                (View) bindings[20],
                (ProgressBar) bindings[14],
                (UnderlinedTextBindingBase) bindings[5],
                bindings[4] != null ? PerksUnlockedBinding.bind((View) bindings[4]) : null
                ,
                (ConstraintLayout) bindings[11],
                (CoordinatorLayout) bindings[0],
                (RecyclerView) bindings[17],
                (ExtendedFloatingActionButton) bindings[18],
                (TextView) bindings[15],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[7]
        );
        coordinatorContent.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        // Registers the include as local field 0, matching the count of 1 passed to the
        // superclass, so its changes arrive in onFieldChange with localFieldId 0.
        setContainedBinding(perksOffers);
        rootCoordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onPerksOffersChanged(UnderlinedTextBindingBase offers, int localFieldId
    ) {
        // Field id 0 signals that the whole include changed. Setting bit 0 and returning true
        // schedules a rebind; other ids are ignored.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPerksOffersChanged((UnderlinedTextBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the include observes LiveData with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        perksOffers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The flags are reset before the include is bound, so a change during the pass sets a new
        // bit instead of being cleared.
        ViewDataBinding.executeBindingsOn(perksOffers);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers see pending state from either
        // binding.
        if (perksOffers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // 2L marks a full invalidation. The include is invalidated too, so the next pass rebuilds
        // both bindings.
        perksOffers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is accepted and the value is ignored.
        return true;
    }
}
