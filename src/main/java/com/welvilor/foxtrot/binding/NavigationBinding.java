/*
 * Binds a navigation screen whose root is a CoordinatorLayout: bottom navigation, cart and
 * track-order controls, a toolbar with header and address texts, and two included layouts wrapped
 * in their own bindings. bind looks up sixteen views by ID in a fixed nested order and constructs
 * the binding only when all of them are present. The first missing view ends the search and is
 * named in a NullPointerException. The container and toolbar views must exist but are not kept in
 * any field, and the root is only cast, not stored.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welvilor.foxtrot.util.MovableLayout;
import com.foxtrotco.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NavigationBinding {
    public final BottomNavigationView bottomNavigation;

    public final FrameLayout cartLayout;

    public final TextView addressText;

    public final ImageView backImage;

    /**
     * Holds the binding of the included progress layout rather than its root view, so callers
     * reach the include's children through that binding.
     */
    public final ProgressBarWithTextBinding progressBarLayout;

    public final LinearLayout addressLayout;

    public final FloatingActionButton trackOrderButton;

    /**
     * The view with ID llTrackYourOrderHA must be a MovableLayout, or the cast in bind fails.
     */
    public final MovableLayout trackOrderLayout;

    /**
     * Filled from the view with ID mViewBgHome and typed as plain View, so any view type is
     * accepted there.
     */
    public final View backgroundView;

    public final ImageView menuIcon;

    /**
     * Wraps the perks_introduction_bottom_sheet include through OnboardingBinding.bind.
     */
    public final OnboardingBinding perksIntroduction;

    public final TextView headerText;

    public final TextView addressTypeText;

    public final TextView cartCounterText;

    /**
     * root, container and toolBarLayout are passed in to match the lookups in bind, but none of
     * them is assigned to a field, so this binding gives callers no handle to them.
     */
    private NavigationBinding(CoordinatorLayout root
        , BottomNavigationView bottomNavigation
        , FrameLayout cartLayout
        , FrameLayout container
        , TextView addressText
        , ImageView backImage
        , ProgressBarWithTextBinding progressBarLayout
        , LinearLayout addressLayout
        , FloatingActionButton trackOrderButton
        , MovableLayout trackOrderLayout
        , View backgroundView
        , ImageView menuIcon
        , OnboardingBinding perksIntroduction
        , RelativeLayout toolBarLayout
        , TextView headerText
        , TextView addressTypeText
        , TextView cartCounterText) {
        this.bottomNavigation = bottomNavigation;
        this.cartLayout = cartLayout;
        this.addressText = addressText;
        this.backImage = backImage;
        this.progressBarLayout = progressBarLayout;
        this.addressLayout = addressLayout;
        this.trackOrderButton = trackOrderButton;
        this.trackOrderLayout = trackOrderLayout;
        this.backgroundView = backgroundView;
        this.menuIcon = menuIcon;
        this.perksIntroduction = perksIntroduction;
        this.headerText = headerText;
        this.addressTypeText = addressTypeText;
        this.cartCounterText = cartCounterText;
    }

    
    /**
     * Every lookup sits inside the previous null check, so a later view is never searched once an
     * earlier one is missing. The local id is updated before each search and keeps its value when
     * a check fails, which lets the code after the nest report exactly which ID was absent.
     */
    public static NavigationBinding bind(View view) {
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigation = (BottomNavigationView) view.findViewById(id);
        if (bottomNavigation != null) {
            id = R.id.cart;
            FrameLayout cartLayout = (FrameLayout) view.findViewById(id);
            if (cartLayout != null) {
                // This ID comes from com.dranebex.ui.R, not the app's R. The container in this
                // layout must carry that exact ID.
                id = com.dranebex.ui.R.id.container;
                FrameLayout container = (FrameLayout) view.findViewById(id);
                if (container != null) {
                    id = R.id.currentAddress;
                    TextView addressText = (TextView) view.findViewById(id);
                    if (addressText != null) {
                        id = R.id.ivBack;
                        ImageView backImage = (ImageView) view.findViewById(id);
                        if (backImage != null) {
                            // The ID is assigned inside the call so that, if the include's root is
                            // missing, id already names it for the error message; the same pattern
                            // is used for mViewBgHome and the perks sheet.
                            View progressBar_layout = view.findViewById(id = R.id.layout_progress_bar_with_text);
                            if (progressBar_layout != null) {
                                // Only the include's root is checked here. Its children are
                                // handled by ProgressBarWithTextBinding.bind, which runs before
                                // the remaining outer lookups.
                                ProgressBarWithTextBinding progressBarLayout
                                    = ProgressBarWithTextBinding.bind(progressBar_layout);
                                id = R.id.llAddress;
                                LinearLayout addressLayout = (LinearLayout) view.findViewById(id);
                                if (addressLayout != null) {
                                    id = R.id.llTrackYourOrderFAB;
                                    FloatingActionButton trackOrderButton =
                                        (FloatingActionButton) view.findViewById(id);
                                    if (trackOrderButton != null) {
                                        id = R.id.llTrackYourOrderHA;
                                        MovableLayout trackOrderLayout =
                                            (MovableLayout) view.findViewById(id);
                                        if (trackOrderLayout != null) {
                                            View mViewBgHome = view.findViewById(id = R.id.mViewBgHome);
                                            if (mViewBgHome != null) {
                                                id = R.id.menu;
                                                ImageView menuIcon = (ImageView) view.findViewById(id);
                                                if (menuIcon != null) {
                                                    View perksIntroduction = view.findViewById(id = R.id.perks_introduction_bottom_sheet);
                                                    if (perksIntroduction != null) {
                                                        // As with the progress include, the sheet's root is
                                                        // found first and its own bind call handles its
                                                        // children, all before toolBar is searched.
                                                        OnboardingBinding perksIntroduction_Binding = OnboardingBinding.bind(perksIntroduction);
                                                        id = R.id.toolBar;
                                                        RelativeLayout toolBarLayout = (RelativeLayout) view.findViewById(id);
                                                        if (toolBarLayout != null) {
                                                            id = R.id.tvActionBarHeader;
                                                            TextView headerText = (TextView) view.findViewById(id);
                                                            if (headerText != null) {
                                                                id = R.id.tvAddressType;
                                                                TextView addressTypeText = (TextView) view.findViewById(id);
                                                                if (addressTypeText != null) {
                                                                    id = R.id.tvCartCounter;
                                                                    TextView cartCounterText = (TextView) view.findViewById(id);
                                                                    if (cartCounterText != null) {
                                                                        // The outer view must itself be a CoordinatorLayout;
                                                                        // otherwise this cast throws ClassCastException even
                                                                        // after all sixteen lookups succeeded.
                                                                        return new NavigationBinding((CoordinatorLayout) view
                                                                                , bottomNavigation
                                                                                , cartLayout
                                                                                , container
                                                                                , addressText
                                                                                , backImage
                                                                                , progressBarLayout
                                                                                , addressLayout
                                                                                , trackOrderButton
                                                                                , trackOrderLayout
                                                                                , mViewBgHome
                                                                                , menuIcon
                                                                                , perksIntroduction_Binding
                                                                                , toolBarLayout
                                                                                , headerText
                                                                                , addressTypeText
                                                                                , cartCounterText
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvAddressType is missing, every view before it was found and id holds
        // R.id.tvAddressType, so the message names that resource and tvCartCounter is never looked
        // up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
