package com.welvilor.foxtrot.ui.feedback;

/**
 * Parameterized with RateOrderFeedbackFragment from this package, so no import is needed.
 */
public interface FeedbackFragmentInjector extends e.a.b_2<RateOrderFeedbackFragment> {

    interface Factory extends e.a.b_2.a<RateOrderFeedbackFragment> {}
}
