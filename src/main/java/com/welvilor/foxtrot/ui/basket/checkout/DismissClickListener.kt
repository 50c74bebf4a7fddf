/*
 * Closes the given dialog on click, whatever view was tapped.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
