/*
 * Static helpers that assign a navigator, an AppPreferences instance (kept in prefUtils by
 * setErrorHandler) and a ViewModelProvider.Factory straight into a BaseBottomSheetDialogFragment's
 * fields. There is no check, so null is stored as given and a later call replaces the earlier
 * value. The type parameter B only lets each method accept a fragment of any binding type; it
 * plays no part in the assignment.
 */
package com.welvilor.foxtrot.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.welvilor.foxtrot.util.ActivityNavigator;
import com.welvilor.foxtrot.util.AppPreferences;

public final class BindingFieldSetters {
    public static <B extends ViewDataBinding> void setNavigator(BaseBottomSheetDialogFragment<B> baseBottomSheetDialogFragment, ActivityNavigator activityNavigator) {
        baseBottomSheetDialogFragment.navigationController = activityNavigator;
    }

    public static <B extends ViewDataBinding> void setErrorHandler(BaseBottomSheetDialogFragment<B> baseBottomSheetDialogFragment, AppPreferences appPreferences) {
        baseBottomSheetDialogFragment.prefUtils = appPreferences;
    }

    public static <B extends ViewDataBinding> void setViewModelFactory(BaseBottomSheetDialogFragment<B> baseBottomSheetDialogFragment, ViewModelProvider.Factory viewModelFactory) {
        baseBottomSheetDialogFragment.viewModelFactory = viewModelFactory;
    }
}
