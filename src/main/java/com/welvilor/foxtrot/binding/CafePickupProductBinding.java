/*
 * Holds fourteen views of a product detail layout as public final fields that screens read
 * directly. A subclass supplies the views through the protected constructor in a fixed order. The
 * constructor copies them into fields once, so the views never change for the life of the binding.
 */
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

public abstract class CafePickupProductBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final LinearLayout addToOrderLinearLayout;

  public final TextView addToOrderText;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout perksConstraint;

  public final TextView perksText;

  public final TextView priceText;

  public final TextView productDescriptionText;

  public final ConstraintLayout productDetailsConstraintLayout;

  public final ImageView productImage;

  public final RecyclerView recyclerList;

  public final TextView productNameText;

  public final TextView productSubText;

  public final TextView salePriceText;

  /**
   * Fields are filled by parameter position, not by name: addToOrderText takes titleText,
   * perksText takes collapsedTitle and priceText takes subtitleText. A caller that reorders its
   * arguments silently puts different views behind these fields.
   */
  protected CafePickupProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View divider,
      LinearLayout bottomLayout, TextView titleText,
      AppBarLayout appbar,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar,
      View toolbarDivider, Guideline nestedGuideline,
      NestedScrollView nestedScroll, ConstraintLayout headerLayout, ImageView headerImage,
      TextView collapsedTitle,
      TextView subtitleText, TextView actionText, ConstraintLayout listLayout,
      ImageView avatarImage,
      RecyclerView recyclerList, TextView emptyText, TextView footerText, TextView captionText,
      Guideline listGuideline) {
    // ViewDataBinding sizes its table of watched observable fields from this count, so 0 means no
    // field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.addToOrderLinearLayout = bottomLayout;
    this.addToOrderText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.perksConstraint = headerLayout;
    this.perksText = collapsedTitle;
    this.priceText = subtitleText;
    this.productDescriptionText = actionText;
    this.productDetailsConstraintLayout = listLayout;
    this.productImage = avatarImage;
    this.recyclerList = recyclerList;
    // productNameText and productSubText come from emptyText and footerText; check this mapping
    // before renaming either side.
    this.productNameText = emptyText;
    this.productSubText = footerText;
    this.salePriceText = captionText;
  }
}
