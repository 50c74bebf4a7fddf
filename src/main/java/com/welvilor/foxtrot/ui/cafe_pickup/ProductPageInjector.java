package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * Parameterized with ProductInfoFragment; ProductFeedbackInjector and ProductListInjector use it
 * too.
 */
public interface ProductPageInjector extends e.a.b_2<ProductInfoFragment> {

    interface Factory extends e.a.b_2.a<ProductInfoFragment> {}
}
