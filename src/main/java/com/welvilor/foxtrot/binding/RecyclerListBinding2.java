/*
 * Holds an icon, a RecyclerView and two texts of a product group layout as public final fields,
 * set once by the constructor.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  public final ImageView ivProductIcon;

  public final RecyclerView rvProductGroup;

  public final TextView tvProductDescription;

  public final TextView tvProductTitle;

  /**
   * By position, tvProductDescription gets headingText and tvProductTitle gets bodyText.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView recyclerList, TextView headingText,
      TextView bodyText, View videoInternal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductIcon = iconImage;
    this.rvProductGroup = recyclerList;
    this.tvProductDescription = headingText;
    this.tvProductTitle = bodyText;
  }
}
