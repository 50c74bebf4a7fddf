/*
 * Declares the AndroidInjector for ProductInfoActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity;

import dagger.android.AndroidInjector;

public interface ProductInfoSubcomponent extends AndroidInjector<ProductInfoActivity> {

    interface Builder extends AndroidInjector.Factory<ProductInfoActivity> {
    }

}
