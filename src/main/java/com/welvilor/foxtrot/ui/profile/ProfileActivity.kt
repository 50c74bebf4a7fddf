/*
 * Drives the profile edit screen: it binds a ProfileViewModel and wires up the birthday picker,
 * the city bottom sheet, save, logout and the legal links. Save runs validateForm, copies the form
 * values onto the stored user and sends that user through updateUser. The observer for that call
 * re-enables the button and then either persists the returned user and closes the screen, or shows
 * the error. Logout asks for confirmation, sends a request keyed by the device id, and calls
 * logout once that request leaves the loading state. setupBinding reads the lateinit
 * profileViewModel, so the view model must be assigned before that call.
 */
package com.welvilor.foxtrot.ui.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.Status
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ProfileLayoutBinding
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.util.DateValidator
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import kotlin.jvm.JvmStatic

class ProfileActivity : BaseBindingActivity<ProfileLayoutBinding>() {

    /**
     * The listener classes in this package read this directly and write city and birthDate into
     * it.
     */
    lateinit var profileViewModel: ProfileViewModel

    override fun setupBinding(binding: ProfileLayoutBinding) {
        binding.viewModel = profileViewModel
    }

    @SuppressLint("InflateParams")
    private fun showCityPicker() {
        // Each row is looked up by id and may be absent, hence the safe calls; every city listener
        // dismisses this same dialog after setting the city.
        val dialog = BottomSheetDialog(this)
        val view = dialog.layoutInflater.inflate(R.layout.select_city_layout,null)
        dialog.setContentView(view)
        var item = view.findViewById<LinearLayout>(R.id.chicago)
        item?.setOnClickListener(ChicagoClickListener(dialog,this))
        item = view.findViewById(R.id.dallas)
        item?.setOnClickListener(DallasClickListener(dialog,this))
        item = view.findViewById(R.id.dc)
        item?.setOnClickListener(WashingtonDcClickListener(dialog,this))
        dialog.show()
    }

    public override fun getLayoutResId(): Int = R.layout.activity_profile

