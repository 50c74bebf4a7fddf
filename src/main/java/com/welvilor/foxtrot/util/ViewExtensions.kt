package com.welvilor.foxtrot.util

import android.app.Activity
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

// The forms that take the view as their argument, as many callers write them.
@JvmName("showView") fun show(view: View) = view.show()
@JvmName("hideView") fun hide(view: View) = view.hide()
@JvmName("showViewKeyboard") fun showKeyboard(view: View) = view.showKeyboard()
@JvmName("setTextErrorWithFocus") fun setErrorWithFocus(textView: TextView, message: String) = textView.setErrorWithFocus(message)

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** Like setOnClickListener, but taps that come within a second of the last accepted one are ignored. */
fun View.setSingleOnClickListener(onSafeClick: (View) -> Unit) =
    setOnClickListener(SafeClickListener(onSafeCLick = onSafeClick))

fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)

fun View.showKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideActivityKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

fun Fragment.hideFragmentKeyboard() {
    view?.hideKeyboard()
}

fun TextView.getTrimmedText(): String = text.toString().trim()

fun TextView.setErrorWithFocus(message: String) {
    error = message
    requestFocus()
}

fun EditText.placeCursorToEnd() = setSelection(text.length)

/** Caps what can be typed into [textView] at [maxLength] characters, replacing any earlier cap. */
fun limitLength(textView: TextView, maxLength: Int) {
    textView.filters = textView.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
        InputFilter.LengthFilter(maxLength)
}

/** Makes each link text found in this view's text clickable, e.g. `makeLinks("Terms" to listener)`. */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannable = SpannableString(text)
    for ((linkText, listener) in links) {
        val start = text.indexOf(linkText)
        if (start < 0) continue
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }
        spannable.setSpan(span, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/** Scrolls a ScrollView or NestedScrollView to its end; safe to call off the main thread. */
fun FrameLayout.scrollToBottom() {
    post { scrollTo(0, getChildAt(0)?.bottom ?: 0) }
}

fun ImageView.setTint(@ColorRes colorRes: Int) =
    ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, colorRes))

fun ImageView.setImage(@DrawableRes resId: Int) = setImageResource(resId)

fun ImageView.loadImage(resId: Int?) = ViewBindings.loadImage(this, resId)

fun ImageView.loadImageUrl(url: String?) = ViewBindings.loadImageUrl(this, url)

fun TextView.setPrice(price: Double) = ViewBindings.setPrice(this, price)

fun TextView.setPriceFromString(amount: String) = ViewBindings.setPriceFromString(this, amount)

fun TextView.setNegativePrice(price: Double) = ViewBindings.setNegativePrice(this, price)

fun TextView.setStrikeThroughEnabled(isEnabled: Boolean) = ViewBindings.setStrikeThroughEnabled(this, isEnabled)

/** Tip label for a percentage, e.g. 15.0 shows "15%" and 12.5 shows "12.5%". */
fun TextView.setPercent(amount: Double) {
    text = DecimalFormat("0.##").format(amount) + "%"
}

/** Tip label for a dollar amount: whole amounts show no cents ("$3"), others two decimals ("$2.50"). */
fun TextView.setDollar(amount: Double) {
    text = "$" + DecimalFormat(if (amount % 1.0 == 0.0) "0" else "0.00").format(amount)
}

/**
 * Shows [message] in a long snackbar on [view]. [bottomOffset] (px) lifts it, e.g. above a bottom
 * button. Nothing is shown when the view is null or the message empty.
 */
@JvmOverloads
fun showSnackbar(message: String?, view: View?, bottomOffset: Float = 0f) {
    makeSnackbar(message, view, bottomOffset)?.show()
}

/** [showSnackbar] on a red background. */
fun showErrorSnackbar(message: String?, view: View?) {
    val snackbar = makeSnackbar(message, view, 0f) ?: return
    snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, android.R.color.holo_red_dark))
    snackbar.show()
}

fun showMessage(message: String?, view: View?) = showSnackbar(message, view)

fun showError(message: String?, view: View?) = showErrorSnackbar(message, view)

private fun makeSnackbar(message: String?, view: View?, bottomOffset: Float): Snackbar? {
    if (view == null || message.isNullOrEmpty()) return null
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    if (bottomOffset > 0f) {
        // Re-setting the params makes the snackbar keep the new margin as its base margin.
        val params = snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.bottomMargin += bottomOffset.toInt()
            snackbar.view.layoutParams = params
        }
    }
    return snackbar
}
