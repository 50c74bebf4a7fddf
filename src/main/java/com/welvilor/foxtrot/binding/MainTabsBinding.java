/*
 * Abstract holder for the views of a tabbed screen: a header, content and two section layouts, a
 * footer, a RecyclerView and a ViewPager2 pager. The constructor stores a subset of its arguments
 * in public final fields. The getters at the end return those same fields under a second set of
 * names. No data is bound here; a subclass passes the views in.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welvilor.foxtrot.util.UnderlinedTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final TextView headingText;

    public final TextView counterText;

    public final TabLayout tabLayout;

    public final ImageView logoImage;

    public final LinearLayout headerLayout;

    public final ViewPager2 pager;

    public final UnderlinedTextView linkText;

    public final ConstraintLayout contentLayout;

    public final TextView termsLabel;

    public final TextView dateLabel;

    public final ConstraintLayout sectionOneLayout;

    public final TextView nameLabel;

    public final ConstraintLayout sectionTwoLayout;

    public final TextView footerLabel;

    public final ConstraintLayout footerLayout;

    public final RecyclerView itemsList;

    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, Guideline headerGuideline, TextView dateLabel, TextView headingText, ConstraintLayout contentLayout, TextView termsLabel, TextView nameLabel, ImageView logoImage, RecyclerView itemsList, TextView footerLabel, ConstraintLayout footerLayout, ConstraintLayout walletLayout, ImageView walletImage, TextView walletLabel, UnderlinedTextView linkText, TextView termsText, TextView dividerText, ConstraintLayout sectionOneLayout, ConstraintLayout sectionTwoLayout, Guideline bottomGuideline, TabLayout tabLayout, ViewPager2 pager, ImageView logoutIcon, TextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.headingText = headingText;
        this.contentLayout = contentLayout;
        // dateLabel receives the termsLabel argument, and the termsLabel field below receives
        // termsText. The dateLabel argument itself is not stored.
        this.dateLabel = termsLabel;
        this.nameLabel = nameLabel;
        this.logoImage = logoImage;
        this.itemsList = itemsList;
        this.footerLabel = footerLabel;
        this.footerLayout = footerLayout;
        this.linkText = linkText;
        this.termsLabel = termsText;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.counterText = counterText;
    }

    // The names OfferProductFragment reads these views by.
    public TextView getOfferExpirationTimer() { return counterText; }
    /**
     * Each getter returns the stored reference directly. For example, getLimitCount returns
     * dateLabel, which holds the view passed as termsLabel. getOfferDescription returns
     * termsLabel, which holds the view passed as termsText.
     */
    public ConstraintLayout getBogoCoordinator() { return contentLayout; }
    public ViewPager2 getViewPager() { return pager; }
    public ConstraintLayout getSoldOutConstraint() { return sectionOneLayout; }
    public ConstraintLayout getRedeemedConstraint() { return sectionTwoLayout; }
    public TextView getWereSorryText() { return footerLabel; }
    public RecyclerView getOfferItemsRecyclerView() { return itemsList; }
    public TextView getOfferTitle() { return headingText; }
    public TextView getOfferDescription() { return termsLabel; }
    public TextView getOfferLocation() { return nameLabel; }
    public LinearLayout getLimitPerCustomer() { return headerLayout; }
    public TextView getLimitCount() { return dateLabel; }
}
