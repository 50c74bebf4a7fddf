/*
 * Holds the gift option views of a settings form as public final fields: message and personal card
 * rows, three switches, a gift card list, a price text and a message input. A subclass passes
 * twenty views and a local field count to the protected constructor. The constructor fills the
 * twelve fields by position and forwards the count to ViewDataBinding.
 */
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
   * Mapping is by position, not name: llRoot gets formLayout, sendAsAGiftSwitch gets firstSwitch,
   * switchGiftWrapping gets secondSwitch, switchPersonalCard gets thirdSwitch, and tvMessage, an
   * EditText, gets inputText.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout belowHeader,
      LinearLayout belowLanguage, Guideline guideline, ImageView offerImage,
      TextView currentLanguage,
      LinearLayout leftSection, LinearLayout rightSection, ConstraintLayout formLayout,
      LinearLayout toggleSection, RecyclerView settingsList, ProgressBar loadingBar,
      ScrollView scrollContainer, ConstraintLayout scrollLayout,
      SwitchCompat firstSwitch, TextView offerText,
      Guideline formGuideline, SwitchCompat secondSwitch, SwitchCompat thirdSwitch,
      TextView summaryText, EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMessage = leftSection;
    this.llPersonalCard = rightSection;
    this.llRoot = formLayout;
    this.llSaveGiftOptions = toggleSection;
    this.rvGiftCards = settingsList;
    this.savePb = loadingBar;
    this.scrollView = scrollContainer;
    // Switch order matters: swapping the first, second and third switch arguments swaps which view
    // each switch field refers to.
    this.sendAsAGiftSwitch = firstSwitch;
    this.switchGiftWrapping = secondSwitch;
    this.switchPersonalCard = thirdSwitch;
    this.tvGiftPrice = summaryText;
    this.tvMessage = inputText;
  }
}
