/*
 * Injector interface and factory for RateOrderFeedbackFragment, both using that same type
 * argument.
 */
package com.welvilor.foxtrot.ui.feedback;

public interface FeedbackFragmentInjector extends dagger.android.AndroidInjector<RateOrderFeedbackFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RateOrderFeedbackFragment> {}
}
