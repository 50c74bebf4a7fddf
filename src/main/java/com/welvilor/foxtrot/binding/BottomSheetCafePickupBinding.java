package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetCafePickupBinding extends ViewDataBinding {

    public final CartLayoutBinding bottomsheetCafePickupCart;

    public final OfflineBinding bottomsheetStoresOffline;

    public final FrameLayout cafeBackBtn;

    public final FrameLayout cafeCloseBtn;

    public final CoordinatorLayout cafePickupContainer;

    public final CoordinatorLayout pickUpContainer;

    public final ProgressBarWithTextBinding progressBarSheet;

    public final PickUpStoreBinding pickUpStoreBottomSheet;

    public final CoordinatorLayout toolbarLinear;

    public final View viewBackgroundCafeBottomSheets;

    protected BottomSheetCafePickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CartLayoutBinding bottomsheetCafePickupCart, OfflineBinding bottomsheetStoresOffline,
                                           FrameLayout cafeBackBtn, FrameLayout cafeCloseBtn,
                                           CoordinatorLayout cafePickupContainer, CoordinatorLayout pickUpContainer,
                                           ProgressBarWithTextBinding progressBarSheet, PickUpStoreBinding pickUpStoreBottomSheet,
                                           TextView titleText, CoordinatorLayout toolbarLinear, View viewBackgroundCafeBottomSheets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomsheetCafePickupCart = bottomsheetCafePickupCart;
        this.bottomsheetStoresOffline = bottomsheetStoresOffline;
        this.cafeBackBtn = cafeBackBtn;
        this.cafeCloseBtn = cafeCloseBtn;
        this.cafePickupContainer = cafePickupContainer;
        this.pickUpContainer = pickUpContainer;
        this.progressBarSheet = progressBarSheet;
        this.pickUpStoreBottomSheet = pickUpStoreBottomSheet;
        this.toolbarLinear = toolbarLinear;
        this.viewBackgroundCafeBottomSheets = viewBackgroundCafeBottomSheets;
    }

}
