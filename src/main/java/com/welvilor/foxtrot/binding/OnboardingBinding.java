/*
 * Wraps the onboarding layout: a ConstraintLayout root with a close image, a dots row, a button
 * row, a continue label and a ViewPager. The static bind looks up each required view in a fixed
 * order and builds the holder only when every view is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.foxtrotco.android.R;

public final class OnboardingBinding {
    /**
     * Returned by getRootView; it is the root passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView closeImage;

    public final LinearLayout dotsLayout;

    public final LinearLayout buttonLayout;

    public final TextView continueText;

    public final ViewPager viewPager;

    /**
     * Private, so a holder is only created by bind after all five views have been found.
     */
    private OnboardingBinding(ConstraintLayout rootView,
                                 ImageView closeImage, LinearLayout dotsLayout,
                                 LinearLayout buttonLayout, TextView continueText,
                                 ViewPager viewPager) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.dotsLayout = dotsLayout;
        this.buttonLayout = buttonLayout;
        this.continueText = continueText;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Lookups run in the order close, dots, button, continue and pager, and stop at the first
     * null. For example, if only view_pager is absent, id ends as R.id.view_pager and the message
     * names that id.
     */
    public static OnboardingBinding bind(View rootView) {
        int id;
        // The labelled block lets any failed lookup fall out to one shared error path.
        missingId: {
            id = R.id.ivClose;
            ImageView closeImage = (ImageView) rootView.findViewById(R.id.ivClose);
            if (closeImage != null) {
                id = R.id.layoutDots;
                LinearLayout dotsLayout = (LinearLayout) rootView.findViewById(R.id.layoutDots);
                if (dotsLayout != null) {
                    id = R.id.llButton;
                    LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.llButton);
                    if (buttonLayout != null) {
                        id = R.id.tvContinue;
                        TextView continueText = (TextView) rootView.findViewById(R.id.tvContinue);
                        if (continueText != null) {
                            id = R.id.view_pager;
                            ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
                            if (viewPager != null) {
                                // The root is cast only once all the views are found, so a root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                return new OnboardingBinding((ConstraintLayout) rootView, closeImage,
                                        dotsLayout, buttonLayout, continueText, viewPager);
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, with id still holding the missing view's id.
            break missingId;
        }
        // The resource name makes the message name the id as it appears in the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
