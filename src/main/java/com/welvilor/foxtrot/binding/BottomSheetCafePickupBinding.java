/*
 * Declares the typed view holder for the cafe pickup bottom sheet, which ties a cart sheet, an
 * offline sheet, a progress sheet and a store sheet to the back and close buttons, the containers
 * and the background view. The generated subclass looks up each view or nested binding and hands
 * it to the protected constructor, which fixes it into a public final field. Nothing else is kept
 * here, so all state after construction lives in the subclass and in ViewDataBinding.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetCafePickupBinding extends ViewDataBinding {

    /**
     * Nested binding for the cart layout inside this sheet; it is null when that included view was
     * not found.
     */
    public final CartLayoutBinding bottomsheetCafePickupCart;

    /**
     * Nested binding for the offline sheet; it is null when that included view was not found.
     */
    public final OfflineBinding storesOfflineSheet;

    public final FrameLayout cafeBackBtn;

    public final FrameLayout cafeCloseBtn;

    public final CoordinatorLayout cafePickupContainer;

    public final CoordinatorLayout pickUpContainer;

    /**
     * The one nested binding the subclass observes and rebinds together with this one.
     */
    public final ProgressBarWithTextBinding progressBarSheet;

    /**
     * Nested binding for the store sheet; it is null when that included view was not found.
     */
    public final PickUpStoreBinding pickUpStoreBottomSheet;

    public final CoordinatorLayout toolbarLayout;

    public final View viewBackgroundCafeBottomSheets;

    /**
     * Arguments are matched to fields by position, not by name: for example cartBottomSheet fills
     * bottomsheetCafePickupCart and backgroundView fills viewBackgroundCafeBottomSheets.
     */
    protected BottomSheetCafePickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CartLayoutBinding cartBottomSheet, OfflineBinding storesOfflineSheet,
                                           FrameLayout backButton, FrameLayout closeButton,
                                           CoordinatorLayout cafePickupContainer, CoordinatorLayout pickUpContainer,
                                           ProgressBarWithTextBinding progressBarSheet, PickUpStoreBinding pickUpStoreSheet,
                                           TextView titleText, CoordinatorLayout toolbarLayout, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCafePickupCart = cartBottomSheet;
        this.storesOfflineSheet = storesOfflineSheet;
        // The back button argument goes into cafeBackBtn and the close button into cafeCloseBtn,
        // so swapping the call order would swap the two buttons.
        this.cafeBackBtn = backButton;
        this.cafeCloseBtn = closeButton;
        this.cafePickupContainer = cafePickupContainer;
        this.pickUpContainer = pickUpContainer;
        this.progressBarSheet = progressBarSheet;
        this.pickUpStoreBottomSheet = pickUpStoreSheet;
        this.toolbarLayout = toolbarLayout;
        this.viewBackgroundCafeBottomSheets = backgroundView;
    }

}
