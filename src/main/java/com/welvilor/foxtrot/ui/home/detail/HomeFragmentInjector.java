/*
 * Assigns the given HomeViewModel to a HomeFragment's homeViewModel field, replacing any earlier
 * value.
 */
package com.welvilor.foxtrot.ui.home.detail;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentInjector {
  public static void setStore(HomeFragment instance, HomeViewModel viewModel) {
    instance.homeViewModel = viewModel;
  }
}
