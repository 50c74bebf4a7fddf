/*
 * Assigns the given LocationViewModel to the eventsViewModel field of an EventsFragment, with no
 * checks.
 */
package com.welvilor.foxtrot.ui.home.stores;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeTabInjector {
  public static void setPresenter(EventsFragment instance, LocationViewModel eventsViewModel) {
    instance.eventsViewModel = eventsViewModel;
  }
}
