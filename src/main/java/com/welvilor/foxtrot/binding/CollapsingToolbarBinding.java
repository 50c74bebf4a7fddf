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
 * Exposes the content, header, list and footer views of a collapsing toolbar screen.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout headerLayout;

  public final TextView collapsedTitle;

  public final TextView subtitleText;

  public final TextView actionText;

  public final ConstraintLayout listLayout;

  public final ImageView avatarImage;

  public final RecyclerView recyclerList;

  public final TextView emptyText;

  public final TextView footerText;

  public final TextView captionText;

  /**
   * This long parameter list mixes many views of the same type, such as TextView, ConstraintLayout
   * and Guideline. A reordered call still compiles but wires the wrong views, so the subclass must
   * pass them in exactly this order. Only the parameters assigned below become fields.
   */
  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.headerLayout = headerLayout;
    this.collapsedTitle = collapsedTitle;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.listLayout = listLayout;
    this.avatarImage = avatarImage;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.captionText = captionText;
  }
}
