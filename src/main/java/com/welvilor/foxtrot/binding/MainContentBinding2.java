package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main content screen. bottomSheetPerks, perksOffers and perksUnlockedBottomSheet are bindings of nested
 * layouts, not plain views.
 */
public abstract class MainContentBinding2 extends ViewDataBinding {
    @NonNull
    public final PaymentMethodsBinding bottomSheetPerks;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContent;
    @NonNull
    public final android.widget.LinearLayout llEarnedThrough;
    @NonNull
    public final android.widget.RelativeLayout llHeader;
    @NonNull
    public final android.view.View mViewBg;
    @NonNull
    public final android.widget.ProgressBar pbPerks;
    @NonNull
    public final UnderlinedTextBindingBase perksOffers;
    @NonNull
    public final PerksUnlockedBinding perksUnlockedBottomSheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlSeeThePerks;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPerksGallery;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scanToPayFAB;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvDaysRemaining;
    @NonNull
    public final android.widget.TextView tvEarnedThroughDate;
    @NonNull
    public final android.widget.TextView tvGreetingText;
    @NonNull
    public final android.widget.TextView tvRewardsThreshold;
    @NonNull
    public final android.widget.TextView tvUserName;

    /**
     * llTrackYourOrder and tvSeeThePerks are accepted but not stored. The llHeader field is typed
     * RelativeLayout and is filled from the llHeader argument, not from the MovableLayout one.
     * Subclasses must pass views in exactly this parameter order. Several neighbouring arguments
     * share a type, such as the seven TextViews, so a swap would still compile and bind the wrong
     * view.
     */
    protected MainContentBinding2(Object bindingComponent, View root, int localFieldCount
        , PaymentMethodsBinding bottomSheetPerks
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContent
        , android.widget.LinearLayout llEarnedThrough
        , android.widget.RelativeLayout llHeader
        , com.welvilor.foxtrot.util.MovableLayout llTrackYourOrder
        , android.view.View mViewBg
        , android.widget.ProgressBar pbPerks
        , UnderlinedTextBindingBase perksOffers
        , PerksUnlockedBinding perksUnlockedBottomSheet
        , androidx.constraintlayout.widget.ConstraintLayout rlSeeThePerks
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator
        , androidx.recyclerview.widget.RecyclerView rvPerksGallery
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scanToPayFAB
        , android.widget.TextView tvBalance
        , android.widget.TextView tvDaysRemaining
        , android.widget.TextView tvEarnedThroughDate
        , android.widget.TextView tvGreetingText
        , android.widget.TextView tvRewardsThreshold
        , android.widget.TextView tvSeeThePerks
        , android.widget.TextView tvUserName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetPerks = bottomSheetPerks;
        this.coordinatorContent = coordinatorContent;
        this.llEarnedThrough = llEarnedThrough;
        this.llHeader = llHeader;
        this.mViewBg = mViewBg;
        this.pbPerks = pbPerks;
        this.perksOffers = perksOffers;
        this.perksUnlockedBottomSheet = perksUnlockedBottomSheet;
        this.rlSeeThePerks = rlSeeThePerks;
        this.rootCoordinator = rootCoordinator;
        this.rvPerksGallery = rvPerksGallery;
        this.scanToPayFAB = scanToPayFAB;
        this.tvBalance = tvBalance;
        this.tvDaysRemaining = tvDaysRemaining;
        this.tvEarnedThroughDate = tvEarnedThroughDate;
        this.tvGreetingText = tvGreetingText;
        this.tvRewardsThreshold = tvRewardsThreshold;
        this.tvUserName = tvUserName;
    }

}
