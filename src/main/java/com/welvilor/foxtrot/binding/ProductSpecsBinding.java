package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.UnderlinedTextView;

/**
 * Keeps only the labels, the values and the three underlined views. The two guidelines, the icon,
 * the header, the separator and the nine dividers are taken but not stored.
 */
public abstract class ProductSpecsBinding extends ViewDataBinding {
    public final TextView offerCanIRedeemDescription;
    public final TextView offerCanIRedeemTitle;
    public final TextView offerHowDoIKnowDescription;
    public final UnderlinedTextView offerHowDoIKnowPerks;
    public final TextView offerHowDoIKnowTitle;
    public final TextView offerHowDoIPayDescription;
    public final TextView offerHowDoIPayTitle;
    public final TextView offerHowDoIRedeemDescription;
    public final TextView offerHowDoIRedeemTitle;
    public final TextView offerHowLongDoOffersLastDescription;
    public final TextView offerHowLongDoOffersLastTitle;
    public final TextView offerWhatAreOffersDescription;
    public final TextView offerWhatAreOffersTitle;
    public final TextView offerWhatArePerksDescription;
    public final UnderlinedTextView offerWhatArePerksPerks;
    public final TextView offerWhatArePerksTitle;
    public final TextView offerWhatAreTheRewardsDescription;
    public final UnderlinedTextView offerWhatAreTheRewardsPerks;
    public final TextView offerWhatAreTheRewardsTitle;

    /**
     * Arguments are positional. The value views are ten TextViews in a row and the dividers nine
     * Views in a row, so a swap compiles without error.
     */
    protected ProductSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline endGuideline, ImageView howItWorksImage, TextView howItWorksTitle, TextView offerCanIRedeemDescription,
            TextView offerCanIRedeemTitle, TextView offerDescription, TextView offerHowDoIKnowDescription,
            UnderlinedTextView offerHowDoIKnowPerks, TextView offerHowDoIKnowTitle, TextView offerHowDoIPayDescription, TextView offerHowDoIPayTitle,
            TextView offerHowDoIRedeemDescription, TextView offerHowDoIRedeemTitle, TextView offerHowLongDoOffersLastDescription, TextView offerHowLongDoOffersLastTitle,
            TextView offerWhatAreOffersDescription, TextView offerWhatAreOffersTitle, TextView offerWhatArePerksDescription,
            UnderlinedTextView offerWhatArePerksPerks, TextView offerWhatArePerksTitle, TextView offerWhatAreTheRewardsDescription,
            UnderlinedTextView offerWhatAreTheRewardsPerks, TextView offerWhatAreTheRewardsTitle, View separator1, View separator2,
            View separator3, View separator4, View separator5, View separator6, View separator7,
            View separator8, View separator9, Guideline startGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerCanIRedeemDescription = offerCanIRedeemDescription;
        this.offerCanIRedeemTitle = offerCanIRedeemTitle;
        // offerDescription sits between offerCanIRedeemTitle and offerHowDoIKnowDescription in the parameters and is not
        // stored.
        this.offerHowDoIKnowDescription = offerHowDoIKnowDescription;
        this.offerHowDoIKnowPerks = offerHowDoIKnowPerks;
        this.offerHowDoIKnowTitle = offerHowDoIKnowTitle;
        this.offerHowDoIPayDescription = offerHowDoIPayDescription;
        this.offerHowDoIPayTitle = offerHowDoIPayTitle;
        this.offerHowDoIRedeemDescription = offerHowDoIRedeemDescription;
        this.offerHowDoIRedeemTitle = offerHowDoIRedeemTitle;
        this.offerHowLongDoOffersLastDescription = offerHowLongDoOffersLastDescription;
        this.offerHowLongDoOffersLastTitle = offerHowLongDoOffersLastTitle;
        this.offerWhatAreOffersDescription = offerWhatAreOffersDescription;
        this.offerWhatAreOffersTitle = offerWhatAreOffersTitle;
        this.offerWhatArePerksDescription = offerWhatArePerksDescription;
        this.offerWhatArePerksPerks = offerWhatArePerksPerks;
        // offerWhatArePerksTitle follows offerWhatArePerksPerks, not offerWhatArePerksDescription, in the parameter order.
        this.offerWhatArePerksTitle = offerWhatArePerksTitle;
        this.offerWhatAreTheRewardsDescription = offerWhatAreTheRewardsDescription;
        this.offerWhatAreTheRewardsPerks = offerWhatAreTheRewardsPerks;
        this.offerWhatAreTheRewardsTitle = offerWhatAreTheRewardsTitle;
    }
}
