/*
 * Collects first name, last name, phone and birthday in a form, writes them onto the stored user
 * and sends that user through CartViewModel.fetchUserCartData. The host activity must implement
 * CompleteAccountListener, which onAttach checks, and newInstance passes the cafe pickup flag as
 * an argument that onCreate reads. Tapping the birthday field opens a date picker capped at today.
 * Continue runs validateInput, copies the fields onto prefUtils.user and observes the request
 * through createCallback. On success the returned user is saved, and the pickup flag, order type
 * and saved delivery name decide whether the parent dialog is dismissed with onAccountSaved or
 * onDeliveryDetailsSaved is reported.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.base.BottomSheetNestedFragment
import com.welvilor.foxtrot.binding.MaskedFormBinding
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog
import com.welvilor.foxtrot.util.formatDate
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideFragmentKeyboard
import com.welvilor.foxtrot.util.parseDate
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import java.util.Calendar
import java.util.Date

class CompleteAccountFragment : BaseBindingFragment<MaskedFormBinding>(), BottomSheetNestedFragment {

    /**
     * The host gets onAccountSaved once the account is saved and no delivery details are needed,
     * and gets onDeliveryDetailsSaved when the order is delivery and no delivery name is saved
     * yet.
     */
    interface CompleteAccountListener {
        fun onAccountSaved()
        fun onDeliveryDetailsSaved()
    }

    companion object {
        private const val ARGS_IS_FROM_CAFE_PICKUP = "args_is_from_cafe_pickup"

        @JvmStatic
        fun newInstance(isFromCafePickup: Boolean = false): CompleteAccountFragment {
            val fragment = CompleteAccountFragment()
            val args = Bundle()
            args.putBoolean(ARGS_IS_FROM_CAFE_PICKUP, isFromCafePickup)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_profile_data

    override fun getLabel(context: Context): String? {
        return context.getString(R.string.complete_account)
    }

    /**
     * This class never assigns the field, so whoever creates the fragment must set it before
     * Continue is tapped, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var cartViewModel: CartViewModel
    private var listener: CompleteAccountListener? = null
    private var isFromCafePickup = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here, at attach time, stops the fragment early instead of letting it save an
        // account that has no host to notify.
        if (context !is CompleteAccountListener) {
            throw RuntimeException("${context} must implement CompleteAccountListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromCafePickup = it.getBoolean(ARGS_IS_FROM_CAFE_PICKUP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
    /**
     * A new observer is built for each request: it disables Continue while loading and enables it
     * again on error or success, so the user cannot send twice while a request is pending.
     */
    private fun createCallback() = object : ResourceObserver<LoginResponse>() {
        override fun onUnauthorized() {
            hostActivity?.showSessionExpiredDialog()
        }

        override fun onError(error: ApiException) {
            timber.log.Timber.e(error)
            showSnackbar(error.apiMessage, binding.root)
            binding.btnContinue.isEnabled = true
        }

        override fun onLoading() {
            binding.btnContinue.isEnabled = false
        }

        override fun onSuccess(data: LoginResponse?, message: String?) {
            binding.btnContinue.isEnabled = true
            data?.user?.let {
                prefUtils.saveUser(it)
            }
            // Example: not from pickup, orderType "delivery" and address null gives deliveryName
            // null, so isNullOrEmpty is true, the negation is false and the else branch reports
            // onDeliveryDetailsSaved. Any other order type takes the first branch, and the dismiss
            // there only happens when the parent is a NestedFragmentDialog.
            if (isFromCafePickup || prefUtils.orderType != "delivery" || !prefUtils.address?.deliveryName.isNullOrEmpty()) {
                // Dismiss dialog when done
                (parentFragment as? NestedFragmentDialog)?.dismiss()
                listener?.onAccountSaved()
            } else {
                listener?.onDeliveryDetailsSaved()
            }
        }
    }

    override fun bindView(binding: MaskedFormBinding) {}

    private fun setupListeners() {
        binding.etBirthday.setSingleOnClickListener {
            // The picker opens on today's date, read from the device calendar.
            val calendar = Calendar.getInstance()
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            activity?.let {
                val datePickerDialog = DatePickerDialog(
                    it, R.style.AlertDialogTheme,
                    { view, selectedYear, selectedMonth, selectedDay ->
                        var selectedMonth = (selectedMonth + 1).toString()   // convert month number to 2 lengthed and formatted
                        var selectedDay = selectedDay.toString()
                        // DatePicker months are zero-based, hence the +1 above. For example,
                        // January 5 1990 gives month "1" padded to "01" and day "5" padded to
                        // "05", so the field shows "01/05/1990".
                        selectedMonth = if (selectedMonth.toInt() < 10) "0$selectedMonth" else selectedMonth
                        selectedDay = if (selectedDay.toInt() < 10) "0$selectedDay" else selectedDay
                        binding.etBirthday.setText(Editable.Factory.getInstance().newEditable("$selectedMonth/$selectedDay/$selectedYear"))
                    }, year, month, dayOfMonth
                )
                // Setting maxDate to now stops the user from picking a birthday in the future.
                datePickerDialog.datePicker.maxDate =
                    Date().time
                datePickerDialog.show()
            }
        }
        binding.run {
            btnContinue.setSingleOnClickListener {
                if (validateInput()) {
                    hideFragmentKeyboard()
                    // If no user is stored, every assignment below is skipped and no request is
                    // sent.
                    val user = prefUtils.user
                    user?.firstName = etFirstName.text.toString()
                    user?.lastName = etLastName.text.toString()

                    // "01/05/1990" is parsed with MM/dd/yyyy, formatted as "1990/01/05" and stored
                    // as "1990-01-05". If parseDate yields null, dateOfBirth becomes null.
                    val dob = etBirthday.text.toString().parseDate("MM/dd/yyyy")
                    user?.dateOfBirth = dob?.let {
                        it.formatDate("yyyy/MM/dd")?.replace("/","-")
                    }
                    user?.phone = etPhoneNo.getRawText()
                    user?.let {
                        // The stream is observed with viewLifecycleOwner, so the callback stops
                        // once the view is destroyed.
                        cartViewModel.fetchUserCartData(prefUtils.userId,it)
                            .observe(viewLifecycleOwner, createCallback())
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets an error and focus.
     * For example, phone "12345" passes the empty check but has length 5, so it gets the
     * valid-phone error. Only if all checks pass is true returned.
     */
    private fun validateInput(): Boolean {
        when {
            binding.etFirstName.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(binding.etFirstName, getString(R.string.enter_first_name))
                return false
            }
            binding.etLastName.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(binding.etLastName, getString(R.string.enter_last_name))
                return false
            }
            binding.etPhoneNo.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(binding.etPhoneNo, getString(R.string.enter_phone_number))
                return false
            }
            binding.etPhoneNo.getTrimmedText().length < 10 -> {
                setErrorWithFocus(binding.etPhoneNo, getString(R.string.enter_valid_phone_number))
                return false
            }
            binding.etBirthday.getTrimmedText().isEmpty() -> {
                setErrorWithFocus(binding.etBirthday, getString(R.string.enter_birthday))
                return false
            }
        }
        return true
    }
}
