/*
 * Sets two fields of a HomeActivity from supplied values: viewModel through injectPresenter and
 * androidInjector through injectAndroidInjector, in either order.
 */
package com.welvilor.foxtrot.ui.home;

public final class HomeActivityInjector {

    public static void injectPresenter(
            HomeActivity activity,
            HomeViewModel presenter) {
        activity.viewModel = presenter;
    }

    public static void injectAndroidInjector(
            HomeActivity activity,
            dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        activity.androidInjector = androidInjector;
    }
}
