/*
 * Narrows AndroidInjector to ProductInfoFragment from the product package;
 * ProductDetailsSubcomponent in home.shop declares the same pair.
 */
package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

public interface OrderProductSubcomponent extends dagger.android.AndroidInjector<ProductInfoFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {
  }
}
