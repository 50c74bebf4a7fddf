/*
 * Asks the user for a date of birth and tells the caller whether they may shop age-restricted
 * products. On create it reads the restricted flag and computes an age from the stored user's date
 * of birth, then shows either the shop-other-products panel or the date-of-birth panel. A date
 * picked in the dialog is written into the user and sent through ProductViewModel. On a successful
 * reply the returned user is saved; if the age meets the limit the activity finishes with
 * shop_code 2, and otherwise it shows the shop-other-products panel. The shop-other-products
 * button finishes with shop_code 1.
 */
package com.welvilor.foxtrot.ui.product

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ButtonsLayoutBinding
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AgeRestrictionActivity : BaseBindingActivity<ButtonsLayoutBinding>(), SubcomponentMarker, HasAndroidInjector {

	@Inject
	lateinit var productViewModel: ProductViewModel

	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	override fun getLayoutResId(): Int = R.layout.activity_age_restriction

	override fun androidInjector(): AndroidInjector<Any> {
		return dispatchingAndroidInjector
	}

	private var user: User? = null
	/**
	 * Stays 0 unless the launching intent carries 1, which lowers the required age from 21 to
	 * 18.
	 */
	private var restricted: Int?=0

	companion object {
		@JvmStatic
		fun createIntent(context: Context, restricted: Int?) =
			Intent(context, AgeRestrictionActivity::class.java).apply {
				putExtra(/* name = */ "restricted",
					/* value = */ restricted)
			}
	}

	override fun setupBinding(binding: ButtonsLayoutBinding) {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val bundle = intent.extras
		// When the intent has no extras this sets restricted to null, and the later check treats
		// null the same as 0.
		restricted = bundle?.getInt("restricted", 0)

		user = prefUtils.user
		// Any computed age shows the shop-other-products panel, even one under the limit. Only a
		// missing or unparseable date of birth shows the date-of-birth panel, because runCatching
		// turns a parse failure into null.
		var age : Int? = null
		user?.dateOfBirth?.let {
			age = runCatching { calculateAge(it) }.getOrNull()
		}
		(age?.let { binding.llShopOtherProduct } ?: binding.llDateOfBirth).show()

		setupClickListeners()

	}

	/**
	 * Subtracts the birth year from the current year, then takes off one if this year's birthday
	 * has not come yet. Example: the years differ by 21, the months match, the birth day is 11 and
	 * today is day 10, so the result is 20.
	 */
	private fun calculateAge(birthDate: String): Int {
		val simpleDateFormat = SimpleDateFormat("yy-MM-dd", Locale.getDefault())
		val dob = Calendar.getInstance()
		dob.time = simpleDateFormat.parse(birthDate)!!
		val today = Calendar.getInstance()
		var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
		try {
			val currentMonth = today[Calendar.MONTH]
			val dobMonth = dob[Calendar.MONTH]
			if (dobMonth > currentMonth) {
				age--
			} else if (dobMonth == currentMonth) {
				val currentDay = today[Calendar.DAY_OF_MONTH]
				val dobDay = dob[Calendar.DAY_OF_MONTH]
				if (dobDay > currentDay) {
					age--
				}
			}
		} catch (e: Exception) {
			Timber.e(e)
			e.printStackTrace()
		}
		return age
	}

	private fun createDateObserver(): ResourceObserver<LoginResponse> =
		object : ResourceObserver<LoginResponse>() {
			override fun onUnauthorized() {
				showSessionExpiredDialog()
			}

			override fun onError(error: ApiException) {
				Timber.e(error)
				showSnackbar(error.apiMessage, binding.rootLayout)
			}

			override fun onLoading() {
			}

			override fun onSuccess(data: LoginResponse?, message: String?) {
				val binding_ = binding

				// Only status 1 counts as success. Any other status, or a null response, shows
				// errorText when it is present.
				when (data?.status) {
					1 -> {
						prefUtils.saveUser(data.user)

						val returnIntent = Intent()
						val userDetail = prefUtils.user
						var age : Int? = null
						// The age is computed again from the user the server returned, not
						// directly from the picked date.
						userDetail?.dateOfBirth?.let {
							age = calculateAge(it)
						}

						// Both limits include the age itself: exactly 18 or exactly 21 passes.
						val isRestricted = restricted == 1 && age != null && age!! >= 18
						// With restricted 1, an age of 19 finishes with shop_code 2. With
						// restricted 0, the same age reaches the else branch and shows the
						// shop-other-products panel.
						if(isRestricted || age != null && age!! >= 21) {
							returnIntent.putExtra("shop_code", 2)
							setResult(Activity.RESULT_OK, returnIntent)
							finish()
						}else {
							binding_.llDateOfBirth.hide()
							binding_.llShopOtherProduct.show()
						}

					}
					else -> {

						data?.errorText?.let { message ->
							Timber.e(ApiException(message))
							showSnackbar(message, binding_.rootLayout)
						}
					}
				}
			}
		}

	private fun showDatePickerDialog() {
		val calendar = Calendar.getInstance();
		val day = calendar.get(Calendar.DAY_OF_MONTH);
		val month = calendar.get(Calendar.MONTH);
		val year = calendar.get(Calendar.YEAR);
		// The dialog opens on today's date, and maxDate is set to the current time below, so a
		// future birth date cannot be picked.
		val datePickerDialog = DatePickerDialog(this,
			R.style.AlertDialogTheme, DatePickerDialog.OnDateSetListener{ dp,
			                                                              year,
			                                                              month ,
			                                                              day ->

			var monthText = (month+1).toString()
			var  dayText = day.toString()
			if(monthText.toInt()<10){
				monthText = "0" + monthText
			}
			if (day < 10) {
				dayText ="0" + day
			}
			user?.dateOfBirth = "$year-$monthText-$dayText"

			// No request is sent when no user is stored, because user is null in that case.
			user?.let { productViewModel
				.getUserOrders(prefUtils.userId, it)
				.observe(this, createDateObserver()) }
		},
			year ,month, day);

		val datePicker = datePickerDialog.datePicker
		datePicker.maxDate = Date().time
		datePickerDialog.show()
	}

	private fun setupClickListeners() {
		binding.ivClose.setSingleOnClickListener {
			finish()
		}

		binding.btnShopOtherProduct.setSingleOnClickListener {
			val returnIntent = Intent()
			returnIntent.putExtra("shop_code", 1)
			setResult(Activity.RESULT_OK, returnIntent)
			finish()
		}
		binding.btnShowDatePickerDialog.setSingleOnClickListener {
			showDatePickerDialog()
		}
	}
}
