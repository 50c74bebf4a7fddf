/*
 * Abstract binding for a screen built from two CoordinatorLayouts, a header, a progress bar, a
 * RecyclerView gallery, an extended floating action button, several text views and three nested
 * bindings for included layouts. The protected constructor receives these from a concrete subclass
 * in positional order. It stores each one into a final public field once, so screens read the
 * views without lookups.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding2 extends ViewDataBinding {
    /**
     * This field and the two other binding-typed fields are nested bindings, reached through their
     * own fields rather than used as views.
     */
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

    protected MainContentBinding2(Object bindingComponent, View root, int localFieldCount
        , PaymentMethodsBinding toolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.LinearLayout linear
        , android.widget.RelativeLayout movable
        , com.welvilor.foxtrot.util.MovableLayout txtNoticeInfo
        , android.view.View divider
        , android.widget.ProgressBar progress
        , UnderlinedTextBindingBase topBar
        , PerksUnlockedBinding bottomBar
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContent
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView label
        , android.widget.TextView caption
        , android.widget.TextView hint
        , android.widget.TextView note
        , android.widget.TextView footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetPerks = toolbar;
        // Inside the constructor, the bare name coordinatorContent means the parameter, which
        // shadows the field of the same name. This line sets that field from the parameter named
        // coordinator.
        this.coordinatorContent = coordinator;
        this.llEarnedThrough = linear;
        this.llHeader = movable;
        this.mViewBg = divider;
        this.pbPerks = progress;
        this.perksOffers = topBar;
        this.perksUnlockedBottomSheet = bottomBar;
        this.rlSeeThePerks = constraint;
        // Here coordinatorContent is again the parameter, not the field set above. rootCoordinator
        // therefore receives the eleventh argument, and the two fields can hold different layouts.
        this.rootCoordinator = coordinatorContent;
        this.rvPerksGallery = recycler;
        this.scanToPayFAB = fab;
        // tvBalance through tvRewardsThreshold take title, subtitle, label, caption and hint in
        // that order, and tvUserName takes footer.
        this.tvBalance = title;
        this.tvDaysRemaining = subtitle;
        this.tvEarnedThroughDate = label;
        this.tvGreetingText = caption;
        this.tvRewardsThreshold = hint;
        this.tvUserName = footer;
    }

}
