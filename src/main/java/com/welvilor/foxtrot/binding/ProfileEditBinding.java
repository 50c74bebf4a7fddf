/*
 * Declares the profile edit views and a view model slot for subclasses. The constructor keeps the
 * close image, the two inputs and the save button. getViewModel reads back whatever viewModel
 * holds.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.ui.profile.ProfileViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final AppCompatButton save;

  protected ProfileViewModel viewModel;

  /**
   * pickerLayout, dateText and secondInputLayout are accepted but not kept, so no field exposes
   * them. saveButton is stored as save.
   */
  protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, View pickerLayout, EditText firstInput, EditText secondInput,
      AppCompatButton saveButton, TextView dateText, RelativeLayout secondInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.save = saveButton;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * Returns null until a subclass assigns viewModel.
   */
  public ProfileViewModel getViewModel() {
      return viewModel;
  }

    // The names the screens read these views by.
    public ImageView getBack() { return closeImage; }
}
