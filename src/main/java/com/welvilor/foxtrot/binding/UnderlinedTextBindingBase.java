/*
 * Abstract binding base for an offers layout with an underlined text, an empty-state text and a
 * RecyclerView of offers. The constructor keeps these three views in public final fields.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilor.foxtrot.util.UnderlinedTextView;

public abstract class UnderlinedTextBindingBase extends ViewDataBinding {
    public final UnderlinedTextView howItWorks;
    public final TextView noCurrentOffers;
    public final RecyclerView offersRecyclerView;

    /**
     * Arguments map to fields by position, not by name: labelView becomes howItWorks, the TextView
     * iconView becomes noCurrentOffers, and the RecyclerView guideline4 becomes
     * offersRecyclerView.
     */
    protected UnderlinedTextBindingBase( Object bindingComponent, View root, int localFieldCount, Guideline guideline, UnderlinedTextView labelView, TextView iconView, RecyclerView guideline4, TextView titleView, Guideline guideline3) {
        super(bindingComponent, root, localFieldCount);
        this.howItWorks = labelView;
        this.noCurrentOffers = iconView;
        this.offersRecyclerView = guideline4;

    }

}
