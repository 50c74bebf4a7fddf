package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Keeps only part of the constructor's views as fields. headerTextView, storeImage, placeholder,
 * the name, cart, reviews and promotions containers, pickupTimeLayout, contactLayout,
 * itemsContainer, paymentContainer, streetNumberTextView, maskedCardTextView, networkTextView,
 * feeTextView and bottomDivider are accepted and dropped.
 */
public abstract class StoreSummaryBinding extends ViewDataBinding {
    public final CoordinatorLayout rootCoordinator;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ConstraintLayout headerLayout;
    public final DeliveryTimeBinding topBar;
    public final ImageView closeImageView;
    public final ImageView shareImageView;
    public final ImageView favoriteImageView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final View divider;
    public final MapView mapView;
    public final NestedScrollView scrollView;
    public final TextView noteTextView;
    public final TextView errorTextView;
    public final RelativeLayout rowOneLayout;
    public final RelativeLayout rowTwoLayout;
    public final RelativeLayout rowThreeLayout;
    public final RelativeLayout rowFourLayout;
    public final RelativeLayout rowFiveLayout;
    public final RelativeLayout rowSixLayout;
    public final RelativeLayout rowSevenLayout;
    public final RelativeLayout rowEightLayout;
    public final RelativeLayout rowNineLayout;
    public final RelativeLayout rowTenLayout;
    public final CoordinatorLayout bottomCoordinator;
    public final EmojiTextView emojiTextView;
    public final SwitchCompat notifySwitch;
    public final TextView priceTextView;
    public final ConstraintLayout priceLayout;
    public final TextView discountTextView;
    public final ConstraintLayout couponLayout;
    public final TextView couponTextView;
    public final TextView shippingTextView;
    public final TextView taxTextView;
    public final TextView totalTextView;
    public final ConstraintLayout totalLayout;
    public final TextView nameTextView;
    public final TextView addressTextView;
    public final TextView phoneTextView;
    public final TextView emailTextView;
    public final TextView dateTextView;
    public final TextView timeTextView;
    public final TextView statusTextView;
    public final TextView messageTextView;
    public final TextView linkTextView;
    public final TextView helpTextView;
    public final TextView termsTextView;
    public final TextView policyTextView;
    public final TextView contactTextView;
    public final TextView faqTextView;
    public final TextView returnTextView;
    public final TextView exchangeTextView;
    public final TextView warrantyTextView;
    public final TextView sizeTextView;
    public final TextView colorTextView;
    public final TextView brandTextView;
    public final TextView modelTextView;
    public final TextView skuTextView;

    /**
     * Arguments are positional, with long runs of the same type (RelativeLayout, TextView), so a
     * reordering compiles and silently moves views. Several parameter names differ from the fields
     * they fill, so follow the assignments, not the names.
     */
    protected StoreSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout rootCoordinator, TextView headerTextView, TextView title,
            TextView subtitle, ConstraintLayout headerLayout, DeliveryTimeBinding topBar,
            ImageView storeImage, ImageView placeholder, ImageView close, ImageView share,
            ImageView favorite, LinearLayout nameContainer, LinearLayout cartContainer,
            LinearLayout reviewsContainer, LinearLayout contentLayout, LinearLayout footerLayout,
            LinearLayout promotionsContainer, View divider, MapView mapView, NestedScrollView scrollView,
            TextView noteTextView, TextView errorTextView,
            RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout, RelativeLayout rowThreeLayout,
            RelativeLayout pickupTimeLayout, RelativeLayout rowFourLayout, RelativeLayout contactLayout,
            RelativeLayout itemsContainer, RelativeLayout rowFiveLayout, RelativeLayout paymentContainer,
            RelativeLayout rowSixLayout, RelativeLayout rowSevenLayout, RelativeLayout rowEightLayout,
            RelativeLayout rowNineLayout, RelativeLayout rowTenLayout, CoordinatorLayout bottomCoordinator,
            EmojiTextView statusEmojiTextView, SwitchCompat notifySwitch, TextView priceTextView,
            ConstraintLayout priceLayout, TextView discountTextView, ConstraintLayout couponLayout,
            TextView couponTextView, TextView shippingTextView, TextView taxTextView,
            TextView subtotalTextView, ConstraintLayout subtotalLayout, TextView nameTextView,
            TextView addressTextView, TextView phoneTextView, TextView emailTextView,
            TextView dateTextView, TextView timeTextView, TextView streetNumberTextView,
            TextView statusTextView, TextView messageTextView, TextView maskedCardTextView,
            TextView linkTextView, TextView helpTextView, TextView termsTextView,
            TextView networkTextView, TextView policyTextView, TextView contactTextView,
            TextView feeTextView, TextView faqTextView, TextView returnTextView,
            TextView exchangeTextView, TextView warrantyTextView, TextView sizeTextView,
            TextView colorTextView, TextView brandTextView, TextView modelTextView,
            TextView skuTextView, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCoordinator = rootCoordinator;
        // Filled from the title parameter, not headerTextView, which is dropped.
        this.titleTextView = title;
        this.subtitleTextView = subtitle;
        this.headerLayout = headerLayout;
        this.topBar = topBar;
        // close, share and favorite fill the *ImageView fields. storeImage and placeholder are not
        // kept.
        this.closeImageView = close;
        this.shareImageView = share;
        this.favoriteImageView = favorite;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.noteTextView = noteTextView;
        this.errorTextView = errorTextView;
        // The row fields are not consecutive parameters. pickupTimeLayout sits between rows three
        // and four, contactLayout and itemsContainer between four and five, and paymentContainer
        // between five and six.
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFiveLayout = rowFiveLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSevenLayout = rowSevenLayout;
        this.rowEightLayout = rowEightLayout;
        this.rowNineLayout = rowNineLayout;
        this.rowTenLayout = rowTenLayout;
        this.bottomCoordinator = bottomCoordinator;
        // Filled from statusEmojiTextView.
        this.emojiTextView = statusEmojiTextView;
        this.notifySwitch = notifySwitch;
        this.priceTextView = priceTextView;
        this.priceLayout = priceLayout;
        this.discountTextView = discountTextView;
        this.couponLayout = couponLayout;
        this.couponTextView = couponTextView;
        this.shippingTextView = shippingTextView;
        this.taxTextView = taxTextView;
        // totalTextView and totalLayout are filled from the subtotal parameters.
        this.totalTextView = subtotalTextView;
        this.totalLayout = subtotalLayout;
        this.nameTextView = nameTextView;
        this.addressTextView = addressTextView;
        this.phoneTextView = phoneTextView;
        this.emailTextView = emailTextView;
        this.dateTextView = dateTextView;
        this.timeTextView = timeTextView;
        // streetNumberTextView comes just before statusTextView in the parameter list and is
        // skipped.
        this.statusTextView = statusTextView;
        this.messageTextView = messageTextView;
        // linkTextView follows the skipped maskedCardTextView.
        this.linkTextView = linkTextView;
        this.helpTextView = helpTextView;
        this.termsTextView = termsTextView;
        // policyTextView follows the skipped networkTextView, and faqTextView follows the skipped
        // feeTextView.
        this.policyTextView = policyTextView;
        this.contactTextView = contactTextView;
        this.faqTextView = faqTextView;
        this.returnTextView = returnTextView;
        this.exchangeTextView = exchangeTextView;
        this.warrantyTextView = warrantyTextView;
        this.sizeTextView = sizeTextView;
        this.colorTextView = colorTextView;
        this.brandTextView = brandTextView;
        this.modelTextView = modelTextView;
        this.skuTextView = skuTextView;
    }
}
