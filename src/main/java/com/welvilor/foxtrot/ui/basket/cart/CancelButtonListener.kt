/*
 * Dialog button handler that cancels its dialog, whatever button index it receives.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.content.DialogInterface

internal object CancelButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
