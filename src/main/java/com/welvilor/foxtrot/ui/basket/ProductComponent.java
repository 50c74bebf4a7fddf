/*
 * Dagger-Android injector for ProductInfoFragment, whose nested Builder is the
 * AndroidInjector.Factory that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

public interface ProductComponent extends dagger.android.AndroidInjector<ProductInfoFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {}
}
