/*
 * Static helpers that assign a navigator, an AppPreferences instance (stored in prefUtils by
 * setErrorHandler) and a ViewModelProvider.Factory straight into a BaseFragment's fields. Each is
 * a single unchecked assignment, so the last call wins and null is stored as given.
 */
package com.welvilor.foxtrot.base;

import androidx.lifecycle.ViewModelProvider;

import com.welvilor.foxtrot.util.ActivityNavigator;
import com.welvilor.foxtrot.util.AppPreferences;

public final class ExtraFieldSetters {
    public static void setNavigator(BaseFragment baseFragment, ActivityNavigator activityNavigator) {
        baseFragment.navigationController = activityNavigator;
    }

    public static void setErrorHandler(BaseFragment baseFragment, AppPreferences appPreferences) {
        baseFragment.prefUtils = appPreferences;
    }

    public static void setViewModelFactory(BaseFragment baseFragment, ViewModelProvider.Factory viewModelFactory) {
        baseFragment.viewModelFactory = viewModelFactory;
    }
}
