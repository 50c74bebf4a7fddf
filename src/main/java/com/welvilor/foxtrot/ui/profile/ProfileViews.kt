/*
 * Adds extension properties that give the generated fields of two bindings the names the profile
 * and change-password screens use. Each one is a getter that reads the field on every access and
 * keeps no state, so it returns whatever view the binding holds. ProfileLayoutBinding gets the
 * profile form, its text views, its button and its progress include; ProfileEditBinding gets the
 * close icon and the two password inputs.
 */
package com.welvilor.foxtrot.ui.profile

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.santalu.maskedittext.MaskEditText
import com.welvilor.foxtrot.binding.ProfileEditBinding
import com.welvilor.foxtrot.binding.ProfileLayoutBinding
import com.welvilor.foxtrot.binding.ProgressBarWithTextBinding

// The profile and change-password screens' views under the names the screens use.

internal val ProfileLayoutBinding.imageView: ImageView get() = back
/**
 * Both the birthday and the phone fields are MaskEditText, which applies an input mask.
 */
internal val ProfileLayoutBinding.bDayEditText: MaskEditText get() = maskEditTextDob
internal val ProfileLayoutBinding.cityEditText: EditText get() = editText
internal val ProfileLayoutBinding.firstNameEditText: EditText get() = editTextFirst
internal val ProfileLayoutBinding.lastNameEditText: EditText get() = editTextLast
internal val ProfileLayoutBinding.emailEditText: EditText get() = editTextEmail
internal val ProfileLayoutBinding.phNoEditText: MaskEditText get() = maskEditText
/**
 * submitButton reads the binding's logOut field.
 */
internal val ProfileLayoutBinding.submitButton: AppCompatButton get() = logOut
/**
 * subtitleTextView reads termsOfService.
 */
internal val ProfileLayoutBinding.subtitleTextView: TextView get() = termsOfService
/**
 * titleTextView reads privacyPolicy.
 */
internal val ProfileLayoutBinding.titleTextView: TextView get() = privacyPolicy
/**
 * llProfileUpdated is the included progress layout's own binding, not a single view.
 */
internal val ProfileLayoutBinding.llProfileUpdated: ProgressBarWithTextBinding get() = progressBarInclude

/**
 * closeImage reads back, the same field name that imageView reads on the profile binding.
 */
internal val ProfileEditBinding.closeImage: ImageView get() = back

/** Holds the view model's resultMessage: the confirmation. */
internal val ProfileEditBinding.conPwdEditText: EditText get() = firstInput

/** Holds the view model's statusMessage: the new password that is sent. */
internal val ProfileEditBinding.newPwdEditText: EditText get() = secondInput
