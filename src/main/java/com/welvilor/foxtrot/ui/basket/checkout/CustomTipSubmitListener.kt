/*
 * Handles the save button of the custom-tip dialog: it parses the typed amount, posts it as a
 * "dollar" tip and closes the dialog.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.welvilor.foxtrot.util.hideFragmentKeyboard

internal class CustomTipSubmitListener(
    private val dialog: AlertDialog,
    private val text: EditText,
    private val fragment: CheckoutFragment,
    view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val amount = text.text.toString().trim().toDoubleOrNull() ?: return
        fragment.hideFragmentKeyboard()
        // The result is observed on viewLifecycleOwner, so the callback stops once the fragment's
        // view is destroyed.
        fragment.viewModel.addTip(
            fragment.prefUtils.cartId,
            amount,
            "dollar"
        )
            .observe(fragment.viewLifecycleOwner, fragment.addTipCallback())

        dialog.dismiss()
        fragment.onTipSelected(fragment.binding.customTipButton)
    }
}
