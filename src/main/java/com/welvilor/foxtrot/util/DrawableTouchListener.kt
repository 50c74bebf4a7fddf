/*
 * Turns touches on an EditText into two callbacks that subclasses supply. Every release plays a
 * click sound. A release over the start drawable calls onDrawableClick, and a release elsewhere on
 * an unfocused field performs a click and calls onTextClick.
 */
package com.welvilor.foxtrot.util

import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.EditText

/**
 *  Listener for clicks on the start drawable of an [EditText] and on its text.
 */
abstract class DrawableTouchListener() : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press outside the view's bounds drops focus and leaves the event
                    // unconsumed; a press inside reaches return true.
                    if (!(event.x >= 0 &&
                                event.x <= v.width &&
                                event.y <= v.height &&
                                event.y >= 0)
                    ) {
                        v.clearFocus()
                        return false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v.playSoundEffect(SoundEffectConstants.CLICK)
                    val image = v.compoundDrawables[0]
                    // The drawable's zone ends at left padding plus drawable width plus drawable
                    // padding; padding 16, width 48, gap 8 accepts x up to 72.
                    if (image != null && event.x <= v.paddingLeft + image.bounds.width() + v.compoundDrawablePadding) {
                        onDrawableClick()
                    } else if (!v.hasFocus()) {
                        v.performClick()
                        onTextClick()
                    } else {
                        // A focused field leaves the release unconsumed, so the EditText handles
                        // it itself.
                        return false
                    }
                }
                else -> return false
            }
            return true
        }
        return false
    }

    abstract fun onDrawableClick()

    abstract fun onTextClick()
}
