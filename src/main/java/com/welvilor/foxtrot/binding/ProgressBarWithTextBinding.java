/*
 * Exposes the icon, progress bar, container and text of a progress bar with text layout as public
 * final fields, and binds an already inflated view to this type. The one-argument bind passes the
 * default component to the deprecated overload. That overload asks ViewDataBinding.bind for the
 * binding of layout_progress_bar_with_text and casts it.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public abstract class ProgressBarWithTextBinding extends ViewDataBinding {
  public final ImageView ivRighSigntIcon;

  public final ProgressBar progressBar;

  public final LinearLayout progressLayout;

  public final TextView tvProgressText;

  protected ProgressBarWithTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ProgressBar progressBar, LinearLayout progressLayout, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRighSigntIcon = icon;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.tvProgressText = progressText;
  }

  /**
   * Binds an already inflated view using the component returned by DataBindingUtil.getDefaultComponent().
   */
  public static ProgressBarWithTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarWithTextBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding returned is not a
    // ProgressBarWithTextBinding.
    return (ProgressBarWithTextBinding)ViewDataBinding.bind(component, view, R.layout.layout_progress_bar_with_text);
  }
}
