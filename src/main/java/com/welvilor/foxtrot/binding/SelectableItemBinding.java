/*
 * Abstract data binding for a selectable row. It holds an icon, a container, a title and a
 * subtitle, and leaves setItem to the subclass, which can keep the bound Product in mItem.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.model.ProductModel.Product;

public abstract class SelectableItemBinding extends ViewDataBinding {
  
  protected SelectableItemBinding(Object object, View view, int localFieldCount, ImageView icon, LinearLayout container, TextView title, TextView subtitle) {
    super(object, view, localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable Product item);

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView title;

  public final TextView subtitle;

  protected Product mItem;

}
