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
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final UnderlinedTextView underlinedTitle;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final TextView valueTen;
    public final UnderlinedTextView underlinedSubtitle;
    public final TextView valueEleven;
    public final TextView valueTwelve;
    public final UnderlinedTextView underlinedFooter;
    public final TextView footerText;

    /**
     * Arguments are positional. The value views are ten TextViews in a row and the dividers nine
     * Views in a row, so a swap compiles without error.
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
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        // separatorTextView sits between labelTwo and labelThree in the parameters and is not
        // stored.
        this.labelThree = labelThree;
        this.underlinedTitle = underlinedTitle;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.underlinedSubtitle = underlinedSubtitle;
        // valueEleven follows underlinedSubtitle, not valueTen, in the parameter order.
        this.valueEleven = valueEleven;
        this.valueTwelve = valueTwelve;
        this.underlinedFooter = underlinedFooter;
        this.footerText = footerText;
    }
}
