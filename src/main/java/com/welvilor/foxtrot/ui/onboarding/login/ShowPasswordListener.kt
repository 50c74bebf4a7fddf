/*
 * Switches the password field between plain and masked text and relabels the show-password button
 * with the action the next tap performs. Any transformation other than
 * HideReturnsTransformationMethod counts as masked, so the first tap reveals the text. The
 * activity is used only to load the label strings.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.welvilor.foxtrot.binding.FormBinding3
import com.foxtrotco.android.R

class ShowPasswordListener(private val formBinding: FormBinding3,
                           private val activity: OneGoLoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        formBinding.passWordEditText.apply {
            if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                transformationMethod = PasswordTransformationMethod.getInstance()
                formBinding.showPwd.text = activity.getString(R.string.show_password)
            } else {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                formBinding.showPwd.text = activity.getString(R.string.hide_password)
            }
        }
    }
}
