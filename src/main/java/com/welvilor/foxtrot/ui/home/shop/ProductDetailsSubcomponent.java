/*
 * Narrows AndroidInjector and its Factory to ProductInfoFragment, declaring no methods of its own.
 */
package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

public interface ProductDetailsSubcomponent extends dagger.android.AndroidInjector<ProductInfoFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {
  }
}
