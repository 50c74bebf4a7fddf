package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * Parameterized with ProductInfoFragment; ProductPageInjector and ProductFeedbackInjector use it
 * too.
 */
public interface ProductListInjector extends e.a.b_2<ProductInfoFragment> {

    interface Factory extends e.a.b_2.a<ProductInfoFragment> {}
}
