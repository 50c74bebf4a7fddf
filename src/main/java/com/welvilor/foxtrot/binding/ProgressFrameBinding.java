package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Frame holding two images, a tvTitle and the binding of the included progress bar layout in
 * progressInclude.
 */
public abstract class ProgressFrameBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ProgressBarWithTextBinding progressInclude;

  public final TextView tvTitle;

  /**
   * Parameters of the same type sit side by side, so the subclass must pass them in exactly this
   * order.
   */
  protected ProgressFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView ivBack, ImageView ivClose,
      ProgressBarWithTextBinding progressInclude,
      LinearLayout rlToolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.progressInclude = progressInclude;
    this.tvTitle = tvTitle;
  }
}
