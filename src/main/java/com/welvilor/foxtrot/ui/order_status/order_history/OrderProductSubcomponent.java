package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * ProductDetailsSubcomponent in home.shop also targets ProductInfoFragment.
 */
public interface OrderProductSubcomponent extends e.a.b_2<ProductInfoFragment> {
  interface Builder extends e.a.b_2.a<ProductInfoFragment> {
  }
}
