package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

/**
 * Base for item_product_layout. The inflate methods return the concrete binding registered for
 * that layout.
 */
public abstract class ItemProductLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView productIconImageView;

  public final RelativeLayout layout;

  public final TextView priceText;

  public final TextView productPriceTextView;

  public final TextView productNameTextView;

  /**
   * Parameter order (productIconImageView, productNameTextView, productPriceTextView, layout, priceText) differs from the field order.
   * Subclasses must pass views in this order.
   */
  protected ItemProductLayoutBinding(Object object, View view, int localFieldCount, ImageView productIconImageView, TextView productNameTextView, TextView productPriceTextView, RelativeLayout layout, TextView priceText) {
    super(object, view, localFieldCount);
    this.productIconImageView = productIconImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.layout = layout;
    this.priceText = priceText;
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ItemProductLayoutBinding, so the layout must map to a subclass of it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_layout, root, attachToRoot, component);
  }
}
