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

/**
 * Gallery row with two parallel halves, each holding an image, a layout and a text.
 */
public abstract class PerksGalleryItemBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Several parameters share a type, so swapping two of them still compiles but binds the wrong
   * views. Keep this order matched to the subclass.
   */
  protected PerksGalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ConstraintLayout firstLayout,
      ImageView imageView,
      TextView captionText, ConstraintLayout secondLayout, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Explicit-component overload. The other inflate passes DataBindingUtil.d().
   */
  @Deprecated
  public static PerksGalleryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If the returned binding is not a PerksGalleryItemBinding, the cast throws
    // ClassCastException.
    return (PerksGalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_perks_gallery, root, attachToRoot, component);
  }

  public static PerksGalleryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.d());
  }
}
