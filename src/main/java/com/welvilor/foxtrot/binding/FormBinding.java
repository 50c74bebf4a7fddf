package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a form with four text inputs, a btnSaveCA, an backCA, and nested input and password field
 * bindings.
 */
public abstract class FormBinding extends ViewDataBinding {
  
  protected FormBinding(Object object, View view, int localFieldCount,
      ImageView backCA, AppCompatButton btnSaveCA,
      EditText edtNameCA, EditText edtNotesCA, EditText edtNumberofGiftCA,
      EditText edtRegionCA, ImageView ivIcon, CitiesBinding layoutCityList,
      PriceInquiryBinding layoutNumberOfGift, LinearLayout llHeader,
      RelativeLayout llSubmitCA, RelativeLayout toolBar,
      View viewTop) {
    super(object, view, localFieldCount);
    this.backCA = backCA;
    this.btnSaveCA = btnSaveCA;
    this.edtNameCA = edtNameCA;
    this.edtNotesCA = edtNotesCA;
    this.edtNumberofGiftCA = edtNumberofGiftCA;
    this.edtRegionCA = edtRegionCA;
    this.layoutCityList = layoutCityList;
    this.layoutNumberOfGift = layoutNumberOfGift;
  }

  public final AppCompatButton btnSaveCA;

  public final EditText edtNameCA;

  public final EditText edtRegionCA;

  /**
   * This is a nested binding, not a view. Its views are reached through this object.
   */
  @NonNull
  public final CitiesBinding layoutCityList;

  public final ImageView backCA;

  /**
   * This is a nested binding as well. Its password views are reached through it.
   */
  @NonNull
  public final PriceInquiryBinding layoutNumberOfGift;

  public final EditText edtNotesCA;

  public final EditText edtNumberofGiftCA;
}
