/*
 * Injector interface and factory for RateOrderFragment, whose view model FeedbackStateInjector
 * assigns.
 */
package com.welvilor.foxtrot.ui.feedback;

public interface FeedbackSummaryInjector extends dagger.android.AndroidInjector<RateOrderFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RateOrderFragment> {}
}
