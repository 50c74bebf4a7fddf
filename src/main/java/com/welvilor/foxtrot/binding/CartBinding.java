/*
 * Declares the typed view holder for the cart screen, with its checkout, gifting, promo, perks,
 * delivery and price rows plus two nested sheet bindings. A subclass looks up the views and passes
 * them by position to the protected constructor, which keeps them in public final fields. Alias
 * getters then expose many of those fields under the names the screens use, so a field and its
 * alias always return the same view. The class holds no state beyond these references.
 */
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

    /**
     * Read through getBtnStartShopping.
     */
    public final AppCompatButton button;

    /**
     * Nested binding read through getDeliveryAddressBottomSheet.
     */
    public final DeliveryAddressBinding includedToolbar;

    /**
     * Filled from the contentLayout argument; no getter in this class renames it.
     */
    public final LinearLayout giftWrappingLinear;

    /**
     * Read through getGiftingOptionsConstraint.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Read through getIvGIftWrappingTagClose.
     */
    public final ImageView iconFirst;

    /**
     * Read through getIvPersonalGiftCardTagClose.
     */
    public final ImageView iconSecond;

    /**
     * Read through getIvPromoCodeTagClose.
     */
    public final ImageView iconThird;

    /**
     * Read through getLlCheckOut.
     */
    public final LinearLayout layoutTwo;

    /**
     * No getter in this class renames it.
     */
    public final LinearLayout layoutThree;

    /**
     * Read through getLlEmptyBasket.
     */
    public final LinearLayout layoutFour;

    /**
     * Read through getLlPerks.
     */
    public final LinearLayout layoutFive;

    /**
     * No getter in this class renames it.
     */
    public final LinearLayout layoutSix;

    /**
     * Read through getLlPerksRootView.
     */
    public final LinearLayout layoutSeven;

    /**
     * Read through getLlPromoCodeTagLayout.
     */
    public final LinearLayout layoutEight;

    /**
     * Read through getLlRecommendedProducts.
     */
    public final LinearLayout layoutNine;

    /**
     * Filled from the divider argument; no getter in this class renames it.
     */
    public final View mViewBgCart;

    /**
     * Read through getPbPerksCart.
     */
    public final ProgressBar progressBar;

    /**
     * Read through getPersonalGiftCardLinear.
     */
    public final LinearLayout layoutTen;

    /**
     * A PickUpStoreBinding despite the field name; read through getPickUpStoreBottomSheet.
     */
    public final PickUpStoreBinding includedProgress;

    /**
     * Read through getRlAccountCredit.
     */
    public final RelativeLayout relativeOne;

    /**
     * Read through getRlAddress.
     */
    public final RelativeLayout relativeTwo;

    /**
     * Read through getRlAllInDeliveryFee.
     */
    public final RelativeLayout relativeThree;

    /**
     * Read through getRlPersonalCard.
     */
    public final RelativeLayout relativeFour;

    /**
     * Read through getRlPromoCode.
     */
    public final RelativeLayout relativeFive;

    /**
     * Read through getRlPromoValue.
     */
    public final RelativeLayout relativeSix;

    /**
     * Returned by getRootView, which is a different view from the binding root that
     * ViewDataBinding.getRoot returns.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Read through getRvCart.
     */
    public final RecyclerView recyclerView;

    /**
     * Read through getSeeHowYouSaved.
     */
    public final EmojiTextView emojiText;

    /**
     * Read through getSendAsGiftCloseImage.
     */
    public final ImageView imageView;

    /**
     * Filled from the layoutEleven argument; no getter in this class renames it.
     */
    public final LinearLayout sendAsGiftLinear;

    /**
     * No getter in this class renames it.
     */
    public final TextView textOne;

    /**
     * Read through getSubtotalPrice.
     */
    public final TextView textTwo;

    /**
     * Read through getTagsConstraint.
     */
    public final ConstraintLayout constraintOne;

    /**
     * Read through getTipAmountLayout.
     */
    public final ConstraintLayout constraintTwo;

    /**
     * Read through getTipAmountText.
     */
    public final TextView textThree;

    /**
     * Read through getTotalDiscountPrice.
     */
    public final TextView textFour;

    /**
     * No getter in this class renames it.
     */
    public final TextView textFive;

    /**
     * Read through getTotalDiscounts.
     */
    public final ConstraintLayout constraintThree;

    /**
     * Read through getTvAccountCreditValue.
     */
    public final TextView textSeven;

    /**
     * Read through getTvBalanceCart.
     */
    public final TextView textEight;

    /**
     * No getter in this class renames it.
     */
    public final TextView textNine;

    /**
     * No getter in this class renames it.
     */
    public final TextView textTen;

    /**
     * Read through getTvCartPrice.
     */
    public final TextView textEleven;

    /**
     * Read through getTvCurrentAddress.
     */
    public final TextView textTwelve;

    /**
     * Read through getTvDaysRemainingCart.
     */
    public final TextView textThirteen;

    /**
     * Read through getTvDelivery.
     */
    public final TextView textFourteen;

    /**
     * Read through getTvDeliveryFee.
     */
    public final TextView textFifteen;

    /**
     * Read through getTvDeliveryTime.
     */
    public final TextView textSixteen;

    /**
     * No getter in this class renames it.
     */
    public final TextView textSeventeen;

    /**
     * No getter in this class renames it.
     */
    public final TextView textEighteen;

    /**
     * Read through getTvItemCount.
     */
    public final TextView textNineteen;

    /**
     * Read through getTvPersonalCardName.
     */
    public final TextView textTwenty;

    /**
     * Read through getTvPersonalCardPrice.
     */
    public final TextView textTwentyOne;

    /**
     * Read through getTvPersonalGiftCardTagLabel.
     */
    public final TextView textTwentyTwo;

    /**
     * Read through getTvPickup.
     */
    public final TextView textTwentyThree;

    /**
     * Read through getTvPromoCodeTagLabel.
     */
    public final TextView textTwentyFour;

    /**
     * Read through getTvPromoValuePrice.
     */
    public final TextView textTwentyFive;

    /**
     * No getter in this class renames it.
     */
    public final TextView textTwentySix;

    /**
     * Read through getTvRewardsThresholdCart.
     */
    public final TextView textTwentySeven;

    /**
     * Read through getTvTaxPrice.
     */
    public final TextView textTwentyEight;

    /**
     * Read through getTvTotalPrice.
     */
    public final TextView textTwentyNine;

    /**
     * The subclass must pass views in exactly this parameter order, because each field is filled
     * by position. Several arguments land in fields with other names, such as contentLayout into
     * giftWrappingLinear and layoutEleven into sendAsGiftLinear, so match them by position and not
     * by name.
     */
    protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatButton button, DeliveryAddressBinding includedToolbar,
                             LinearLayout contentLayout, ConstraintLayout headerLayout,
                             ImageView imageViewOne, ImageView imageViewTwo, ImageView iconFirst,
                             ImageView iconSecond, ImageView iconThird, LinearLayout layoutOne,
                             LinearLayout layoutTwo, LinearLayout layoutThree,
                             LinearLayout layoutFour, LinearLayout layoutFive,
                             LinearLayout layoutSix, LinearLayout layoutSeven,
                             LinearLayout layoutEight, LinearLayout layoutEight2,
                             LinearLayout layoutEight3,
                             LinearLayout layoutNine, LinearLayout layoutNine2, View divider,
                             ProgressBar progressBar, LinearLayout layoutTen,
                             PickUpStoreBinding includedProgress, RelativeLayout relativeOne,
                             RelativeLayout relativeTwo, RelativeLayout relativeThree,
                             RelativeLayout relativeSeven, RelativeLayout relativeEight,
                             RelativeLayout relativeNine, RelativeLayout relativeFour,
                             RelativeLayout relativeFive, RelativeLayout relativeSix,
                             CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
                             EmojiTextView emojiText, ImageView imageView, LinearLayout layoutEleven,
                             TextView textOne, TextView textTwo, NestedScrollView scrollView,
                             ConstraintLayout constraintOne, ConstraintLayout constraintTwo,
                             TextView textThree, TextView textFour, TextView textFive,
                             ConstraintLayout constraintThree, TextView textSeven, TextView textEight,
                             TextView textNine, TextView textTen, TextView textEleven,
                             TextView textTwelve, TextView textThirteen, TextView textFourteen,
                             TextView textFifteen, TextView textFiveteen, TextView textSixteen,
                             TextView textSeventeen, TextView textSeventeen2, TextView textSeventeen3,
                             TextView textEighteen,
                             TextView textNineteen, TextView textNineteen2, TextView textTwenty,
                             TextView textTwentyOne, TextView textTwentyTwo,
                             TextView textTwentyThree, TextView textTwentyThree2,
                             TextView textTwentyFour, TextView textTwentyFive, TextView textTwentySix,
                             TextView textTwentySeven, TextView textTwentySeven2,
                             TextView textTwentyEight, TextView textTwentyNine, View view) {
        // Hands the component, root and observed-field count to ViewDataBinding before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.includedToolbar = includedToolbar;
        this.giftWrappingLinear = contentLayout;
        this.headerLayout = headerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.mViewBgCart = divider;
        this.progressBar = progressBar;
        this.layoutTen = layoutTen;
        this.includedProgress = includedProgress;
        this.relativeOne = relativeOne;
        this.relativeTwo = relativeTwo;
        this.relativeThree = relativeThree;
        this.relativeFour = relativeFour;
        this.relativeFive = relativeFive;
        this.relativeSix = relativeSix;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.emojiText = emojiText;
        this.imageView = imageView;
        this.sendAsGiftLinear = layoutEleven;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.constraintThree = constraintThree;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwentyThree = textTwentyThree;
        this.textTwentyFour = textTwentyFour;
        this.textTwentyFive = textTwentyFive;
        this.textTwentySix = textTwentySix;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textTwentyNine = textTwentyNine;
    }

    // The names the screens read these views by.
    public AppCompatButton getBtnStartShopping() { return button; }
    public DeliveryAddressBinding getDeliveryAddressBottomSheet() { return includedToolbar; }
    public ConstraintLayout getGiftingOptionsConstraint() { return headerLayout; }
    public ImageView getIvGIftWrappingTagClose() { return iconFirst; }
    public ImageView getIvPersonalGiftCardTagClose() { return iconSecond; }
    public ImageView getIvPromoCodeTagClose() { return iconThird; }
    public LinearLayout getLlCheckOut() { return layoutTwo; }
    public LinearLayout getLlEmptyBasket() { return layoutFour; }
    public LinearLayout getLlPerks() { return layoutFive; }
    public LinearLayout getLlPerksRootView() { return layoutSeven; }
    public LinearLayout getLlPromoCodeTagLayout() { return layoutEight; }
    public LinearLayout getLlRecommendedProducts() { return layoutNine; }
    public ProgressBar getPbPerksCart() { return progressBar; }
    public LinearLayout getPersonalGiftCardLinear() { return layoutTen; }
    public PickUpStoreBinding getPickUpStoreBottomSheet() { return includedProgress; }
    public RelativeLayout getRlAccountCredit() { return relativeOne; }
    public RelativeLayout getRlAddress() { return relativeTwo; }
    public RelativeLayout getRlAllInDeliveryFee() { return relativeThree; }
    public RelativeLayout getRlPersonalCard() { return relativeFour; }
    public RelativeLayout getRlPromoCode() { return relativeFive; }
    public RelativeLayout getRlPromoValue() { return relativeSix; }
    public RecyclerView getRvCart() { return recyclerView; }
    public EmojiTextView getSeeHowYouSaved() { return emojiText; }
    public ImageView getSendAsGiftCloseImage() { return imageView; }
    public TextView getSubtotalPrice() { return textTwo; }
    public ConstraintLayout getTagsConstraint() { return constraintOne; }
    public ConstraintLayout getTipAmountLayout() { return constraintTwo; }
    public TextView getTipAmountText() { return textThree; }
    public TextView getTotalDiscountPrice() { return textFour; }
    public ConstraintLayout getTotalDiscounts() { return constraintThree; }
    public TextView getTvAccountCreditValue() { return textSeven; }
    public TextView getTvBalanceCart() { return textEight; }
    public TextView getTvCartPrice() { return textEleven; }
    public TextView getTvCurrentAddress() { return textTwelve; }
    public TextView getTvDaysRemainingCart() { return textThirteen; }
    public TextView getTvDelivery() { return textFourteen; }
    public TextView getTvDeliveryFee() { return textFifteen; }
    public TextView getTvDeliveryTime() { return textSixteen; }
    public TextView getTvItemCount() { return textNineteen; }
    public TextView getTvPersonalCardName() { return textTwenty; }
    public TextView getTvPersonalCardPrice() { return textTwentyOne; }
    public TextView getTvPersonalGiftCardTagLabel() { return textTwentyTwo; }
    public TextView getTvPickup() { return textTwentyThree; }
    public TextView getTvPromoCodeTagLabel() { return textTwentyFour; }
    public TextView getTvPromoValuePrice() { return textTwentyFive; }
    public TextView getTvRewardsThresholdCart() { return textTwentySeven; }
    public TextView getTvTaxPrice() { return textTwentyEight; }
    public TextView getTvTotalPrice() { return textTwentyNine; }
    /**
     * Returns the coordinatorLayout field, not the root view given to the constructor; use getRoot
     * for the inflated root.
     */
    public CoordinatorLayout getRootView() { return coordinatorLayout; }
}
