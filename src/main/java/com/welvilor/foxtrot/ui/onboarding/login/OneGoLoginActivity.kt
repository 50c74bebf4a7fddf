/*
 * Hosts both the log-in and sign-up forms and picks between them from the isReturningUser extra,
 * which onCreate reads once. onCreate wires the form's views to the listener classes in this
 * package. Those listeners read isReturningUser, change isForgotPasswordMode, and call back into
 * triggerLogin, triggerSignUp and showSignUpFragment. Log-in results go to an inline observer that
 * registers the device for push messages and opens home. Sign-up results go to
 * LoginResultCallback, which leads into the address fragments, and their listener callbacks below
 * end the flow.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.NotificationDeviceModel
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment
import com.welvilor.foxtrot.ui.onboarding.signup.EnterAddressFragment
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showKeyboard
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.firebase.messaging.FirebaseMessaging
import com.segment.analytics.Properties
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import javax.inject.Inject

/**
 * Combined log-in and sign-up screen; the mode is chosen by the "isReturningUser" extra.
 */
class OneGoLoginActivity : BaseBindingActivity<FormBinding3>(), HasAndroidInjector,
    EnterAddressFragment.EnterAddressListener,
    AddressOutsideFragment.AddressOutsideFragmentListener
{
    override fun getLayoutResId(): Int = R.layout.activity_one_go_login

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var signUpViewModel: SignUpViewModel

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    // The listeners read this to choose log-in or sign-up; only onCreate sets it, so it stays
    // false when the extra is missing.
    var isReturningUser = false
        private set
    // True while the form shows the reset message in place of the password field;
    // ForgotPasswordToggleListener and onBackPressed change it, and LoginButtonListener reads it.
    var isForgotPasswordMode = false

    override fun setupBinding(binding: FormBinding3) {

    }

    override fun onBackPressed() {
        binding.apply {
            // The first back press leaves forgot-password mode and shows again each view
            // ForgotPasswordToggleListener hid; only a later press reaches the default handling.
            if (isForgotPasswordMode) {
                isForgotPasswordMode = !isForgotPasswordMode
                show(textInputPassword)
                hide(forgotPwdMessageTextView)
                show(changeReturnUserStatusTextView)
                show(forgotPwd)
                show(showPwd)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onAddressNotFound() {
        addFragment(supportFragmentManager, AddressOutsideFragment.newInstance())
    }

    fun showSignUpFragment() {
        addFragment(
            supportFragmentManager,
            EnterAddressFragment.instance
        )
    }

    companion object {
        /**
         * Builds the intent that onCreate reads: the optional prefill text under "user" and the
         * mode under "isReturningUser". FLAG_ACTIVITY_NO_HISTORY keeps the screen out of the
         * history stack once the user leaves it.
         */
        @JvmStatic
        fun createIntent(context: Context, isReturningUser: Boolean, user: String?) =
            Intent(context, OneGoLoginActivity::class.java).apply {
                putExtra("user", user)
                putExtra("isReturningUser", isReturningUser)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.let {
            // getBoolean defaults to false, so a missing key opens sign-up mode.
            isReturningUser = it.getBoolean("isReturningUser")
        }

        intent.extras?.let {
            it.getString("user")?.let { prefilledUserInput ->
                binding.usernameEditText.setText(prefilledUserInput)
            }
        }

        // Must run after isReturningUser is read, because it picks the titles and hides the
        // forgot-password link from that flag.
        updateTitles()

        binding.apply {
            val ctx = this@OneGoLoginActivity

            showKeyboard(usernameEditText)

            icon.setOnClickListener {
                ctx.onBackPressed()
            }

            usernameEditText.onFocusChangeListener = UsernameFocusListener(this, ctx)
            forgotPwd.setOnClickListener(ForgotPasswordToggleListener(this, ctx))
            showPwd.setOnClickListener(ShowPasswordListener(this, ctx))
            logIn.setOnClickListener(LoginButtonListener(this, ctx))

            // The keyboard's GO action on the password field starts the same request the button
            // would start outside forgot-password mode; false is returned either way, so default
            // editor handling still follows.
            passWordEditText.setOnEditorActionListener { v, a, e ->
                if (a == EditorInfo.IME_ACTION_GO) {
                    if (isReturningUser) {
                        triggerLogin()
                    } else {
                        triggerSignUp()
                    }
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener false
            }

            changeReturnUserStatusTextView.setOnClickListener(SwitchModeListener(this, ctx))

        }
    }

    // Checks the username before the password, so each tap sets at most one field error. The
    // request starts only when both trimmed values are non-empty, and each call attaches a new
    // loginObserver tied to this activity's lifecycle.
    fun triggerLogin() {
        binding.apply {
            if (usernameEditText.getTrimmedText().isEmpty()) {
                usernameEditText.error = "Please enter email"
            } else if (passWordEditText.getTrimmedText().isEmpty()) {
                passWordEditText.error = "Please enter password"
            } else {
                // Sends a DONE action through the password field; the listener set in onCreate
                // acts only on GO, so this does not start a second request.
                passWordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                loginViewModel.login(usernameEditText.getTrimmedText(), passWordEditText.getTrimmedText())
                    .observe(this@OneGoLoginActivity, loginObserver())
            }
        }
    }

    // Uses the same validation as triggerLogin but sends a sign-up request, whose result
    // LoginResultCallback handles in place of the inline log-in observer.
    fun triggerSignUp() {
        binding.apply {
            if (usernameEditText.getTrimmedText().isEmpty()) {
                usernameEditText.error = "Please enter email"
            } else if (passWordEditText.getTrimmedText().isEmpty()) {
                passWordEditText.error = "Please enter password"
            } else {
                passWordEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                signUpViewModel.signUp(usernameEditText.getTrimmedText(), passWordEditText.getTrimmedText())
                    .observe(this@OneGoLoginActivity, LoginResultCallback(this, this@OneGoLoginActivity))
            }
        }
    }

    private fun loginObserver(): ResourceObserver<LoginResponse> = object : ResourceObserver<LoginResponse>() {
        override fun onUnauthorized() {

        }

        override fun onError(error: ApiException) {
            Timber.e(error)
            showSnackbar(error.apiMessage, binding.logIn)
            binding.logIn.isEnabled = true
        }

        override fun onLoading() {
            binding.logIn.isEnabled = false
        }

        override fun onSuccess(model: LoginResponse?, message: String?) {
            // Only status 1 counts as a successful log-in; any other status shows errorText when
            // it is present, and the button is enabled again on every path.
            if (model?.status == 1) {
                prefUtils.saveUser(model.user)
                prefUtils.setLoggedIn(true)

                // Registers this device's push token once the user is logged in
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.e(task.exception, "Fetching FCM registration token failed")
                        return@addOnCompleteListener
                    }
                    // Runs only after a successful token fetch; the registration result goes to
                    // deviceObserver through observeForever, so it is not tied to this activity's
                    // lifecycle.
                    loginViewModel.registerDevice(Build.VERSION.SDK_INT.toString(), "1.2.2", 10202, task.result)
                        .observeForever(deviceObserver())
                }

                navigationController.openHome(this@OneGoLoginActivity)
                // finishAffinity closes this activity together with the activities below it in the
                // task.
                finishAffinity()
            } else {
                model?.errorText?.let {
                    Timber.e(ApiException(it))
                    showSnackbar(it, binding.logIn)
                }
            }

            binding.logIn.isEnabled = true
        }
    }

    // Stores the server's device id only when the status is 1 and a device is returned; errors are
    // only logged.
    private fun deviceObserver(): ResourceObserver<NotificationDeviceModel> =
        object : ResourceObserver<NotificationDeviceModel>() {
            override fun onUnauthorized() {

            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {

            }

            override fun onSuccess(model: NotificationDeviceModel?, message: String?) {
                if (model?.status == 1) {
                    model.device?.let { prefUtils.saveDeviceId(it.id) }
                }
            }
        }

    // The switch link always shows the other mode's label; sign-up mode also hides the
    // forgot-password link, so that mode offers no reset toggle.
    private fun updateTitles() {
        binding.apply {
            if (isReturningUser) {
                pageTitleTextView.text = getString(R.string.log_in)
                changeReturnUserStatusTextView.text = getString(R.string.sign_up)
            } else {
                pageTitleTextView.text = getString(R.string.sign_up)
                changeReturnUserStatusTextView.text = getString(R.string.log_in)
                hide(forgotPwd)
            }
        }
    }

    // Ends a completed address step after sign-up: it logs the account-created event, opens the
    // post-sign-up screen and finishes only this activity.
    override fun onAddressSaved() {
        trackAccountCreated()
        navigationController.openAfterSignUp(this)
        finish()
    }

    // Unlike onAddressSaved, this goes straight to home and closes the lower activities in the
    // task with finishAffinity.
    override fun onNextClicked() {
        navigationController.openHome(this)
        finishAffinity()
    }

    override fun onBackClicked() {
        supportFragmentManager.popBackStack()
    }

    // Reads the stored user that the sign-up callback saved; if no user is stored, each property
    // is put as null. The property keys and the event name come from string resources.
    private fun trackAccountCreated() {
        val props = Properties()

        props.putValue(getString(R.string.analytics_region_id), prefUtils.getUser()?.preferredRegion)
        props.putValue(getString(R.string.analytics_foxtrot_user_type), prefUtils.getUser()?.userType)
        props.putValue(getString(R.string.analytics_user_id), prefUtils.getUser()?.id)

        com.segment.analytics.Analytics.with(this)
            .track(getString(R.string.analytics_account_created), props)
    }


}
