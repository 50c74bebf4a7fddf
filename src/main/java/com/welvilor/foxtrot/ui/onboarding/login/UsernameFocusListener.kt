/*
 * Animates the username label as a floating hint. On focus the label shrinks to 0.66 scale and
 * moves up and left; on losing focus it returns to its resting place unless text was entered. The
 * label's current scaleX serves as the state, so a label already at its target is not animated
 * again.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import android.view.View
import com.welvilor.foxtrot.binding.FormBinding3
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.getTrimmedText

class UsernameFocusListener(private val formBinding: FormBinding3,
                            private val activity: OneGoLoginActivity)
    :View.OnFocusChangeListener
{
    override fun onFocusChange(v: View, focused: Boolean) {
        if (focused) {

            if (formBinding.usernameLabelTextView.scaleX == 0.66F) {
                return
            }

            // Translations animate to absolute offsets rather than by a delta, so repeated runs do
            // not add up; the label dims to 0.6 only after the movement finishes.
            formBinding.usernameLabelTextView.animate()
                .scaleX(0.66F)
                .scaleY(0.66F)
                .translationY(DensityUtils.pxToDp(-166F, activity))
                .translationX(DensityUtils.pxToDp(-60F, activity))
                .withEndAction(object : Runnable {
                    override fun run() {
                        formBinding.usernameLabelTextView.alpha = 0.6F
                    }
                })
                .start()
        } else {
            // A non-empty field keeps the label in its raised position.
            if (formBinding.usernameEditText.getTrimmedText().isNotEmpty()) {
                return
            }
            if (formBinding.usernameLabelTextView.scaleX == 1F) {
                return
            }
            formBinding.usernameLabelTextView.animate()
                .scaleX(1F)
                .scaleY(1F)
                .translationY(0F)
                .translationX(0F)
                .withEndAction(object : Runnable {
                    override fun run() {
                        formBinding.usernameLabelTextView.alpha = 1F
                    }
                })
                .start()
        }
    }
}
