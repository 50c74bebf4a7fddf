/*
 * Enables the save-tip control only when the tip field holds something besides an optional leading
 * "$".
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TipTextWatcher(private val saveTipText: TextView) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * For example, "" and "$" disable the control, while "3" and "$3" enable it. Only the text
     * shape is checked here; the amount is parsed when the tip is saved.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // a lone "$" does not count as an amount
        saveTipText.isEnabled =
            !(s.isEmpty() || s[0] == '$' && s.drop(1).isEmpty())

    }

}
