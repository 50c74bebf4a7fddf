package com.welvilor.foxtrot.base;

import androidx.lifecycle.p0;

import com.welvilor.foxtrot.util.ActivityNavigator;
import com.welvilor.foxtrot.util.AppPreferences;

/**
 * Static setters in BaseActivity's package, so they can assign its fields directly. Nothing is
 * checked, so a null argument is stored as is.
 */
public final class BaseFieldSetters {
    public static void setNavigator(BaseActivity baseActivity, ActivityNavigator navigator) {
        baseActivity.activityNavigator = navigator;
    }

    public static void setErrorHandler(BaseActivity baseActivity, AppPreferences prefUtils) {
        baseActivity.appPreferences = prefUtils;
    }

    public static void setViewModelFactory(BaseActivity baseActivity, p0.b_2 viewModelFactory) {
        baseActivity.viewModelFactory = viewModelFactory;
    }
}
