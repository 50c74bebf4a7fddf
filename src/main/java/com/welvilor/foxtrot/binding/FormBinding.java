/*
 * Abstract data binding for a form layout. Its subclass supplies the button, the four text inputs,
 * the image and two nested bindings through the constructor, which stores them in public final
 * fields for screens to read.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  
  /**
   * Inputs are mapped by position: the first goes to edtNameCA, the second to edtNotesCA, the
   * third to edtNumberofGiftCA and the fourth to edtRegionCA.
   */
  protected FormBinding(Object object, View view, int localFieldCount,
      ImageView image, AppCompatButton button,
      EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, ImageView inputImage, CitiesBinding inputField,
      PriceInquiryBinding passwordField, LinearLayout topLayout,
      RelativeLayout middleLayout, RelativeLayout bottomLayout,
      View footerView) {
    super(object, view, localFieldCount);
    this.image = image;
    this.btnSaveCA = button;
    this.edtNameCA = firstInput;
    this.edtNotesCA = secondInput;
    this.edtNumberofGiftCA = thirdInput;
    this.edtRegionCA = fourthInput;
    // The nested CitiesBinding and PriceInquiryBinding arguments are stored as layoutCityList and
    // layoutNumberOfGift, and both fields are declared non-null.
    this.layoutCityList = inputField;
    this.layoutNumberOfGift = passwordField;
  }

  public final AppCompatButton btnSaveCA;

  public final EditText edtNameCA;

  public final EditText edtRegionCA;

  @NonNull
  public final CitiesBinding layoutCityList;

  public final ImageView image;

  @NonNull
  public final PriceInquiryBinding layoutNumberOfGift;

  public final EditText edtNotesCA;

  public final EditText edtNumberofGiftCA;

    // The names the screens read these views by.
    public ImageView getBackCA() { return image; }
}
