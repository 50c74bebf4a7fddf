/*
 * Holds three nested layout bindings and the root layout of an order progress and feedback screen
 * as public final fields, each set once by the constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OrderProgressFeedbackBinding extends ViewDataBinding {
  public final OrderReceivedBinding layoutOrderProgress;

  public final FeedbackBottomSheetBinding layoutSubmitFeedback;

  public final FeedbackFormBinding layoutSubmitFeedbackManual;

  public final RelativeLayout rootLayout;

  /**
   * Each nested binding may be null when its included view is absent from the inflated layout, so
   * check it before use.
   */
  protected OrderProgressFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrderReceivedBinding orderProgress,
      FeedbackBottomSheetBinding submitFeedback, FeedbackFormBinding submitFeedbackManual,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderProgress = orderProgress;
    this.layoutSubmitFeedback = submitFeedback;
    this.layoutSubmitFeedbackManual = submitFeedbackManual;
    this.rootLayout = rootLayout;
  }
}
