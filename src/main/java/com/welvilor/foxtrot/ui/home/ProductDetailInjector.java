package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.product.ProductGroupFragment;

/**
 * Parameterized with ProductGroupFragment from the product package; Factory shares that type.
 */
public interface ProductDetailInjector extends e.a.b_2<ProductGroupFragment> {

    interface Factory extends e.a.b_2.a<ProductGroupFragment> {}
}
