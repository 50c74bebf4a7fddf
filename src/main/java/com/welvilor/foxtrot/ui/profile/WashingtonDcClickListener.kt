/*
 * Stores the localized Washington DC name as the chosen city and closes the sheet; saving maps any
 * city other than Chicago or Dallas to region 3.
 */
package com.welvilor.foxtrot.ui.profile

import android.view.View
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class WashingtonDcClickListener(private val bottomSheetDialog: BottomSheetDialog, private val activity: ProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.profileViewModel.city.value = (activity.getString(R.string.washington_dc))
        bottomSheetDialog.dismiss()
    }
}
