/*
 * Injects a ShopViewModel, imported from the parent shop package, into SubCategoryFilterFragment
 * by assigning its shopViewModel field directly.
 */
package com.welvilor.foxtrot.ui.home.shop.detail;

import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopFilterFragmentInjector {
  public static void setNavigator(SubCategoryFilterFragment instance, ShopViewModel shopViewModel) {
    instance.shopViewModel = shopViewModel;
  }
}
