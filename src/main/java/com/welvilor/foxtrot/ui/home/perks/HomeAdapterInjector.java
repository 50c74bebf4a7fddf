/*
 * Writes the passed PerksViewModel into PerksFragment.perksViewModel, a field that must be visible
 * from this package.
 */
package com.welvilor.foxtrot.ui.home.perks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeAdapterInjector {
  public static void setCallback(PerksFragment instance, PerksViewModel perksViewModel) {
    instance.perksViewModel = perksViewModel;
  }
}
