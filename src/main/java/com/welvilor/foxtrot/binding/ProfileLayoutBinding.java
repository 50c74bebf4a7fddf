/*
 * Base binding for the profile screens. It holds the layout's views as public final fields, which
 * subclasses fill by passing views in constructor order, and it keeps the ProfileViewModel that
 * each subclass sets through setViewModel. Several fields and all five getters are second names
 * for views already held in other fields, so both names return the same instance.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.ui.profile.ProfileViewModel;
import com.welvilor.foxtrot.util.CustomTextInputLayout;
import com.santalu.maskedittext.MaskEditText;

/**
 * Holds the views of the profile layout as final fields. Subclasses pass each view in this
 * parameter order, and the model is kept in viewModel.
 */
public abstract class ProfileLayoutBinding extends ViewDataBinding {


  // views
      public final MaskEditText maskEditTextDob;
      public final ImageView imageView;
      public final TextView editNumberTextView;
      public final EditText editText;
      public final EditText editTextEmail;
      public final EditText editTextFirst;
      public final EditText editTextLast;
      public final ProgressBarWithTextBinding progressBarInclude;
      public final AppCompatButton submitButton;
      public final MaskEditText maskEditText;
      public final TextView textView;
      public final AppCompatButton save;
      public final TextView secondTextView;
      // The names ProfileEditBinding2 reads these views by.
      public final EditText editTextSecond;
      public final EditText editTextThird;
      public final EditText editTextFourth;
      public final MaskEditText maskedEditText;
      public final MaskEditText maskedEditTextSecond;

  // variables
    protected ProfileViewModel viewModel;

  /**
   * Subclasses pass views by position, so swapping two parameters of the same type here would
   * still compile but would bind the wrong views.
   */
  protected ProfileLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaskEditText maskEditTextDob, CustomTextInputLayout textInputLayout,
      ImageView imageView, TextView editNumberTextView, EditText editText, TextView textView1,
      EditText editTextEmail, EditText editTextFirst, EditText editTextLast,
      ProgressBarWithTextBinding progressBarInclude, AppCompatButton submitButton,
      MaskEditText maskEditText, TextView textView, AppCompatButton button, TextView secondTextView,
      RelativeLayout relativeLayout) {
    // _localFieldCount is the number of observed fields the subclass registers, and it is passed
    // to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.maskEditTextDob = maskEditTextDob;
    this.imageView = imageView;
    this.editNumberTextView = editNumberTextView;
    this.editText = editText;
    this.editTextEmail = editTextEmail;
    this.editTextFirst = editTextFirst;
    this.editTextLast = editTextLast;
    this.progressBarInclude = progressBarInclude;
    this.submitButton = submitButton;
    this.maskEditText = maskEditText;
    this.textView = textView;
    // The button parameter is stored under the name save.
    this.save = button;
    this.secondTextView = secondTextView;
    // From here on no new views are stored: editTextSecond is editTextLast, editTextThird is
    // editText, editTextFourth is editTextEmail, maskedEditText is maskEditTextDob and
    // maskedEditTextSecond is maskEditText.
    this.editTextSecond = editTextLast;
    this.editTextThird = editText;
    this.editTextFourth = editTextEmail;
    this.maskedEditText = maskEditTextDob;
    this.maskedEditTextSecond = maskEditText;
  }

      /**
       * Abstract: each subclass decides how a new model is stored and rebound; getViewModel reads
       * the viewModel field.
       */
      public abstract void setViewModel(ProfileViewModel viewModel);

      public ProfileViewModel getViewModel() {
          // Returns null until a subclass has stored a model.
          return viewModel;
      }

    // The names the screens read these views by.
    public ImageView getBack() { return imageView; }
    /**
     * Each getter returns a view already held under another name; for example, getLogOut returns
     * submitButton and getChangePassword returns editNumberTextView.
     */
    public TextView getChangePassword() { return editNumberTextView; }
    public AppCompatButton getLogOut() { return submitButton; }
    public TextView getPrivacyPolicy() { return textView; }
    public TextView getTermsOfService() { return secondTextView; }
}
