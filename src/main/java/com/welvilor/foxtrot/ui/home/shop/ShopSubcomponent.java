package com.welvilor.foxtrot.ui.home.shop;

/**
 * Specialises e.a.b_2 for SearchFragment; no members beyond the Builder.
 */
public interface ShopSubcomponent extends dagger.android.AndroidInjector<SearchFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<SearchFragment> {
  }
}
