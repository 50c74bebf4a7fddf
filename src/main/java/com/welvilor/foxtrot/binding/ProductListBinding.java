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
    public final ConstraintLayout addFeedbackConstraint;
    public final TextView addToOrderText;
    public final TextView contactSupportText;
    public final TextView dateTimeText;
    public final TextView feedbackMessage;
    public final LinearLayout linearLayout;
    public final ConstraintLayout orderDetailsConstraint;
    public final RecyclerView quickSelectTagsRecycler;
    public final RecyclerView ratingRecycler;
    public final ConstraintLayout selectorConstraint;
    public final TextView selectorSubtitleText;
    public final TextView selectorTitleText;
    public final ConstraintLayout submitRatingConstraint;

    /**
     * Arguments are positional. The selectorConstraint parameter fills bottomLayout, while the submitRatingConstraint
     * parameter fills selectorConstraint. The parameter named addFeedbackText is dropped.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addFeedbackArrowImage, ConstraintLayout addFeedbackConstraint, TextView addFeedbackText,
            TextView addToOrderText, TextView contactSupportText, TextView dateTimeText,
            Guideline endGuideline, View extraFeedbackBottomSeparator, View extraFeedbackSeparator,
            TextView feedbackMessage, LinearLayout linearLayout, ImageView orderDetailsArrowImage,
            ConstraintLayout orderDetailsConstraint, TextView orderDetailsText,
            RecyclerView quickSelectTagsRecycler, RecyclerView ratingRecycler,
            CoordinatorLayout rootView, Barrier selectorBarrier, ConstraintLayout selectorConstraint,
            View selectorSeparator, TextView selectorSubtitleText, TextView selectorTitleText,
            Guideline startGuideline, ConstraintLayout submitRatingConstraint, View submitRatingSeparator, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFeedbackConstraint = addFeedbackConstraint;
        // Filled from addToOrderText. contactSupportText and dateTimeText follow as subtitle and detail.
        this.addToOrderText = addToOrderText;
        this.contactSupportText = contactSupportText;
        this.dateTimeText = dateTimeText;
        // footerTextView comes from feedbackMessage.
        this.feedbackMessage = feedbackMessage;
        this.linearLayout = linearLayout;
        // headerLayout comes from the orderDetailsConstraint parameter, a ConstraintLayout.
        this.orderDetailsConstraint = orderDetailsConstraint;
        this.quickSelectTagsRecycler = quickSelectTagsRecycler;
        this.ratingRecycler = ratingRecycler;
        // The selectorConstraint parameter goes to bottomLayout, not to the selectorConstraint field.
        this.selectorConstraint = selectorConstraint;
        this.selectorSubtitleText = selectorSubtitleText;
        this.selectorTitleText = selectorTitleText;
        this.submitRatingConstraint = submitRatingConstraint;
    }
}
