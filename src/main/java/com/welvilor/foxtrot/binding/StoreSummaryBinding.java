/*
 * Abstract base that stores final references to the views of a long scrolling screen, including a
 * MapView, a nested DeliveryTimeBinding, a switch and many rows and text views. A subclass passes
 * them in through one constructor, and each field takes the argument at a fixed position. Three
 * getters return existing fields under other names. ViewDataBinding supplies the binding
 * lifecycle; this class holds no logic beyond the references.
 */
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

public abstract class StoreSummaryBinding extends ViewDataBinding {
    /**
     * One of two CoordinatorLayout fields. This one comes from the first view argument, while
     * bottomCoordinator comes from a later one.
     */
    public final CoordinatorLayout rootCoordinator;
    public final TextView customTipButton;
    public final TextView deliveryFeeAmountText;
    public final ConstraintLayout deliveryFeeConstraint;
    /**
     * A nested binding for an included layout, not a plain view. Its own views are reached through
     * that binding's fields.
     */
    public final DeliveryTimeBinding deliveryWindowBottomSheet;
    /**
     * Filled from the argument named close, so the two image arguments just after the nested
     * binding are not stored in fields.
     */
    public final ImageView ivPaymentCardImage;
    public final ImageView ivSchedule;
    public final ImageView ivTimer;
    public final LinearLayout llOrder;
    public final LinearLayout llOrderButton;
    public final View mViewBgCheckOut;
    /**
     * Kept under the same name as its argument, so code that uses this map reaches the exact view
     * the subclass passed.
     */
    public final MapView mapView;
    public final NestedScrollView nestedScrollViewCheckout;
    public final TextView noTipButton;
    public final TextView oneTipButton;
    public final RelativeLayout rlAccountCreditCF;
    public final RelativeLayout rlAddPayment;
    public final RelativeLayout rlContactLessDelivery;
    public final RelativeLayout rlDeliveryInstruction;
    public final RelativeLayout rlPaymentCard;
    public final RelativeLayout rlPersonalCard;
    public final RelativeLayout rlPromoValueCheckout;
    public final RelativeLayout rlRedeemGiftCard;
    public final RelativeLayout rlScheduleForLater;
    public final RelativeLayout rlUnder60Minute;
    public final CoordinatorLayout bottomCoordinator;
    public final EmojiTextView emojiTextView;
    public final SwitchCompat switchContactlessDelivery;
    public final TextView threeTipButton;
    public final ConstraintLayout tipAmountLayout;
    public final TextView tipAmountText;
    public final ConstraintLayout tipConstraint;
    public final TextView tipNoticeText;
    public final TextView tipPriceText;
    public final TextView totalDiscountPrice;
    public final TextView totalDiscountText;
    public final ConstraintLayout totalDiscounts;
    public final TextView tvAccountCreditValueCF;
    public final TextView tvAddress;
    public final TextView tvCartPrice;
    public final TextView tvDeliveryBefore;
    public final TextView tvDeliveryInstruction;
    public final TextView tvDeliveryInstructionLabel;
    public final TextView tvDeliveryTimeLabel;
    public final TextView tvGiftWrappingPrice;
    public final TextView tvOrderLabel;
    public final TextView tvOrderType;
    public final TextView tvPaymentCardNumber;
    public final TextView tvPersonalCardName;
    public final TextView tvPersonalCardPrice;
    public final TextView tvPromoValuePriceCF;
    public final TextView tvRecipientName;
    public final TextView exchangeTextView;
    public final TextView tvScheduleTime;
    public final TextView tvSubTotalPriceCF;
    public final TextView tvTaxPriceCF;
    public final TextView tvTotalPriceCF;
    public final TextView tvUnderOneHour;
    public final TextView twoTipButton;

