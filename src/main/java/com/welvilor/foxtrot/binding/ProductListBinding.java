package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Field names mostly differ from the parameter names they are filled from, so follow the
 * assignments, not the names.
 */
public abstract class ProductListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView detailTextView;
    public final TextView footerTextView;
    public final LinearLayout listContainer;
    public final ConstraintLayout headerLayout;
    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final ConstraintLayout bottomLayout;
    public final TextView actionTextView;
    public final TextView cancelTextView;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are positional. The footerLayout parameter fills bottomLayout, while the footer
     * parameter fills footerLayout. The parameter named titleTextView is dropped.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, ConstraintLayout rootLayout, TextView titleTextView,
            TextView alertTitle, TextView groupTitle, TextView countTextView,
            Guideline bottomGuideline, View touchInterceptView, View dismissView,
            TextView nameTextView, LinearLayout contentLayout, ImageView closeImage,
            ConstraintLayout itemViewPager, TextView fantasticPlacesTextView,
            RecyclerView recyclerLocationResultView, RecyclerView recyclerSearchResultsView,
            CoordinatorLayout resultsLayout, Barrier barrierLocation, ConstraintLayout footerLayout,
            View optionDividerView, TextView viewDeliverMap, TextView viewAsList,
            Guideline spareNothing, ConstraintLayout footer, View line, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // Filled from alertTitle. groupTitle and countTextView follow as subtitle and detail.
        this.titleTextView = alertTitle;
        this.subtitleTextView = groupTitle;
        this.detailTextView = countTextView;
        // footerTextView comes from nameTextView.
        this.footerTextView = nameTextView;
        this.listContainer = contentLayout;
        // headerLayout comes from the itemViewPager parameter, a ConstraintLayout.
        this.headerLayout = itemViewPager;
        this.primaryRecyclerView = recyclerLocationResultView;
        this.secondaryRecyclerView = recyclerSearchResultsView;
        // The footerLayout parameter goes to bottomLayout, not to the footerLayout field.
        this.bottomLayout = footerLayout;
        this.actionTextView = viewDeliverMap;
        this.cancelTextView = viewAsList;
        this.footerLayout = footer;
    }
}
