/*
 * Puts the log-in form into forgot-password mode when the forgot-password link is tapped. It flips
 * the activity's isForgotPasswordMode flag, which LoginButtonListener later reads to choose
 * between a reset request and a log-in. When the flag turns true it hides the password field, the
 * mode-switch link, the forgot link and the show-password toggle, and shows the reset message;
 * OneGoLoginActivity.onBackPressed shows them again.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.view.View
import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.isEmailValid
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard

class ForgotPasswordToggleListener(private val formBinding: FormBinding3,
                                   private val activity: OneGoLoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.isForgotPasswordMode = !activity.isForgotPasswordMode
        if (activity.isForgotPasswordMode) {
            formBinding.apply {
                hide(textInputPassword)
                hide(changeReturnUserStatusTextView)
                hide(forgotPwd)
                show(forgotPwdMessageTextView)
                hide(showPwd)
            }

            // Focuses the username field and opens the keyboard when it is blank or fails
            // isEmailValid; a valid address is left as it is.
            formBinding.usernameEditText.apply {
                if (getTrimmedText().isEmpty()) {
                    requestFocus()
                    showKeyboard(this)
                } else if (!isEmailValid(getTrimmedText())) {
                    requestFocus()
                    showKeyboard(this)
                    error = "Please enter email"
                }
            }
        }
    }
}
