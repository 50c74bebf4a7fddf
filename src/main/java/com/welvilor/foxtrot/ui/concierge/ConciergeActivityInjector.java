/*
 * injectAndroidInjector sets a ConciergeActivity's conciergeviewmodel field to the given
 * ConciergeViewModel, overwriting any prior value.
 */
package com.welvilor.foxtrot.ui.concierge;

public final class ConciergeActivityInjector {

    public static void injectAndroidInjector(
            ConciergeActivity activity,
            ConciergeViewModel viewModel) {

        activity.conciergeviewmodel = viewModel;
    }
}
