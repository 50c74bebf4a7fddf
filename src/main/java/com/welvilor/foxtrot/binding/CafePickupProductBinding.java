package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Exposes the content, header, list and footer views of a collapsing cafeProductToolbar screen.
 */
public abstract class CafePickupProductBinding extends ViewDataBinding {
  public final ConstraintLayout addToOrderConstraint;

  public final LinearLayout addToOrderLinearLayout;

  public final TextView addToOrderText;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout perksConstraint;

  public final TextView perksText;

  public final TextView priceText;

  public final TextView productDescriptionText;

  public final ConstraintLayout productDetailsConstraintLayout;

  public final ImageView productImage;

  public final RecyclerView productModifierRecycler;

  public final TextView productNameText;

  public final TextView productSubText;

  public final TextView salePriceText;

  /**
   * This long parameter list mixes many views of the same type, such as TextView, ConstraintLayout
   * and Guideline. A reordered call still compiles but wires the wrong views, so the subclass must
   * pass them in exactly this order. Only the parameters assigned below become fields.
   */
  protected CafePickupProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addToOrderConstraint, View addToOrderDivider,
      LinearLayout addToOrderLinearLayout, TextView addToOrderText,
      AppBarLayout appBarLayoutCafeCategories,
      CollapsingToolbarLayout cafeCollapseToolbar,
      CoordinatorLayout coordinatorLayout, Toolbar cafeProductToolbar,
      View divider, Guideline endGuideline,
      NestedScrollView nestedScrollViewProduct, ConstraintLayout perksConstraint, ImageView perksImage,
      TextView perksText,
      TextView priceText, TextView productDescriptionText, ConstraintLayout productDetailsConstraintLayout,
      ImageView productImage,
      RecyclerView productModifierRecycler, TextView productNameText, TextView productSubText, TextView salePriceText,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToOrderConstraint = addToOrderConstraint;
    this.addToOrderLinearLayout = addToOrderLinearLayout;
    this.addToOrderText = addToOrderText;
    this.coordinatorLayout = coordinatorLayout;
    this.perksConstraint = perksConstraint;
    this.perksText = perksText;
    this.priceText = priceText;
    this.productDescriptionText = productDescriptionText;
    this.productDetailsConstraintLayout = productDetailsConstraintLayout;
    this.productImage = productImage;
    this.productModifierRecycler = productModifierRecycler;
    this.productNameText = productNameText;
    this.productSubText = productSubText;
    this.salePriceText = salePriceText;
  }
}
