package com.welvilor.foxtrot.ui.feedback;

/**
 * Parameterized with OrderDetailsFragment; OrderDetailsFeedbackInjector sets its view model.
 */
public interface FeedbackFormInjector extends e.a.b_2<OrderDetailsFragment> {

    interface Factory extends e.a.b_2.a<OrderDetailsFragment> {}
}
