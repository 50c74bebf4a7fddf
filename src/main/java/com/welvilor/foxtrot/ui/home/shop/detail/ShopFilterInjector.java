/*
 * Assigns a ShopViewModel from the shop package to ShopDetailFragment.shopViewModel; calling it
 * again replaces the previous reference.
 */
package com.welvilor.foxtrot.ui.home.shop.detail;

import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFilterInjector {
  public static void setNavigator(ShopDetailFragment instance, ShopViewModel shopViewModel) {
    instance.shopViewModel = shopViewModel;
  }
}
