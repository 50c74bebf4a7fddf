/*
 * Injector interface and factory for this package's OrderDetailsFragment, sharing one type
 * argument.
 */
package com.welvilor.foxtrot.ui.feedback;

public interface FeedbackFormInjector extends dagger.android.AndroidInjector<OrderDetailsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<OrderDetailsFragment> {}
}
