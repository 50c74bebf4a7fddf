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
     * Fields are filled by position, not by name. howItWorks becomes mUnderlinedText, noCurrentOffers
     * becomes mLabelView and offersRecyclerView becomes mRecyclerView; the guidelines and offersTitle are
     * not kept.
     */
    protected UnderlinedTextBindingBase( Object bindingComponent, View root, int localFieldCount, Guideline endGuideline, UnderlinedTextView howItWorks, TextView noCurrentOffers, RecyclerView offersRecyclerView, TextView offersTitle, Guideline startGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.howItWorks = howItWorks;
        this.noCurrentOffers = noCurrentOffers;
        this.offersRecyclerView = offersRecyclerView;

    }

}
