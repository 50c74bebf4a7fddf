package com.welvilor.foxtrot.ui.home.shop;

/**
 * Specialises e.a.b_2 for SearchFragment; no members beyond the Builder.
 */
public interface ShopSubcomponent extends e.a.b_2<SearchFragment> {
  interface Builder extends e.a.b_2.a<SearchFragment> {
  }
}
