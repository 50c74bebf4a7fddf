package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder that a subclass fills through the constructor. Fields are assigned by
 * argument position, not in the order they are declared.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final View addressesTopDivider;
    public final LinearLayout footerLayout;
    public final ImageView back;
    public final LinearLayout deliverPickupPickerLinear;
    public final AddressPickerBinding deliveryAddressLayout;
    public final FrameLayout contentFrame;
    public final PickUpStoreBinding2 pickUpStoreLayout;
    public final TextView tvDelivery;
    public final TextView tvPickup;
    public final ImageView cross;
    public final TextView tvToolbarTitle;

    /**
     * Arguments are positional. The first LinearLayout becomes headerLayout and the second becomes
     * footerLayout. The RelativeLayout is accepted but not kept. Swapping two views of the same
     * type still compiles.
     */
    protected ItemLayoutBinding(Object obj, View view, int i, View addressesTopDivider, ImageView back, ImageView cross, LinearLayout deliverPickupPickerLinear, AddressPickerBinding deliveryAddressLayout, LinearLayout linearLayout2, FrameLayout frameLayout, PickUpStoreBinding2 pickUpStoreLayout, RelativeLayout toolBar, TextView tvDelivery, TextView tvPickup, TextView tvToolbarTitle) {
        super(obj, view, i);
        this.addressesTopDivider = addressesTopDivider;
        this.back = back;
        this.cross = cross;
        this.deliverPickupPickerLinear = deliverPickupPickerLinear;
        this.deliveryAddressLayout = deliveryAddressLayout;
        this.footerLayout = linearLayout2;
        this.contentFrame = frameLayout;
        this.pickUpStoreLayout = pickUpStoreLayout;
        this.tvDelivery = tvDelivery;
        this.tvPickup = tvPickup;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    // The names AddressActivityList reads these views by.
    public View getDividerView() { return addressesTopDivider; }
    public ImageView getLeadingImage() { return back; }
    public ImageView getTrailingImage() { return cross; }
    public LinearLayout getHeaderLayout() { return deliverPickupPickerLinear; }
    public AddressPickerBinding getHeaderBinding() { return deliveryAddressLayout; }
    public PickUpStoreBinding2 getEmptyStateBinding() { return pickUpStoreLayout; }
    public TextView getTitleText() { return tvDelivery; }
    public TextView getSubtitleText() { return tvPickup; }
    public TextView getToolbarTitleText() { return tvToolbarTitle; }
}
