package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.product.ProductGroupFragment;

/**
 * Parameterized with ProductGroupFragment from the product package; Factory shares that type.
 */
public interface ProductDetailInjector extends dagger.android.AndroidInjector<ProductGroupFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ProductGroupFragment> {}
}
