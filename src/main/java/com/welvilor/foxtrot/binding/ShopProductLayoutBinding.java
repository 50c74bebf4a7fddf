/*
 * View binding for a shop product section. bind looks up the product container, header and
 * view-all text under a LinearLayout root, and inflate builds that root from
 * R.layout.shop_product_layout before handing it to bind.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.foxtrotco.android.R;

public final class ShopProductLayoutBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView viewAll;

  private ShopProductLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productLayout, @NonNull TextView header, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.productLayout = productLayout;
    this.header = header;
    this.viewAll = viewAll;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  
  /**
   * The lookups run in a fixed order, and the first missing view breaks out of the labelled block,
   * so the exception names only that one id. rootView must itself be a LinearLayout, or the cast
   * below fails.
   */
  public static ShopProductLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.llProduct;
      LinearLayout productLayout = rootView.findViewById(id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      return new ShopProductLayoutBinding((LinearLayout) rootView, productLayout, header,
          viewAll);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShopProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params. Attaching is
    // done by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shop_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
