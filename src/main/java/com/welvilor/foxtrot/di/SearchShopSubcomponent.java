/*
 * Declares an AndroidInjector for SearchShopActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;

import dagger.android.AndroidInjector;

public interface SearchShopSubcomponent extends AndroidInjector<SearchShopActivity> {

    interface Builder extends AndroidInjector.Factory<SearchShopActivity> {
    }

}
