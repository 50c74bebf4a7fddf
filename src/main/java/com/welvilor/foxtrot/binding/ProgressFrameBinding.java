/*
 * Holds a back icon, a close icon, a title and a nested progress bar binding of a progress frame
 * layout as public final fields.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressFrameBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ProgressBarWithTextBinding progressInclude;

  public final TextView tvTitle;

  /**
   * ivBack and ivClose take firstImage and secondImage by position; progressInclude is a whole
   * ProgressBarWithTextBinding, so its inner views are reached through it.
   */
  protected ProgressFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imagesLayout,
      ImageView firstImage, ImageView secondImage,
      ProgressBarWithTextBinding progressInclude,
      LinearLayout progressLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = firstImage;
    this.ivClose = secondImage;
    this.progressInclude = progressInclude;
    this.tvTitle = title;
  }
}
