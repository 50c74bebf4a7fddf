package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the rewards layout. Only the progress bar and three text views are kept as
 * fields.
 */
public abstract class RewardsBinding extends ViewDataBinding

{
    
    @NonNull
    public final ProgressBar pbPerks;
    
    @NonNull
    public final TextView tvBalance;
    
    @NonNull
    public final TextView tvDaysRemaining;
    
    /**
     * May be null, so check it before use.
     */
    @Nullable
    public final TextView tvRewardsThreshold;

    /**
     * The cup images and the level and point texts are accepted but not stored.
     */
    protected RewardsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivIconDrinks,
            ImageView ivIconFreeCoffee,
            ImageView ivIconFreeDelivery,
            ImageView ivIconFreeGift,
            ImageView ivIconHappyHour,
            ProgressBar pbPerks,
            TextView tvBalance,
            TextView tvDaysRemaining,
            TextView tvDescriptionDrinks,
            TextView tvDescriptionFreeCoffee,
            TextView tvDescriptionFreeDelivery,
            TextView tvDescriptionFreeGift,
            TextView tvDescriptionHappyHour,
            TextView tvHeaderDrinks,
            TextView tvHeaderFreeCoffee,
            TextView tvHeaderFreeDelivery,
            TextView tvHeaderFreeGift,
            TextView tvHeaderHappyHour,
            TextView tvRewardsThreshold) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.pbPerks = pbPerks;
        
        this.tvBalance = tvBalance;
        
        this.tvDaysRemaining = tvDaysRemaining;
        
        this.tvRewardsThreshold = tvRewardsThreshold;
        
    }
    
}
