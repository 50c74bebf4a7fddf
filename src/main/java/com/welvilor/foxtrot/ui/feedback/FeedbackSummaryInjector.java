package com.welvilor.foxtrot.ui.feedback;

/**
 * Parameterized with RateOrderFragment, whose feedbackViewModel FeedbackStateInjector assigns.
 */
public interface FeedbackSummaryInjector extends e.a.b_2<RateOrderFragment> {

    interface Factory extends e.a.b_2.a<RateOrderFragment> {}
}
