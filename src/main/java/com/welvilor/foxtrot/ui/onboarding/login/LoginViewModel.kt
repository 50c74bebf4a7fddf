/*
 * Passes the repository's registration, login and password-reset calls straight through to screens
 * and adds no state of its own, so each call builds a new resource in the repository.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import androidx.lifecycle.ViewModel

class LoginViewModel(
    private val loginRepository: LoginRepository
) : ViewModel() {

    fun registerDevice(
        osVersion: String,
        appVersion: String,
        buildNumber: Int,
        notificationToken: String
    ) = loginRepository.registerDevice(osVersion, appVersion, buildNumber, notificationToken)

    fun login(email: String, password: String) = loginRepository.login(email, password)

    fun requestPasswordReset(email: String) = loginRepository.requestPasswordReset(email)

}
