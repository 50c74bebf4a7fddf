/*
 * Dismisses the dialog, without cancelling it, for any button; a null dialog is ignored.
 */
package com.welvilor.foxtrot.ui.home

import android.content.DialogInterface

/** Dismisses the dialog */

object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
