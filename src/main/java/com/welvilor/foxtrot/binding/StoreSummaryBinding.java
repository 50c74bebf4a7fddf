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
 * Keeps only part of the constructor's views as fields. courierTipText, ivArrow, ivEditIcon,
 * the name, cart, reviews and promotions containers, rlDelivery, rlGiftWrapping,
 * rlGiftWrappingPerksMember, rlPerkMemberDiscount, tvDeliveryPerksMember, tvGiftWrappingPricePerksMember, tvPerksMemberDiscountLabel,
 * tvPromoCode and view are accepted and dropped.
 */
public abstract class StoreSummaryBinding extends ViewDataBinding {
    public final CoordinatorLayout rootCoordinator;
    public final TextView customTipButton;
    public final TextView deliveryFeeAmountText;
    public final ConstraintLayout deliveryFeeConstraint;
    public final DeliveryTimeBinding deliveryWindowBottomSheet;
    public final ImageView ivPaymentCardImage;
    public final ImageView ivSchedule;
    public final ImageView ivTimer;
    public final LinearLayout llOrder;
    public final LinearLayout llOrderButton;
    public final View mViewBgCheckOut;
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
    public final CoordinatorLayout rootViewCheckOut;
    public final EmojiTextView seeHowYouSaved;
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
    public final TextView tvSchedule;
    public final TextView tvScheduleTime;
    public final TextView tvSubTotalPriceCF;
    public final TextView tvTaxPriceCF;
    public final TextView tvTotalPriceCF;
    public final TextView tvUnderOneHour;
    public final TextView twoTipButton;

