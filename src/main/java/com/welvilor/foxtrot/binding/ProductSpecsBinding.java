/*
 * Abstract base that stores final references to nineteen views of a series of title and
 * description text blocks, three of which are UnderlinedTextView. They are taken by position from
 * a constructor list of thirty-three view arguments. ViewDataBinding supplies the binding
 * lifecycle; this class only keeps the references.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.UnderlinedTextView;

public abstract class ProductSpecsBinding extends ViewDataBinding {
    public final TextView offerCanIRedeemDescription;
    public final TextView offerCanIRedeemTitle;
    public final TextView offerHowDoIKnowDescription;
    /**
     * One of three UnderlinedTextView fields. Its type matches the argument type at its position,
     * so a mismatched order fails to compile here, unlike a swap between two plain TextView
     * arguments.
     */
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
     * Fields are assigned by position only. The first three view arguments and the dividers and
     * guidelines at the end are not stored in fields. For example, offerCanIRedeemDescription
     * receives the fourth view argument, labelOne.
     */
    protected ProductSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline topGuideline, ImageView iconImageView, TextView headerTextView, TextView labelOne,
            TextView labelTwo, TextView separatorTextView, TextView labelThree,
            UnderlinedTextView underlinedTitle, TextView valueOne, TextView valueTwo, TextView valueThree,
            TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven,
            TextView valueEight, TextView valueNine, TextView valueTen,
            UnderlinedTextView underlinedSubtitle, TextView valueEleven, TextView valueTwelve,
            UnderlinedTextView underlinedFooter, TextView footerText, View dividerOne, View dividerTwo,
            View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven,
            View dividerEight, View dividerNine, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names do not follow the argument order's naming. For example, the field for a
        // title is filled from labelTwo, and another title is filled from valueOne, so keep the
        // subclass call and this list aligned slot by slot.
        this.offerCanIRedeemDescription = labelOne;
        this.offerCanIRedeemTitle = labelTwo;
        this.offerHowDoIKnowDescription = labelThree;
        this.offerHowDoIKnowPerks = underlinedTitle;
        this.offerHowDoIKnowTitle = valueOne;
        this.offerHowDoIPayDescription = valueTwo;
        this.offerHowDoIPayTitle = valueThree;
        this.offerHowDoIRedeemDescription = valueFour;
        this.offerHowDoIRedeemTitle = valueFive;
        this.offerHowLongDoOffersLastDescription = valueSix;
        this.offerHowLongDoOffersLastTitle = valueSeven;
        this.offerWhatAreOffersDescription = valueEight;
        this.offerWhatAreOffersTitle = valueNine;
        this.offerWhatArePerksDescription = valueTen;
        this.offerWhatArePerksPerks = underlinedSubtitle;
        this.offerWhatArePerksTitle = valueEleven;
        this.offerWhatAreTheRewardsDescription = valueTwelve;
        this.offerWhatAreTheRewardsPerks = underlinedFooter;
        // The last stored field comes from footerText. Everything after it in the parameter list
        // is dividers and a guideline that are not kept.
        this.offerWhatAreTheRewardsTitle = footerText;
    }
}
