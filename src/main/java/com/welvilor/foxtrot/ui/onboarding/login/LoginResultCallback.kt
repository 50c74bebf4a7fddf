/*
 * Observes the sign-up request started by OneGoLoginActivity.triggerSignUp. The log-in button is
 * disabled while loading and enabled again after an error or any success response. On status 1 the
 * returned user is stored and marked logged in, the form layout is swapped for the onboarding
 * layout, and the address-entry fragment is added.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar

class LoginResultCallback(private val formBinding: FormBinding3,
                          private val activity: OneGoLoginActivity) : ResourceObserver<LoginResponse>() {
    override fun onUnauthorized() {

    }

    override fun onError(error: ApiException) {
        timber.log.Timber.e(error)
        showSnackbar(error.apiMessage, formBinding.passWordEditText)
        formBinding.logIn.isEnabled = true
    }

    override fun onLoading() {
        formBinding.logIn.isEnabled = false
    }

    override fun onSuccess(model: LoginResponse?, message: String?) {
        if (model?.status == 1) {
            activity.prefUtils.saveUser(model.user)
            activity.prefUtils.setLoggedIn(true)

            formBinding.apply {
                hide(signUpInLayout)
                show(onboardLayout)
            }

            activity.showSignUpFragment()
        } else {
            // A status other than 1 with no errorText, or a null model, shows nothing; only the
            // button is enabled again.
            model?.errorText?.let {
                timber.log.Timber.e(ApiException(it))
                showSnackbar(it, formBinding.passWordEditText)
            }
        }

        formBinding.logIn.isEnabled = true
    }
}
