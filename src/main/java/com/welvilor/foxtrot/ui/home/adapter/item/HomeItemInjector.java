/*
 * Writes the given PerksViewModel into an OfferProductFragment's perksViewModel field; a null
 * argument is stored unchecked.
 */
package com.welvilor.foxtrot.ui.home.adapter.item;

import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeItemInjector {
  public static void setHolder(OfferProductFragment instance, PerksViewModel perksViewModel) {
    instance.perksViewModel = perksViewModel;
  }
}
