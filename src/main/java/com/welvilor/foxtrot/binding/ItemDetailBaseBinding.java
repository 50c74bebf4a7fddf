/*
 * Abstract data-binding base for an item detail layout; it receives twenty-one views and keeps
 * five of them in public fields for callers.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ProgressBar pbPerks;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvDaysRemaining;
    @NonNull
    public final TextView tvRewardsThreshold;

    /**
     * Fields take parameters by position rather than by name: progressBar becomes pbPerks, macText
     * becomes tvBalance, controlText becomes tvDaysRemaining and utrolgyText becomes
     * tvRewardsThreshold, and the other views are passed in but not kept.
     */
    protected ItemDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView closeImage, ImageView rooImage
            , ImageView starImage, ImageView zeroImage
            , ImageView noniaxialImage, ImageView regionalImage
            , ProgressBar progressBar, RelativeLayout rlContent
            , TextView macText, TextView controlText
            , TextView aboutText, TextView fluidText
            , TextView titleText, TextView subtitleText
            , TextView priceText, TextView galaxyText
            , TextView nztextText, TextView classicText
            , TextView wwvb, TextView diamantRating
            , TextView utrolgyText) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.pbPerks = progressBar;
        this.tvBalance = macText;
        this.tvDaysRemaining = controlText;
        this.tvRewardsThreshold = utrolgyText;

    }

    // The names the screens read these views by.
    public ImageView getBack() { return closeImage; }
}
