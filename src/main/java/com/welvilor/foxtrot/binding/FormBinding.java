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
 * Base for a form with four text inputs, a button, an image, and nested input and password field
 * bindings.
 */
public abstract class FormBinding extends ViewDataBinding {
  
  protected FormBinding(Object object, View view, int localFieldCount,
      ImageView image, AppCompatButton button,
      EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, ImageView inputImage, InputFieldBinding inputField,
      PasswordFieldBinding passwordField, LinearLayout topLayout,
      RelativeLayout middleLayout, RelativeLayout bottomLayout,
      View footerView) {
    super(object, view, localFieldCount);
    this.image = image;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.inputField = inputField;
    this.passwordField = passwordField;
  }

  public final AppCompatButton button;

  public final EditText firstInput;

  public final EditText fourthInput;

  /**
   * This is a nested binding, not a view. Its views are reached through this object.
   */
  @NonNull
  public final InputFieldBinding inputField;

  public final ImageView image;

  /**
   * This is a nested binding as well. Its password views are reached through it.
   */
  @NonNull
  public final PasswordFieldBinding passwordField;

  public final EditText secondInput;

  public final EditText thirdInput;
}
