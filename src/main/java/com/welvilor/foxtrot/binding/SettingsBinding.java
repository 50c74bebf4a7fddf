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
  public final LinearLayout leftSection;

  public final LinearLayout rightSection;

  public final ConstraintLayout formLayout;

  public final LinearLayout toggleSection;

  public final RecyclerView settingsList;

  public final ProgressBar loadingBar;

  public final ScrollView scrollContainer;

  public final SwitchCompat firstSwitch;

  public final SwitchCompat secondSwitch;

  public final SwitchCompat thirdSwitch;

  public final TextView summaryText;

  public final EditText inputText;

  /**
   * Same-typed parameters sit next to each other, such as several LinearLayouts and three
   * SwitchCompats. Any reordering still compiles but binds the wrong view, so keep this order
   * matched to the subclass call.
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
    this.leftSection = leftSection;
    this.rightSection = rightSection;
    this.formLayout = formLayout;
    this.toggleSection = toggleSection;
    this.settingsList = settingsList;
    this.loadingBar = loadingBar;
    this.scrollContainer = scrollContainer;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.summaryText = summaryText;
    this.inputText = inputText;
  }
}
