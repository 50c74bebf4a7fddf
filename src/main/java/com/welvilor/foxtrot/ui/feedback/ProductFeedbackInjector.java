package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

/**
 * Parameterized with ProductInfoFragment from the product package; Builder shares that type.
 */
public interface ProductFeedbackInjector extends dagger.android.AndroidInjector<ProductInfoFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {}
}
