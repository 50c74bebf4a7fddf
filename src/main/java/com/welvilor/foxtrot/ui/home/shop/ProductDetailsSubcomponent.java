package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * OrderProductSubcomponent under order_history also targets ProductInfoFragment.
 */
public interface ProductDetailsSubcomponent extends e.a.b_2<ProductInfoFragment> {
  interface Builder extends e.a.b_2.a<ProductInfoFragment> {
  }
}
