/*
 * Sets SearchFragment.shopViewModel to the ShopViewModel passed in, with no null or repeat check.
 */
package com.welvilor.foxtrot.ui.home.shop;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopAdapterInjector {
  public static void setNavigator(SearchFragment instance, ShopViewModel shopViewModel) {
    instance.shopViewModel = shopViewModel;
  }
}
