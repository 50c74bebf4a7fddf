package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * Parameterized with ProductInfoFragment from the product package; Factory shares that type.
 */
public interface ProductFeedbackInjector extends e.a.b_2<ProductInfoFragment> {

    interface Factory extends e.a.b_2.a<ProductInfoFragment> {}
}
