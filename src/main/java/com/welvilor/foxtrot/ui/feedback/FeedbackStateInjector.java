/*
 * Writes a given FeedbackViewModel into a RateOrderFragment's feedbackViewModel field, overwriting
 * the previous value.
 */
package com.welvilor.foxtrot.ui.feedback;

public final class FeedbackStateInjector {

    public static void injectPresenter(
            RateOrderFragment fragment,
            FeedbackViewModel feedbackViewModel) {

        fragment.feedbackViewModel = feedbackViewModel;
    }
}
