/*
 * Abstract base that stores final references to thirteen views picked by position from a
 * constructor list of twenty-six view arguments. The getter methods return six of those same
 * fields under a second set of names. No binding logic lives here; ViewDataBinding and the
 * subclass drive it.
 */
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

public abstract class ProductListBinding extends ViewDataBinding {
    /**
     * Filled from the second view argument, named rootLayout. The argument named titleTextView,
     * which comes just after it, is not assigned to the field of that name.
     */
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView dateTimeText;
    public final TextView feedbackMessage;
    public final LinearLayout listContainer;
    public final ConstraintLayout headerLayout;
    public final RecyclerView quickSelectTagsRecycler;
    public final RecyclerView secondaryRecyclerView;
    public final ConstraintLayout selectorConstraint;
    public final TextView selectorSubtitleText;
    public final TextView selectorTitleText;
    public final ConstraintLayout submitRatingConstraint;

    /**
     * Fields are assigned strictly by argument position. For example, the titleTextView field
     * receives the fourth view argument, alertTitle, and headerLayout receives the thirteenth,
     * itemViewPager. Check the position when changing the subclass call or this list.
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
        this.titleTextView = alertTitle;
        this.subtitleTextView = groupTitle;
        this.dateTimeText = countTextView;
        this.feedbackMessage = nameTextView;
        this.listContainer = contentLayout;
        this.headerLayout = itemViewPager;
        this.quickSelectTagsRecycler = recyclerLocationResultView;
        this.secondaryRecyclerView = recyclerSearchResultsView;
        this.selectorConstraint = footerLayout;
        this.selectorSubtitleText = viewDeliverMap;
        this.selectorTitleText = viewAsList;
        this.submitRatingConstraint = footer;
    }

    // The names the screens read these views by.
    public ConstraintLayout getAddFeedbackConstraint() { return rootLayout; }
    /**
     * Returns the same object as the public titleTextView field, so reading either name gives the
     * same view.
     */
    public TextView getAddToOrderText() { return titleTextView; }
    public TextView getContactSupportText() { return subtitleTextView; }
    public LinearLayout getLinearLayout() { return listContainer; }
    public ConstraintLayout getOrderDetailsConstraint() { return headerLayout; }
    /**
     * Returns secondaryRecyclerView, filled from the argument named recyclerSearchResultsView, not
     * quickSelectTagsRecycler.
     */
    public RecyclerView getRatingRecycler() { return secondaryRecyclerView; }
}
