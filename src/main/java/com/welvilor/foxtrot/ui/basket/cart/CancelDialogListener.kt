/*
 * Dialog click handler that cancels the clicked dialog regardless of the button index.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
