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
 * parameter order, and the model is kept in mViewModel.
 */
public abstract class ProfileLayoutBinding extends ViewDataBinding {


  // views
      public final MaskEditText maskEditTextDob;
      public final ImageView back;
      public final TextView changePassword;
      public final EditText editText;
      public final EditText editTextEmail;
      public final EditText editTextFirst;
      public final EditText editTextLast;
      public final ProgressBarWithTextBinding progressBarInclude;
      public final AppCompatButton logOut;
      public final MaskEditText maskEditText;
      public final TextView privacyPolicy;
      public final AppCompatButton save;
      public final TextView termsOfService;

  // variables
    protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
   * register. Each view argument must be the view the matching field expects, since every field is
   * set only here.
   */
  protected ProfileLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaskEditText maskEditTextDob, CustomTextInputLayout bDayTextInputLayout,
      ImageView back, TextView changePassword, EditText editText, TextView divider,
      EditText editTextEmail, EditText editTextFirst, EditText editTextLast,
      ProgressBarWithTextBinding progressBarInclude, AppCompatButton logOut,
      MaskEditText maskEditText, TextView privacyPolicy, AppCompatButton save, TextView termsOfService,
      RelativeLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskEditTextDob = maskEditTextDob;
    this.back = back;
    this.changePassword = changePassword;
    this.editText = editText;
    this.editTextEmail = editTextEmail;
    this.editTextFirst = editTextFirst;
    this.editTextLast = editTextLast;
    this.progressBarInclude = progressBarInclude;
    this.logOut = logOut;
    this.maskEditText = maskEditText;
    this.privacyPolicy = privacyPolicy;
    this.save = save;
    this.termsOfService = termsOfService;
  }

      /**
       * Each concrete subclass decides which views read from the model.
       */
      public abstract void setViewModel(ProfileViewModel viewModel);

      public ProfileViewModel getViewModel() {
          return mViewModel;
      }
}
