package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * Tied to ProductInfoFragment; the Builder must name that same fragment.
 */
public interface ProductComponent extends e.a.b_2<ProductInfoFragment> {
    interface Builder extends e.a.b_2.a<ProductInfoFragment> {}
}
