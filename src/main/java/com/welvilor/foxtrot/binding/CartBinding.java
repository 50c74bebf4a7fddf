package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CartBinding extends ViewDataBinding {

    public final AppCompatButton btnStartShopping;

    public final DeliveryAddressBinding deliveryAddressBottomSheet;

    public final LinearLayout giftWrappingLinear;

    public final ConstraintLayout giftingOptionsConstraint;

    public final ImageView ivGIftWrappingTagClose;

    public final ImageView ivPersonalGiftCardTagClose;

    public final ImageView ivPromoCodeTagClose;

    public final LinearLayout llCheckOut;

    public final LinearLayout llCheckoutLayout;

    public final LinearLayout llEmptyBasket;

    public final LinearLayout llPerks;

    public final LinearLayout llPerksBalance;

    public final LinearLayout llPerksRootView;

    public final LinearLayout llPromoCodeTagLayout;

    public final LinearLayout llRecommendedProducts;

    public final View mViewBgCart;

    public final ProgressBar pbPerksCart;

    public final LinearLayout personalGiftCardLinear;

    public final PickUpStoreBinding pickUpStoreBottomSheet;

    public final RelativeLayout rlAccountCredit;

    public final RelativeLayout rlAddress;

    public final RelativeLayout rlAllInDeliveryFee;

    public final RelativeLayout rlPersonalCard;

    public final RelativeLayout rlPromoCode;

    public final RelativeLayout rlPromoValue;

    public final CoordinatorLayout rootView;

    public final RecyclerView rvCart;

    public final EmojiTextView seeHowYouSaved;

    public final ImageView sendAsGiftCloseImage;

    public final LinearLayout sendAsGiftLinear;

    public final TextView sendAsGiftText;

    public final TextView subtotalPrice;

    public final ConstraintLayout tagsConstraint;

    public final ConstraintLayout tipAmountLayout;

    public final TextView tipAmountText;

    public final TextView totalDiscountPrice;

    public final TextView totalDiscountText;

    public final ConstraintLayout totalDiscounts;

    public final TextView tvAccountCreditValue;

    public final TextView tvBalanceCart;

    public final TextView tvBundle;

    public final TextView tvCartLabel;

    public final TextView tvCartPrice;

    public final TextView tvCurrentAddress;

    public final TextView tvDaysRemainingCart;

    public final TextView tvDelivery;

    public final TextView tvDeliveryFee;

    public final TextView tvDeliveryTime;

    public final TextView tvFoxtrotPerksLabel;

    public final TextView tvGiftWrappingTagLabel;

    public final TextView tvItemCount;

    public final TextView tvPersonalCardName;

    public final TextView tvPersonalCardPrice;

    public final TextView tvPersonalGiftCardTagLabel;

    public final TextView tvPickup;

    public final TextView tvPromoCodeTagLabel;

    public final TextView tvPromoValuePrice;

    public final TextView tvRecommendedProductDescription;

    public final TextView tvRewardsThresholdCart;

    public final TextView tvTaxPrice;

    public final TextView tvTotalPrice;

    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton btnStartShopping, DeliveryAddressBinding deliveryAddressBottomSheet,
                             LinearLayout giftWrappingLinear, ConstraintLayout giftingOptionsConstraint,
                             ImageView ivArrow, ImageView ivEmptyBasket, ImageView ivGIftWrappingTagClose,
                             ImageView ivPersonalGiftCardTagClose, ImageView ivPromoCodeTagClose, LinearLayout llBasket,
                             LinearLayout llCheckOut, LinearLayout llCheckoutLayout,
                             LinearLayout llEmptyBasket, LinearLayout llPerks,
                             LinearLayout llPerksBalance, LinearLayout llPerksRootView,
                             LinearLayout llPromoCodeTagLayout, LinearLayout llPromoCodeText,
                             LinearLayout llRecommendedLayout,
                             LinearLayout llRecommendedProducts, LinearLayout llSendGiftText, View mViewBgCart,
                             ProgressBar pbPerksCart, LinearLayout personalGiftCardLinear,
                             PickUpStoreBinding pickUpStoreBottomSheet, RelativeLayout rlAccountCredit,
                             RelativeLayout rlAddress, RelativeLayout rlAllInDeliveryFee,
                             RelativeLayout rlGiftWrapping, RelativeLayout rlGiftWrappingPerksMember,
                             RelativeLayout rlPerkMemberDiscount, RelativeLayout rlPersonalCard,
                             RelativeLayout rlPromoCode, RelativeLayout rlPromoValue,
                             CoordinatorLayout rootView, RecyclerView rvCart,
                             EmojiTextView seeHowYouSaved, ImageView sendAsGiftCloseImage, LinearLayout sendAsGiftLinear,
                             TextView sendAsGiftText, TextView subtotalPrice, NestedScrollView svBasket,
                             ConstraintLayout tagsConstraint, ConstraintLayout tipAmountLayout,
                             TextView tipAmountText, TextView totalDiscountPrice, TextView totalDiscountText,
                             ConstraintLayout totalDiscounts, TextView tvAccountCreditValue, TextView tvBalanceCart,
                             TextView tvBundle, TextView tvCartLabel, TextView tvCartPrice,
                             TextView tvCurrentAddress, TextView tvDaysRemainingCart, TextView tvDelivery,
                             TextView tvDeliveryFee, TextView tvDeliveryPerksMember, TextView tvDeliveryTime,
                             TextView tvFoxtrotPerksLabel, TextView tvGiftWrappingPrice, TextView tvGiftWrappingPricePerksMember,
                             TextView tvGiftWrappingTagLabel,
                             TextView tvItemCount, TextView tvPerksMemberDiscountLabel, TextView tvPersonalCardName,
                             TextView tvPersonalCardPrice, TextView tvPersonalGiftCardTagLabel,
                             TextView tvPickup, TextView tvPromoCode,
                             TextView tvPromoCodeTagLabel, TextView tvPromoValuePrice, TextView tvRecommendedProductDescription,
                             TextView tvRewardsThresholdCart, TextView tvSendAsGift,
                             TextView tvTaxPrice, TextView tvTotalPrice, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartShopping = btnStartShopping;
        this.deliveryAddressBottomSheet = deliveryAddressBottomSheet;
        this.giftWrappingLinear = giftWrappingLinear;
        this.giftingOptionsConstraint = giftingOptionsConstraint;
        this.ivGIftWrappingTagClose = ivGIftWrappingTagClose;
        this.ivPersonalGiftCardTagClose = ivPersonalGiftCardTagClose;
        this.ivPromoCodeTagClose = ivPromoCodeTagClose;
        this.llCheckOut = llCheckOut;
        this.llCheckoutLayout = llCheckoutLayout;
        this.llEmptyBasket = llEmptyBasket;
        this.llPerks = llPerks;
        this.llPerksBalance = llPerksBalance;
        this.llPerksRootView = llPerksRootView;
        this.llPromoCodeTagLayout = llPromoCodeTagLayout;
        this.llRecommendedProducts = llRecommendedProducts;
        this.mViewBgCart = mViewBgCart;
        this.pbPerksCart = pbPerksCart;
        this.personalGiftCardLinear = personalGiftCardLinear;
        this.pickUpStoreBottomSheet = pickUpStoreBottomSheet;
        this.rlAccountCredit = rlAccountCredit;
        this.rlAddress = rlAddress;
        this.rlAllInDeliveryFee = rlAllInDeliveryFee;
        this.rlPersonalCard = rlPersonalCard;
        this.rlPromoCode = rlPromoCode;
        this.rlPromoValue = rlPromoValue;
        this.rootView = rootView;
        this.rvCart = rvCart;
        this.seeHowYouSaved = seeHowYouSaved;
        this.sendAsGiftCloseImage = sendAsGiftCloseImage;
        this.sendAsGiftLinear = sendAsGiftLinear;
        this.sendAsGiftText = sendAsGiftText;
        this.subtotalPrice = subtotalPrice;
        this.tagsConstraint = tagsConstraint;
        this.tipAmountLayout = tipAmountLayout;
        this.tipAmountText = tipAmountText;
        this.totalDiscountPrice = totalDiscountPrice;
        this.totalDiscountText = totalDiscountText;
        this.totalDiscounts = totalDiscounts;
        this.tvAccountCreditValue = tvAccountCreditValue;
        this.tvBalanceCart = tvBalanceCart;
        this.tvBundle = tvBundle;
        this.tvCartLabel = tvCartLabel;
        this.tvCartPrice = tvCartPrice;
        this.tvCurrentAddress = tvCurrentAddress;
        this.tvDaysRemainingCart = tvDaysRemainingCart;
        this.tvDelivery = tvDelivery;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFoxtrotPerksLabel = tvFoxtrotPerksLabel;
        this.tvGiftWrappingTagLabel = tvGiftWrappingTagLabel;
        this.tvItemCount = tvItemCount;
        this.tvPersonalCardName = tvPersonalCardName;
        this.tvPersonalCardPrice = tvPersonalCardPrice;
        this.tvPersonalGiftCardTagLabel = tvPersonalGiftCardTagLabel;
        this.tvPickup = tvPickup;
        this.tvPromoCodeTagLabel = tvPromoCodeTagLabel;
        this.tvPromoValuePrice = tvPromoValuePrice;
        this.tvRecommendedProductDescription = tvRecommendedProductDescription;
        this.tvRewardsThresholdCart = tvRewardsThresholdCart;
        this.tvTaxPrice = tvTaxPrice;
        this.tvTotalPrice = tvTotalPrice;
    }

}
