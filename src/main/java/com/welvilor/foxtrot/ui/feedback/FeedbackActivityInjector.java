/*
 * Sets two fields of a FeedbackActivity from supplied values: feedbackViewModel through
 * injectPresenter and androidInjector through injectAndroidInjector; the calls are independent.
 */
package com.welvilor.foxtrot.ui.feedback;

public final class FeedbackActivityInjector {

    public static void injectPresenter(
            FeedbackActivity activity,
            FeedbackViewModel presenter) {
        activity.feedbackViewModel = presenter;
    }

    public static void injectAndroidInjector(
            FeedbackActivity activity,
            dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }
}
