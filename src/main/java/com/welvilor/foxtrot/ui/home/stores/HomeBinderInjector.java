/*
 * Writes the supplied StoresViewModel into StoresFragment's storesViewModel field by plain field
 * assignment.
 */
package com.welvilor.foxtrot.ui.home.stores;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeBinderInjector {
  public static void setBinder(StoresFragment instance, StoresViewModel storesViewModel) {
    instance.storesViewModel = storesViewModel;
  }
}
