/*
 * Exposes a banner's offer title as its one public view field, set once from the constructor's
 * third view argument, so subclasses must pass the title last.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OfferBannerBinding extends ViewDataBinding {
  public final TextView offerTitle;

  protected OfferBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exclamationPoint, ImageView offerProgressionCaret, TextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerTitle = offerTitle;
  }
}
