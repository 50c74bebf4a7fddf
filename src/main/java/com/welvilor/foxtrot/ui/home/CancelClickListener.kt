/*
 * Dialog button listener that cancels the dialog for any button; a null dialog is ignored.
 */
package com.welvilor.foxtrot.ui.home

import android.content.DialogInterface

/** Cancels the dialog */

object CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }

}
