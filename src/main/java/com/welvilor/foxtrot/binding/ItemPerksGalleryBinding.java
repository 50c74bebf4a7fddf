/*
 * Exposes the views of a perks gallery item as public final fields and inflates the
 * item_perks_gallery layout into a binding of this type. The short inflate overload supplies the
 * default component and delegates to the deprecated one, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.welvilor.foxtrot.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.foxtrotco.android.R;

public abstract class ItemPerksGalleryBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final ImageView ivLockIcon;

  public final ConstraintLayout learnMoreConstraint;

  public final ConstraintLayout llRootView;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Fields take views by position: learnMoreConstraint gets firstLayout, llRootView gets
   * secondLayout, tvDescription gets firstText and tvTitle gets secondText.
   */
  protected ItemPerksGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ConstraintLayout firstLayout,
      ImageView imageView,
      TextView captionText, ConstraintLayout secondLayout, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = firstImage;
    this.ivLockIcon = secondImage;
    this.learnMoreConstraint = firstLayout;
    this.llRootView = secondLayout;
    this.tvDescription = firstText;
    this.tvTitle = secondText;
  }

  /**
   * Explicit-component overload. The other inflate passes DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ItemPerksGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the returned binding is not a ItemPerksGalleryBinding, the cast throws
    // ClassCastException.
    return (ItemPerksGalleryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_perks_gallery, root, attachToRoot, component);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  public static ItemPerksGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
