/*
 * Dialog button handler that dismisses its dialog for any button, so a cancel listener is not
 * invoked.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
