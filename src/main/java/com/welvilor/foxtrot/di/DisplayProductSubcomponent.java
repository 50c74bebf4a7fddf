/*
 * Declares the AndroidInjector for DisplayProductActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.product.DisplayProductActivity;

import dagger.android.AndroidInjector;

public interface DisplayProductSubcomponent extends AndroidInjector<DisplayProductActivity> {

    interface Builder extends AndroidInjector.Factory<DisplayProductActivity> {
    }

}
