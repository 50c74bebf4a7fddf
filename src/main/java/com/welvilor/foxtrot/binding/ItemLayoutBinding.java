/*
 * Abstract data-binding base that keeps eleven typed references: two ImageViews, two
 * LinearLayouts, a divider View, a FrameLayout, two nested bindings (AddressPickerBinding and
 * PickUpStoreBinding2) and three TextViews. All are set once by the protected constructor from
 * arguments a subclass supplies. The getters below return those same objects under the names the
 * screens use.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
    public final View dividerView;
    public final LinearLayout footerLayout;
    public final ImageView leadingImage;
    public final LinearLayout headerLayout;
    public final AddressPickerBinding headerBinding;
    public final FrameLayout contentFrame;
    public final PickUpStoreBinding2 emptyStateBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView trailingImage;
    public final TextView actionText;

    /**
     * Arguments do not follow field order. imageView fills leadingImage and imageView2 fills
     * trailingImage, linearLayout fills headerLayout and linearLayout2 fills footerLayout.
     * textView, textView2 and textView3 fill titleText, subtitleText and actionText.
     */
    protected ItemLayoutBinding(Object obj, View view, int i, View view2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, AddressPickerBinding addressPickerBinding, LinearLayout linearLayout2, FrameLayout frameLayout, PickUpStoreBinding2 pickUpStoreBinding2, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.dividerView = view2;
        this.leadingImage = imageView;
        this.trailingImage = imageView2;
        this.headerLayout = linearLayout;
        this.headerBinding = addressPickerBinding;
        this.footerLayout = linearLayout2;
        this.contentFrame = frameLayout;
        this.emptyStateBinding = pickUpStoreBinding2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }

    // The name AddressActivityList reads the toolbar title by.
    public TextView getToolbarTitleText() { return actionText; }

    // The names the screens read these views by.
    public ImageView getBack() { return leadingImage; }
    /**
     * Each getter returns the very object held in its public field, so changes through either name
     * affect the same view.
     */
    public TextView getTvDelivery() { return titleText; }
    public TextView getTvPickup() { return subtitleText; }
}
