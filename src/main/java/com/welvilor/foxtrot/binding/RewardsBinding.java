/*
 * Abstract data binding base for a rewards layout. Its constructor receives the cup images, the
 * progress bar and the level, point, title and footer texts, and keeps four of them as public
 * fields.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardsBinding extends ViewDataBinding

{
    
    @NonNull
    public final ProgressBar pbPerks;
    
    @NonNull
    public final TextView tvBalance;
    
    @NonNull
    public final TextView tvDaysRemaining;
    
    /**
     * Unlike the other three fields, this one is nullable, so callers must check it.
     */
    @Nullable
    public final TextView tvRewardsThreshold;

    protected RewardsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView rewardCupImageView,
            ImageView rewardCupImageView1,
            ImageView rewardCupImageView2,
            ImageView rewardCupImageView3,
            ImageView rewardCupImageView4,
            ProgressBar progressBar,
            TextView rewardSubTitleTextView,
            TextView rewardSubTitleTextView1,
            TextView rewardsLevel1TextView,
            TextView rewardsLevel2TextView,
            TextView rewardsLevel3TextView,
            TextView rewardsLevel4TextView,
            TextView rewardsLevel5TextView,
            TextView rewardsPoint2TextView,
            TextView rewardsPoint3TextView,
            TextView rewardsPoint4TextView,
            TextView rewardsPoint5TextView,
            TextView rewardTitleTextView,
            TextView tvFooterText) {
        // Forwards the component, root and local field count unchanged; the view arguments are
        // handled only below.
        super(_bindingComponent, _root, _localFieldCount);
        
        // The views are renamed: progressBar becomes pbPerks, rewardSubTitleTextView becomes
        // tvBalance, rewardSubTitleTextView1 becomes tvDaysRemaining and tvFooterText becomes
        // tvRewardsThreshold.
        this.pbPerks = progressBar;
        
        this.tvBalance = rewardSubTitleTextView;
        
        this.tvDaysRemaining = rewardSubTitleTextView1;
        
        this.tvRewardsThreshold = tvFooterText;
        
    }
    
}
