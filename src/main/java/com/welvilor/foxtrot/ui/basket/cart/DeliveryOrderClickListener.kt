/*
 * Delivery choice handler that sets the delivery mode to 1, then closes the bottom sheet.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DeliveryOrderClickListener(
    private val dialog: BottomSheetDialog,
    private val cartFragment: CartFragment
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // postValue delivers the value on the main thread, so observers see it after this click
        // returns.
        cartFragment.addressViewModel.getDeliveryMode().postValue(1)

        dialog.dismiss()
    }
}
