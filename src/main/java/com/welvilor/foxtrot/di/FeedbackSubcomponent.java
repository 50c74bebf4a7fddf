/*
 * Declares an AndroidInjector for FeedbackActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;

import dagger.android.AndroidInjector;

public interface FeedbackSubcomponent extends AndroidInjector<FeedbackActivity> {

    interface Builder extends AndroidInjector.Factory<FeedbackActivity> {
    }

}
