/*
 * Small helpers for views and contexts: visibility setters, hiding the keyboard, short snackbars
 * and toasts, and reading a theme attribute.
 */
package com.dranebex.ui.utils.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import com.google.android.material.snackbar.Snackbar

fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout (GONE). */
fun View.remove() {
    visibility = View.GONE
}

/** Keeps the view's space (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Asks the input method manager to close the soft keyboard for this view's window, with no flags.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showSnackbar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // data holds the colour only when the attribute resolves to one; references are followed. A
    // missing attribute leaves data at its default of 0.
    return value.data
}
