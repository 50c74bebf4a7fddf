/*
 * Declares the views of one product row, which subclasses supply and bind. The constructor stores
 * the five views it is given, and item holds nothing until a subclass's setItem assigns it.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ProductModel.Product;

/**
 * Views for one Product row. Subclasses implement setItem, which takes null, and item holds the
 * bound Product.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView ivProductSelected;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected Product item;

  /**
   * The imageSecond argument is kept as ivProductSelected. Subclasses must pass the views in this
   * order, and the fields cannot change afterwards.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, LinearLayout container, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.ivProductSelected = imageSecond;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(@Nullable Product item);
}
