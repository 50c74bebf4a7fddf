/*
 * Handles the main form button. In forgot-password mode it checks the username as an email and,
 * when valid, passes the trimmed text to the navigation controller's reset-password screen.
 * Otherwise it calls the activity's triggerLogin or triggerSignUp, chosen by isReturningUser.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.view.View
import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.isEmailValid
import com.welvilor.foxtrot.util.showKeyboard

class LoginButtonListener(private val formBinding: FormBinding3,
                          private val activity: OneGoLoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The keyboard is hidden first, and only the two invalid-email paths below open it again.
        activity.hideKeyboard(activity)

        if (activity.isForgotPasswordMode) {
            formBinding.apply {
                if (usernameEditText.getTrimmedText().isEmpty()) {
                    usernameEditText.requestFocus()
                    usernameEditText.setError("Please enter email")
                } else if (isEmailValid(usernameEditText.getTrimmedText())) {
                    activity.navigationController.openResetPassword(activity, usernameEditText.getTrimmedText())
                    // Returning here skips the showKeyboard call below, so it is reached only
                    // after a field error was set.
                    return
                } else {
                    usernameEditText.requestFocus()
                    usernameEditText.setError("Please enter a valid email")
                }
                showKeyboard(usernameEditText)
            }
        } else {
            if (activity.isReturningUser) {
                activity.triggerLogin()
            } else {
                activity.triggerSignUp()
            }
        }
    }
}