    @SuppressLint("DefaultLocale", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.let{
            it.imageView.setOnClickListener {
                onBackPressed() // back button
            }

            it.changePassword.setOnClickListener {
                navigationController.navigate(this)
            }

            // Touches go to BirthdayTouchListener: its drawable path opens the date picker and its
            // text path shows the keyboard.
            it.bDayEditText.setOnTouchListener(BirthdayTouchListener(it, this))

            it.cityEditText.setOnClickListener {
                showCityPicker()
            }

            it.save.setOnClickListener(
                SaveProfileClickListener(
                    it,
                    this
                )
            )

            it.submitButton.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                // setCancelable(false) means the dialog closes only through one of its two
                // buttons, not by back or an outside tap.
                builder.setMessage("Are you sure you'd like to log out?")
                    .setCancelable(false)
                    .setPositiveButton("Log out") {
                            _, _ ->
                        val deviceRemoval = profileViewModel.getReferralDetails(prefUtils.getDeviceId())
                        // Two observers share one LiveData: the no-op callback only logs errors,
                        // while the lambda below calls logout on any non-loading status, so both
                        // success and failure end the session.
                        deviceRemoval.observe(this, createLogoutCallback())
                        // The session is cleared once the removal is answered, so the call still carries the token.
                        deviceRemoval.observe(this) { if (it.status != Status.LOADING) logout() }
                    }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
                val alert = builder.create()
                alert.setTitle("Log out?")
                alert.show()
            }

            it.subtitleTextView.setOnClickListener {
                // Both legal links open in a Custom Tab on top of this activity.
                CustomTabsIntent.Builder().build().launchUrl(
                    this,
                    Uri.parse("https://s3.amazonaws.com/static.example/legal/termsofservice.html")
                )
            }

            it.titleTextView.setOnClickListener {
                CustomTabsIntent.Builder().build().launchUrl(
                    this,
                    Uri.parse("https://s3.amazonaws.com/static.example/legal/privacypolicy.html")
                )
            }
        }
    }

    private fun createLogoutCallback(): ResourceObserver<BaseResponse> {
        return NoOpProfileUpdateCallback()
    }

    private fun createUpdateProfileCallback(): ResourceObserver<LoginResponse> {
        return object : ResourceObserver<LoginResponse>() {
            public override fun onLoading() {
                // Save stays disabled while the request is loading; the success and error branches
                // turn it back on.
                binding.save.isEnabled = false
            }

            public override fun onSuccess(newUserData: LoginResponse?, message: String?) {
                newUserData?.let {
                    // A status of 1 counts as success: the returned user replaces the stored one,
                    // a centered long toast confirms the update and the screen closes. Any other
                    // status shows errorText, when present, as a snackbar anchored to the save
                    // button.
                    if (it.status == 1) {
                        binding.save.isEnabled = true
                        prefUtils.saveUser(it.user)
                        val inflater = layoutInflater
                        val layout: View = inflater.inflate(R.layout.cust_toast_layout,null)
                        val toast = Toast(applicationContext)
                        toast.duration = Toast.LENGTH_LONG
                        toast.setGravity(Gravity.CENTER_VERTICAL,0,0)
                        layout.findViewById<TextView>(R.id.tvMessageToast).text = layout.resources.getString(R.string.profile_updated)
                        toast.view = layout
                        toast.show()
                        finish()
                    } else {
                        binding.save.isEnabled = true
                        // A null errorText shows no message; only the re-enabled button changes.
                        it.errorText?.let { errorText ->
                            val error = ApiException(errorText)
                            Timber.e(error)
                            showSnackbar(errorText, binding.save)
                        }
                    }
                }
            }

            public override fun onUnauthorized() {
                showSessionExpiredDialog()
            }

            public override fun onError(error: ApiException) {
                Timber.e(error)
                val cellBinding = binding.llProfileUpdated
                hide(cellBinding.root)
                showSnackbar(error.apiMessage, binding.save)
                binding.save.isEnabled = true
            }
        }
    }


    /**
     * Fields are checked in a fixed order, and each check runs only if all earlier ones passed. So
     * a call marks at most one field with an error, and it returns true only when every field
     * passes.
     */
    private fun validateForm() : Boolean {
        var result = false
        val validator = DateValidator("MM/dd/yyyy")
        // A valid birthday in a plausible year range is stored in the view model as yyyy/MM/dd
        if (validator.isValid(binding.bDayEditText.text.toString())) {
            // The pieces are read as month, day and year, matching the MM/dd/yyyy pattern just
            // checked.
            val datePieces = binding.bDayEditText.text.toString().split('/')
            val userEnteredYear = datePieces[2].toInt()
            val yearValidateHigh = Calendar.getInstance().get(Calendar.YEAR) - 13
            val yearValidateLow = Calendar.getInstance().get(Calendar.YEAR) - 115
            // Both bounds are strict here, but the later birthday check accepts the boundary
            // years; a year equal to the current year minus 13 passes validation but is not
            // rewritten here.
            if (userEnteredYear < yearValidateHigh) {
                if (userEnteredYear > yearValidateLow) {
                    // For example, 03/07/yyyy is stored as yyyy/03/07.
                    profileViewModel.birthDate.value = datePieces[2] + "/" + datePieces[0] + "/" + datePieces[1]
                }
            }
        }
        binding.firstNameEditText.let {
            when {
                // Only a non-empty trimmed first name sets result to true, and that value gates
                // every later check.
                it.getTrimmedText().isEmpty() -> it.setErrorWithFocus("Please enter first name")
                else -> result = true
            }
        }
        if (result) {
            binding.lastNameEditText.let {
                result = when {
                    it.getTrimmedText().isEmpty() -> {
                        // Unlike the other fields, a missing last name sets the error without
                        // moving focus.
                        it.error = "Please enter last name"
                        false
                    }
                    else -> true
                }
            }
            if (result) {
                binding.emailEditText.let {
                    result = when {
                        // Email is judged by the platform's Patterns.EMAIL_ADDRESS regex on the
                        // trimmed text, so an empty field fails here as well.
                        Patterns.EMAIL_ADDRESS.matcher(it.getTrimmedText())
                            .matches() -> true
                        else -> {
                            it.setErrorWithFocus("Please enter valid email address")
                            false
                        }
                    }
                }
                if (result) {

                    binding.phNoEditText.let {
                        result = when {
                            it.getTrimmedText().isEmpty() -> {
                                it.setErrorWithFocus("Please enter phone number")
                                false
                            }
                            // Any trimmed phone text shorter than 14 characters is rejected; the
                            // empty case is caught first so that it gets its own message.
                            it.getTrimmedText().length < 14 -> {
                                it.setErrorWithFocus("Please enter valid phone number")
                                false
                            }
                            else -> true
                        }
                    }
                    if (result) {
                        binding.bDayEditText.let {
                            result = when {
                                it.text.isNullOrEmpty() -> {
                                    it.setErrorWithFocus("Please enter birthday")
                                    false
                                }
                                !DateValidator("MM/dd/yyyy").isValid(it.text.toString()) -> {
                                    it.setErrorWithFocus("Please enter a valid date")
                                    false
                                }

                                // The year piece is parsed again: years above the current year
                                // minus 13 or below the current year minus 115 fail, so the
                                // accepted range includes both end years.
                                Integer.parseInt(
                                    it.text.toString().split(
                                        '/'
                                    )[2]
                                ) > Calendar.getInstance().get(
                                    Calendar.YEAR
                                ) - 13 -> {
                                    it.setErrorWithFocus("Please enter a valid birthday")
                                    false
                                }
                                Integer.parseInt(
                                    it.text.toString().split(
                                        '/'
                                    )[2]
                                ) < Calendar.getInstance().get(
                                    Calendar.YEAR
                                ) - 115 -> {
                                    it.setErrorWithFocus("Please enter a valid birthday")
                                    false
                                }
                                else -> true
                            }
                        }
                        // City is the last check and only needs some text, which the bottom-sheet
                        // listeners supply.
                        if (result) {
                            binding.cityEditText.let {
                                result = when {
                                    it.getTrimmedText().isEmpty() -> {
                                        it.setErrorWithFocus("Please select city")
                                        false
                                    }
                                    else -> true
                                }
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * As a nested class, it can still call the activity's private validateForm and
     * createUpdateProfileCallback through the activity it holds.
     */
    private class SaveProfileClickListener(private val binding: ProfileLayoutBinding,private val activity: ProfileActivity) : View.OnClickListener  {

        override fun onClick(v: View?) {
            if(activity.validateForm()) {
                // When getUser returns null, every assignment below is skipped and no request is
                // sent.
                val user = activity.prefUtils.getUser()
                user?.firstName = activity.profileViewModel.firstName.value
                user?.lastName = activity.profileViewModel.lastName.value
                // The birth date is sent with dashes, so yyyy/MM/dd becomes yyyy-MM-dd.
                user?.dateOfBirth = activity.profileViewModel.birthDate.value?.replace("/", "-")
                // Phone comes from the field's rawText, while the other values come from the view
                // model.
                user?.phone = binding.phNoEditText.rawText
                user?.primaryEmail = activity.profileViewModel.email.value
                user?.let {
                    // The region number follows the city text: "Chicago" gives 1, "Dallas" gives
                    // 2, and anything else, including a null city, gives 3.
                    when (activity.profileViewModel.city.value) {
                        "Chicago" -> it.preferredRegion = 1
                        "Dallas" -> it.preferredRegion = 2
                        else -> user.preferredRegion = 3
                    }
                }
                user?.let {
                    // Each save observes a new LiveData with a new callback tied to the activity's
                    // lifecycle.
                    activity.profileViewModel.updateUser(activity.prefUtils.getUserId(), it).observe(activity,activity.createUpdateProfileCallback())
                }
            }
        }

    }

    companion object Launcher {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }
}
