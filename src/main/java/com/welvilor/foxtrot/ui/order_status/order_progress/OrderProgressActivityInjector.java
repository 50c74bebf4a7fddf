/*
 * Writes the given OrderProgressViewModel straight into OrderProgressActivity's viewModel field,
 * replacing any earlier reference.
 */
package com.welvilor.foxtrot.ui.order_status.order_progress;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderProgressActivityInjector {
  public static void injectViewModel(OrderProgressActivity instance,
      OrderProgressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
