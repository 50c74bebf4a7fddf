/*
 * Asks the navigation controller to open the login screen in the other mode, passing the trimmed
 * username, or null when the field is blank.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.view.View
import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.util.getTrimmedText

class SwitchModeListener(private val formBinding: FormBinding3,
                         private val activity: OneGoLoginActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        var user: String? = null

        if (formBinding.usernameEditText.getTrimmedText().length > 0) {
            user = formBinding.usernameEditText.getTrimmedText()
        }

        activity.navigationController.openLogin(activity, !activity.isReturningUser, user)
    }
}
