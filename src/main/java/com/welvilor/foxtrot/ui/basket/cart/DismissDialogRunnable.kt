/*
 * Runnable that dismisses the AlertDialog it was built with whenever it runs.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.app.AlertDialog

internal class DismissDialogRunnable(private val dialog: AlertDialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
