package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.product.ProductGroupFragment;

/**
 * Specialises e.a.b_2 for ProductGroupFragment; the nested Builder is empty.
 */
public interface ProductScreenSubcomponent extends dagger.android.AndroidInjector<ProductGroupFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ProductGroupFragment> {
  }
}
