/*
 * Copies the given ShopViewModel reference into ShopFragment's shopViewModel field, so both sides
 * share one object.
 */
package com.welvilor.foxtrot.ui.home.shop;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFragmentInjector {
  public static void setNavigator(ShopFragment instance, ShopViewModel shopViewModel) {
    instance.shopViewModel = shopViewModel;
  }
}
