package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for item detail layouts. Subclasses pass every view, but only five are kept as
 * fields.
 */
public abstract class ItemDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ProgressBar pbPerks;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvDaysRemaining;
    @NonNull
    public final TextView tvRewardsThreshold;

    /**
     * Arguments are positional. Swapping two arguments of the same type still compiles but binds
     * the wrong view, so the order must match the subclass's casts.
     */
    protected ItemDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back, ImageView ivIconDrinks
            , ImageView ivIconFreeCoffee, ImageView ivIconFreeDelivery
            , ImageView ivIconFreeGift, ImageView ivIconHappyHour
            , ProgressBar pbPerks, RelativeLayout toolBar
            , TextView tvBalance, TextView tvDaysRemaining
            , TextView tvDescriptionDrinks, TextView tvDescriptionFreeCoffee
            , TextView tvDescriptionFreeDelivery, TextView tvDescriptionFreeGift
            , TextView tvDescriptionHappyHour, TextView tvHeaderDrinks
            , TextView tvHeaderFreeCoffee, TextView tvHeaderFreeDelivery
            , TextView tvHeaderFreeGift, TextView tvHeaderHappyHour
            , TextView tvRewardsThreshold) {
        // localFieldCount sets how many observed fields the subclass can track.
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.pbPerks = pbPerks;
        this.tvBalance = tvBalance;
        this.tvDaysRemaining = tvDaysRemaining;
        this.tvRewardsThreshold = tvRewardsThreshold;

    }



}
