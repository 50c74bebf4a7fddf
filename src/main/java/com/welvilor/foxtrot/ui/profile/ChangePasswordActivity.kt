/*
 * Screen for entering a new password twice, with fields bound to a ProfileViewModel. Tapping save
 * runs validateInputs first and, only if it passes, observes the result of
 * profileViewModel.getProfile for the stored user id. The ResourceObserver callbacks turn the save
 * button off while loading and back on after success or error. A successful response stores the
 * returned user and closes the screen.
 */
package com.welvilor.foxtrot.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ProfileEditBinding
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.showErrorSnackbar
import com.foxtrotco.android.R
import timber.log.Timber

class ChangePasswordActivity : BaseBindingActivity<ProfileEditBinding>() {

    override fun getLayoutResId() = R.layout.activity_change_password

    /**
     * Must be assigned before setupBinding reads it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileViewModel: ProfileViewModel

    companion object {
        fun createIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }

    override fun setupBinding(binding: ProfileEditBinding) {
        binding.viewModel = profileViewModel
        binding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeImage.setOnClickListener { onBackPressed() }

        binding.save.setOnClickListener {
            if (validateInputs()) {
                // Each valid tap calls getProfile again and attaches a new observer tied to this
                // activity's lifecycle.
                profileViewModel.getProfile(prefUtils.userId).observe(this@ChangePasswordActivity,
                        object : ResourceObserver<LoginResponse>() {
                            override fun onLoading() {
                                binding.save.isEnabled = false
                            }

                            override fun onSuccess(it: LoginResponse?, message: String?) {
                                binding.save.isEnabled = true
                                // A null response or user skips saving, but the screen still
                                // finishes.
                                it?.user?.let { it1 -> prefUtils.saveUser(it1) }
                                finish()
                            }

                            override fun onError(error: ApiException) {
                                Timber.e(error)
                                showErrorSnackbar(error.apiMessage, binding.save)
                                binding.save.isEnabled = true
                            }

                            override fun onUnauthorized() {
                                // The save button stays disabled here, because only onSuccess and
                                // onError re-enable it.
                                showSessionExpiredDialog()
                            }
                        })
            }
        }
    }

    // Checks that both password fields are filled in and match
    private fun validateInputs(): Boolean {

        // A null value is not treated as empty, so it passes the empty checks below.
        val password = profileViewModel.statusMessage.value
        val confirmPassword = profileViewModel.resultMessage.value
        if (password?.isEmpty() == true) {
            binding.newPwdEditText.setErrorWithFocus("Please enter new Password")
            return false
        } else if (confirmPassword?.isEmpty() == true) {
            binding.conPwdEditText.setErrorWithFocus("Please enter new Password")
            return false
        } else if (password != null && password != profileViewModel.resultMessage.value) {
            // For example, "abc" and "abd" fail here. "abc" with a null confirmation also fails,
            // because "abc" != null.
            binding.conPwdEditText.setErrorWithFocus("New password and confirm password should be same")
            return false
        }
        // A null new password skips the match check, so it reaches this line.
        return true
    }

}
