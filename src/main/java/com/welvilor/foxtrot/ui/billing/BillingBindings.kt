/*
 * Helpers for the add-card form: one shows a snackbar offset by the button container's height, the
 * other locks or unlocks the form during a request.
 */
package com.welvilor.foxtrot.ui.billing

import android.view.View
import com.welvilor.foxtrot.binding.AddressFormBinding
import com.welvilor.foxtrot.util.showSnackbar

fun showAddCardMessage(binding: AddressFormBinding, message: String) {
    showMessageAboveButton(binding, message)
}

/**
 * The container's height is the offset, so the message clears the button.
 */
private fun showMessageAboveButton(binding: AddressFormBinding, message: String) {
    with(binding.addCardBtnContainerLl) {
        showSnackbar(message, this, this.height.toFloat())
    }
}


fun setFormEnabled(binding: AddressFormBinding, isEnabled: Boolean) {
    updateFormState(binding, isEnabled)
}

private fun updateFormState(binding: AddressFormBinding, isEnabled: Boolean) {
    // Focus is cleared first so no field stays focused while the form is locked.
    binding.root.clearFocus()
    binding.contentLl.isEnabled = isEnabled
    // Disabled means 0.66 alpha and a visible progress overlay; enabled restores full opacity and
    // removes the overlay.
    binding.contentLl.alpha = if (isEnabled) 1.0f else 0.66f
    binding.btnAddCard.isEnabled = isEnabled
    binding.layoutProgressBarWithText.root.visibility = if (isEnabled) View.GONE else View.VISIBLE
}
