/*
 * Injector interface and factory typed to ProductInfoFragment, the same type argument
 * ProductListInjector and ProductFeedbackInjector use.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.product.ProductInfoFragment;

public interface ProductPageInjector extends dagger.android.AndroidInjector<ProductInfoFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ProductInfoFragment> {}
}
