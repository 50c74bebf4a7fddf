/*
 * Injector interface and factory typed to ProductInfoFragment, as ProductPageInjector and
 * ProductFeedbackInjector also are.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

public interface ProductListInjector extends dagger.android.AndroidInjector<ProductInfoFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {}
}