    /**
     * Fields are assigned by argument position, not by name. For example, customTipButton receives
     * the third view argument, named title, and noTipButton receives the argument named
     * noteTextView. Several arguments, such as the store image and placeholder, go to no field.
     * When changing the subclass call or this list, match them slot by slot.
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
        // Assigned first, before any of the other fields below.
        this.rootCoordinator = rootCoordinator;
        this.customTipButton = title;
        this.deliveryFeeAmountText = subtitle;
        this.deliveryFeeConstraint = headerLayout;
        this.deliveryWindowBottomSheet = topBar;
        this.ivPaymentCardImage = close;
        this.ivSchedule = share;
        this.ivTimer = favorite;
        this.llOrder = contentLayout;
        this.llOrderButton = footerLayout;
        this.mViewBgCheckOut = divider;
        this.mapView = mapView;
        this.nestedScrollViewCheckout = scrollView;
        // The tip buttons come from scattered positions: noTipButton and oneTipButton from the
        // arguments just after the scroll view, threeTipButton from priceTextView, and
        // twoTipButton from the very last text argument, skuTextView.
        this.noTipButton = noteTextView;
        this.oneTipButton = errorTextView;
        this.rlAccountCreditCF = rowOneLayout;
        this.rlAddPayment = rowTwoLayout;
        this.rlContactLessDelivery = rowThreeLayout;
        this.rlDeliveryInstruction = rowFourLayout;
        this.rlPaymentCard = rowFiveLayout;
        this.rlPersonalCard = rowSixLayout;
        this.rlPromoValueCheckout = rowSevenLayout;
        this.rlRedeemGiftCard = rowEightLayout;
        this.rlScheduleForLater = rowNineLayout;
        this.rlUnder60Minute = rowTenLayout;
        // The bottom CoordinatorLayout, filled from the argument of the same name.
        // getRootViewCheckOut returns this field, not rootCoordinator.
        this.bottomCoordinator = bottomCoordinator;
        this.emojiTextView = statusEmojiTextView;
        this.switchContactlessDelivery = notifySwitch;
        this.threeTipButton = priceTextView;
        this.tipAmountLayout = priceLayout;
        this.tipAmountText = discountTextView;
        this.tipConstraint = couponLayout;
        this.tipNoticeText = couponTextView;
        this.tipPriceText = shippingTextView;
        this.totalDiscountPrice = taxTextView;
        this.totalDiscountText = subtotalTextView;
        this.totalDiscounts = subtotalLayout;
        this.tvAccountCreditValueCF = nameTextView;
        this.tvAddress = addressTextView;
        this.tvCartPrice = phoneTextView;
        this.tvDeliveryBefore = emailTextView;
        this.tvDeliveryInstruction = dateTextView;
        this.tvDeliveryInstructionLabel = timeTextView;
        this.tvDeliveryTimeLabel = statusTextView;
        this.tvGiftWrappingPrice = messageTextView;
        this.tvOrderLabel = linkTextView;
        this.tvOrderType = helpTextView;
        // Filled from termsTextView. The next argument, networkTextView, is skipped, so
        // tvPersonalCardName comes from policyTextView.
        this.tvPaymentCardNumber = termsTextView;
        this.tvPersonalCardName = policyTextView;
        this.tvPersonalCardPrice = contactTextView;
        this.tvPromoValuePriceCF = faqTextView;
        this.tvRecipientName = returnTextView;
        // Field and argument share the name exchangeTextView, and getTvSchedule returns this same
        // view. A separate field, tvScheduleTime, comes from warrantyTextView.
        this.exchangeTextView = exchangeTextView;
        this.tvScheduleTime = warrantyTextView;
        this.tvSubTotalPriceCF = sizeTextView;
        this.tvTaxPriceCF = colorTextView;
        this.tvTotalPriceCF = brandTextView;
        this.tvUnderOneHour = modelTextView;
        this.twoTipButton = skuTextView;
    }

    // The names the screens read these views by.
    public CoordinatorLayout getRootViewCheckOut() { return bottomCoordinator; }
    /**
     * Returns the same EmojiTextView as the public emojiTextView field, which was filled from
     * statusEmojiTextView.
     */
    public EmojiTextView getSeeHowYouSaved() { return emojiTextView; }
    /**
     * Returns exchangeTextView, not tvScheduleTime, so the two schedule-named accessors give
     * different views.
     */
    public TextView getTvSchedule() { return exchangeTextView; }
}
