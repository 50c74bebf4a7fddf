/*
 * Static helpers that write a navigator, an AppPreferences instance (setErrorHandler stores it in
 * prefUtils) and a ViewModelProvider.Factory straight into a BaseActivity's fields. Each is one
 * unchecked assignment, so null is stored as given, a later call replaces an earlier value, and
 * only reads made after the call see it.
 */
package com.welvilor.foxtrot.base;

import androidx.lifecycle.ViewModelProvider;

import com.welvilor.foxtrot.util.ActivityNavigator;
import com.welvilor.foxtrot.util.AppPreferences;

public final class BaseFieldSetters {
    public static void setNavigator(BaseActivity baseActivity, ActivityNavigator navigator) {
        baseActivity.navigationController = navigator;
    }

    public static void setErrorHandler(BaseActivity baseActivity, AppPreferences prefUtils) {
        baseActivity.prefUtils = prefUtils;
    }

    public static void setViewModelFactory(BaseActivity baseActivity, ViewModelProvider.Factory viewModelFactory) {
        baseActivity.viewModelFactory = viewModelFactory;
    }
}