    /**
     * Arguments are positional, with long runs of the same type (RelativeLayout, TextView), so a
     * reordering compiles and silently moves views. Several parameter names differ from the fields
     * they fill, so follow the assignments, not the names.
     */
    protected StoreSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout rootCoordinator, TextView courierTipText, TextView customTipButton,
            TextView deliveryFeeAmountText, ConstraintLayout deliveryFeeConstraint, DeliveryTimeBinding deliveryWindowBottomSheet,
            ImageView ivArrow, ImageView ivEditIcon, ImageView ivPaymentCardImage, ImageView ivSchedule,
            ImageView ivTimer, LinearLayout llBasket, LinearLayout llContactLessDelivery,
            LinearLayout llDeliveryInstruction, LinearLayout llOrder, LinearLayout llOrderButton,
            LinearLayout llPromoCodeText, View mViewBgCheckOut, MapView mapView, NestedScrollView nestedScrollViewCheckout,
            TextView noTipButton, TextView oneTipButton,
            RelativeLayout rlAccountCreditCF, RelativeLayout rlAddPayment, RelativeLayout rlContactLessDelivery,
            RelativeLayout rlDelivery, RelativeLayout rlDeliveryInstruction, RelativeLayout rlGiftWrapping,
            RelativeLayout rlGiftWrappingPerksMember, RelativeLayout rlPaymentCard, RelativeLayout rlPerkMemberDiscount,
            RelativeLayout rlPersonalCard, RelativeLayout rlPromoValueCheckout, RelativeLayout rlRedeemGiftCard,
            RelativeLayout rlScheduleForLater, RelativeLayout rlUnder60Minute, CoordinatorLayout rootViewCheckOut,
            EmojiTextView seeHowYouSaved, SwitchCompat switchContactlessDelivery, TextView threeTipButton,
            ConstraintLayout tipAmountLayout, TextView tipAmountText, ConstraintLayout tipConstraint,
            TextView tipNoticeText, TextView tipPriceText, TextView totalDiscountPrice,
            TextView totalDiscountText, ConstraintLayout totalDiscounts, TextView tvAccountCreditValueCF,
            TextView tvAddress, TextView tvCartPrice, TextView tvDeliveryBefore,
            TextView tvDeliveryInstruction, TextView tvDeliveryInstructionLabel, TextView tvDeliveryPerksMember,
            TextView tvDeliveryTimeLabel, TextView tvGiftWrappingPrice, TextView tvGiftWrappingPricePerksMember,
            TextView tvOrderLabel, TextView tvOrderType, TextView tvPaymentCardNumber,
            TextView tvPerksMemberDiscountLabel, TextView tvPersonalCardName, TextView tvPersonalCardPrice,
            TextView tvPromoCode, TextView tvPromoValuePriceCF, TextView tvRecipientName,
            TextView tvSchedule, TextView tvScheduleTime, TextView tvSubTotalPriceCF,
            TextView tvTaxPriceCF, TextView tvTotalPriceCF, TextView tvUnderOneHour,
            TextView twoTipButton, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCoordinator = rootCoordinator;
        // Filled from the customTipButton parameter, not courierTipText, which is dropped.
        this.customTipButton = customTipButton;
        this.deliveryFeeAmountText = deliveryFeeAmountText;
        this.deliveryFeeConstraint = deliveryFeeConstraint;
        this.deliveryWindowBottomSheet = deliveryWindowBottomSheet;
        // ivPaymentCardImage, ivSchedule and ivTimer fill the *ImageView fields. ivArrow and ivEditIcon are not
        // kept.
        this.ivPaymentCardImage = ivPaymentCardImage;
        this.ivSchedule = ivSchedule;
        this.ivTimer = ivTimer;
        this.llOrder = llOrder;
        this.llOrderButton = llOrderButton;
        this.mViewBgCheckOut = mViewBgCheckOut;
        this.mapView = mapView;
        this.nestedScrollViewCheckout = nestedScrollViewCheckout;
        this.noTipButton = noTipButton;
        this.oneTipButton = oneTipButton;
        // The row fields are not consecutive parameters. rlDelivery sits between rows three
        // and four, rlGiftWrapping and rlGiftWrappingPerksMember between four and five, and rlPerkMemberDiscount
        // between five and six.
        this.rlAccountCreditCF = rlAccountCreditCF;
        this.rlAddPayment = rlAddPayment;
        this.rlContactLessDelivery = rlContactLessDelivery;
        this.rlDeliveryInstruction = rlDeliveryInstruction;
        this.rlPaymentCard = rlPaymentCard;
        this.rlPersonalCard = rlPersonalCard;
        this.rlPromoValueCheckout = rlPromoValueCheckout;
        this.rlRedeemGiftCard = rlRedeemGiftCard;
        this.rlScheduleForLater = rlScheduleForLater;
        this.rlUnder60Minute = rlUnder60Minute;
        this.rootViewCheckOut = rootViewCheckOut;
        // Filled from seeHowYouSaved.
        this.seeHowYouSaved = seeHowYouSaved;
        this.switchContactlessDelivery = switchContactlessDelivery;
        this.threeTipButton = threeTipButton;
        this.tipAmountLayout = tipAmountLayout;
        this.tipAmountText = tipAmountText;
        this.tipConstraint = tipConstraint;
        this.tipNoticeText = tipNoticeText;
        this.tipPriceText = tipPriceText;
        this.totalDiscountPrice = totalDiscountPrice;
        // totalTextView and totalLayout are filled from the subtotal parameters.
        this.totalDiscountText = totalDiscountText;
        this.totalDiscounts = totalDiscounts;
        this.tvAccountCreditValueCF = tvAccountCreditValueCF;
        this.tvAddress = tvAddress;
        this.tvCartPrice = tvCartPrice;
        this.tvDeliveryBefore = tvDeliveryBefore;
        this.tvDeliveryInstruction = tvDeliveryInstruction;
        this.tvDeliveryInstructionLabel = tvDeliveryInstructionLabel;
        // tvDeliveryPerksMember comes just before tvDeliveryTimeLabel in the parameter list and is
        // skipped.
        this.tvDeliveryTimeLabel = tvDeliveryTimeLabel;
        this.tvGiftWrappingPrice = tvGiftWrappingPrice;
        // tvOrderLabel follows the skipped tvGiftWrappingPricePerksMember.
        this.tvOrderLabel = tvOrderLabel;
        this.tvOrderType = tvOrderType;
        this.tvPaymentCardNumber = tvPaymentCardNumber;
        // tvPersonalCardName follows the skipped tvPerksMemberDiscountLabel, and tvPromoValuePriceCF follows the skipped
        // tvPromoCode.
        this.tvPersonalCardName = tvPersonalCardName;
        this.tvPersonalCardPrice = tvPersonalCardPrice;
        this.tvPromoValuePriceCF = tvPromoValuePriceCF;
        this.tvRecipientName = tvRecipientName;
        this.tvSchedule = tvSchedule;
        this.tvScheduleTime = tvScheduleTime;
        this.tvSubTotalPriceCF = tvSubTotalPriceCF;
        this.tvTaxPriceCF = tvTaxPriceCF;
        this.tvTotalPriceCF = tvTotalPriceCF;
        this.tvUnderOneHour = tvUnderOneHour;
        this.twoTipButton = twoTipButton;
    }
}
