/*
 * Dialog button listener that cancels whichever dialog it is attached to, shared as one instance.
 */
package com.welvilor.foxtrot.ui.address

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
