package com.welvilor.foxtrot.ui.home.shop;

/**
 * Specialises AndroidInjector for SearchFragment; no members beyond the Builder.
 */
public interface ShopSubcomponent extends dagger.android.AndroidInjector<SearchFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<SearchFragment> {
  }
}
