/*
 * Opens a date picker set to today, writes the picked date into the profile view model's birthDate
 * as yyyy/MM/dd, and flags years after the current year minus 15 on the birthday field. The text
 * path only brings up the keyboard on that same field.
 */
package com.welvilor.foxtrot.ui.profile

import android.app.DatePickerDialog
import com.welvilor.foxtrot.binding.ProfileLayoutBinding
import com.welvilor.foxtrot.util.DrawableTouchListener
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.showKeyboard
import com.foxtrotco.android.R
import java.util.Calendar
import java.util.Date

class BirthdayTouchListener(private val binding: ProfileLayoutBinding,private val activity: ProfileActivity) : DrawableTouchListener() {
    override fun onDrawableClick() {
        val mcurrentDate =
            Calendar.getInstance()
        val day = mcurrentDate.get(Calendar.DAY_OF_MONTH)
        val month = mcurrentDate.get(Calendar.MONTH)
        val year = mcurrentDate.get(Calendar.YEAR)
        val datePickerDialog = DatePickerDialog(
            activity,
            R.style.AlertDialogTheme,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                binding.bDayEditText.error = null
                // The picker's month is zero-based, so March arrives as 2 and becomes "3", then
                // "03" below; a day of 7 likewise becomes "07".
                var finalMonth = (monthOfYear + 1).toString()
                var finalDay = dayOfMonth.toString()
                if (Integer.parseInt(finalMonth) < 10) {
                    finalMonth = "0$finalMonth"
                }
                if (dayOfMonth < 10) {
                    finalDay = "0$dayOfMonth"
                }
                val yearValidate =
                    Calendar.getInstance()[Calendar.YEAR] - 15
                // A year above the current year minus 15 sets the error, and the value below is
                // still stored.
                if (year > yearValidate) {
                    binding.bDayEditText.let {
                        it.setErrorWithFocus("Please enter a valid birthday")
                    }
                }
                activity.profileViewModel.birthDate.value = (
                    year.toString() + "/" +
                            finalMonth + "/" + finalDay
                )
            },
            year,
            month,
            day
        )
        val selectedDate = datePickerDialog.datePicker
        // Caps the picker at the current moment, so no future day can be chosen.
        selectedDate.maxDate = Date().time
        datePickerDialog.show()
    }

    override fun onTextClick() {
        binding.bDayEditText.showKeyboard()
    }

}
