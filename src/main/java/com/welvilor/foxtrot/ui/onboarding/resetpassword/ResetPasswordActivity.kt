/*
 * Shows a confirmation prompt for the email passed in the launch intent and, when the button is
 * pressed, asks the server to send a reset email, observing the result for as long as this
 * activity is alive. A response status of 1 moves on through the navigation controller and closes
 * the screen, while any other status shows the server's error text in a snackbar. loginViewModel
 * must be assigned before the button is pressed, since sendResetEmail reads it.
 */
package com.welvilor.foxtrot.ui.onboarding.resetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.binding.ImageButtonBinding
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.ui.onboarding.login.LoginViewModel
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import timber.log.Timber

class ResetPasswordActivity : BaseBindingActivity<ImageButtonBinding>() {

    companion object {
        /**
         * The same key writes the email in createIntent and reads it back in onCreate.
         */
        private const val EXTRA_EMAIL = "email"

        @JvmStatic
        fun createIntent(context: Context, email: String): Intent {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            return intent
        }
    }

    lateinit var loginViewModel: LoginViewModel

    override fun getLayoutResId() = R.layout.activity_reset_password

    override fun setupBinding(binding: ImageButtonBinding) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing email extra falls back to an empty string, so email is null only when the
        // intent has no extras at all.
        val email = intent.extras?.getString(EXTRA_EMAIL, "")
        binding.text.text = "Would you like us to send you an email at $email to reset your password?"

        binding.iconImage.setOnClickListener { onBackPressed() }

        binding.actionButton.setOnClickListener {
            // When there were no extras, a tap does nothing.
            email?.let { email -> sendResetEmail(email) }
        }
    }

    private fun sendResetEmail(email: String) {

        loginViewModel.requestPasswordReset(email).observe(this, object: ResourceObserver<BaseResponse>(){
            override fun onError(error: ApiException) {
                Timber.e(error)
                // Server errors appear as a snackbar anchored to the action button.
                showSnackbar( error.apiMessage, binding.actionButton)
            }

            // No progress indicator is shown while the request runs.
            override fun onLoading() {
            }


            override fun onSuccess(data: BaseResponse?, message: String?) {
                // let runs even when data is null, giving a null status. For example, a null body
                // reaches the else branch, where data?.errorText is also null, so nothing is
                // shown.
                data?.status.let { status: Int? ->
                    // A status of 1 means the request was accepted
                    if(status == 1) {
                        navigationController.navigateAfterPasswordReset(this@ResetPasswordActivity, email)
                        // Finishing after navigating drops this prompt from the back stack.
                        finish()
                    }else{
                        // The error is logged and shown only when the response includes error
                        // text.
                        data?.errorText?.let { error: String ->
                            Timber.e(ApiException(error))
                            showSnackbar(error, binding.actionButton)
                        }
                    }
                }
            }

            // An unauthorized result produces no reaction on this screen.
            override fun onUnauthorized() {
            }
        })

    }
}

// The prompt's views under the names the screen uses.
private val ImageButtonBinding.text: TextView get() = root.findViewById(R.id.text)
/**
 * The text view is looked up by id on every access, while the icon and button come straight from
 * binding fields.
 */
private val ImageButtonBinding.iconImage: ImageView get() = imageView2
private val ImageButtonBinding.actionButton: AppCompatButton get() = errorMessageButton
