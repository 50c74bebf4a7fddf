package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the sections, list, loading bar, scroll container, three switches, summary and input of
 * the settings screen.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  public final LinearLayout llMessage;

  public final LinearLayout llPersonalCard;

  public final ConstraintLayout llRoot;

  public final LinearLayout llSaveGiftOptions;

  public final RecyclerView rvGiftCards;

  public final ProgressBar savePb;

  public final ScrollView scrollView;

  public final SwitchCompat sendAsAGiftSwitch;

  public final SwitchCompat switchGiftWrapping;

  public final SwitchCompat switchPersonalCard;

  public final TextView tvGiftPrice;

  public final EditText tvMessage;

  /**
   * Same-typed parameters sit next to each other, such as several LinearLayouts and three
   * SwitchCompats. Any reordering still compiles but binds the wrong view, so keep this order
   * matched to the subclass call.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addGiftWrappingLayout,
      LinearLayout addPersonalGiftLayout, Guideline endGuideline, ImageView giftingImage,
      TextView goAheadText,
      LinearLayout llMessage, LinearLayout llPersonalCard, ConstraintLayout llRoot,
      LinearLayout llSaveGiftOptions, RecyclerView rvGiftCards, ProgressBar savePb,
      ScrollView scrollView, ConstraintLayout sendAsAGiftConstraint,
      SwitchCompat sendAsAGiftSwitch, TextView sendAsAGiftText,
      Guideline startGuideline, SwitchCompat switchGiftWrapping, SwitchCompat switchPersonalCard,
      TextView tvGiftPrice, EditText tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessage = llMessage;
    this.llPersonalCard = llPersonalCard;
    this.llRoot = llRoot;
    this.llSaveGiftOptions = llSaveGiftOptions;
    this.rvGiftCards = rvGiftCards;
    this.savePb = savePb;
    this.scrollView = scrollView;
    this.sendAsAGiftSwitch = sendAsAGiftSwitch;
    this.switchGiftWrapping = switchGiftWrapping;
    this.switchPersonalCard = switchPersonalCard;
    this.tvGiftPrice = tvGiftPrice;
    this.tvMessage = tvMessage;
  }
}
