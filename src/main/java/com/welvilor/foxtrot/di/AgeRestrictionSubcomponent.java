/*
 * Declares the AndroidInjector for AgeRestrictionActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity;

import dagger.android.AndroidInjector;

public interface AgeRestrictionSubcomponent extends AndroidInjector<AgeRestrictionActivity> {

    interface Builder extends AndroidInjector.Factory<AgeRestrictionActivity> {
    }

}
