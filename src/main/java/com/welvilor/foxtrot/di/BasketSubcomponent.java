/*
 * Declares an AndroidInjector for BasketActivity, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.basket.BasketActivity;

import dagger.android.AndroidInjector;

public interface BasketSubcomponent extends AndroidInjector<BasketActivity> {

    interface Builder extends AndroidInjector.Factory<BasketActivity> {
    }

}
