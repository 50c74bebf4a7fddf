@file:JvmName("ViewBindings")

package com.welvilor.foxtrot.util

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.foxtrotco.android.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

@BindingAdapter("app:loadImage")
fun loadImage(view: ImageView, resId: Int?) {
    // Placeholder and error both use the light grey colour, so a failed load looks the same as one
    // still loading.
    val options = RequestOptions()
        .priority(Priority.HIGH)
        .error(R.color.bg_light_grey_perk)
        .placeholder(R.color.bg_light_grey_perk)

    Glide.with(view.context)
        .load(resId)
        .apply(options)
        .into(view)

}

@BindingAdapter("app:loadImageUrl")
fun loadImageUrl(view: ImageView, url: String?) {
    val options = RequestOptions()
            .priority(Priority.HIGH)
            .error(R.color.bg_light_grey_perk)
            .placeholder(R.color.bg_light_grey_perk)

    Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)

}

@BindingAdapter("app:loadImageWithOptions")
fun loadImageWithOptions(view: ImageView, url: String?) {
    val options = RequestOptions()
            .priority(Priority.HIGH)
            .error(R.color.bg_light_grey_perk)
            .placeholder(R.color.bg_light_grey_perk)
            .circleCrop()

    Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)


}

@BindingAdapter("app:setPrice")
fun setPrice(textView: TextView, price: Double) {
    // Always two decimals with no grouping, so 3.5 shows as "$3.50" and 1234.5 as "$1234.50"; the
    // decimal mark follows the default locale.
    val format = DecimalFormat("0.00")
    val dollarFormatted = "$" + format.format(price)
    textView.setText(dollarFormatted)
}

@BindingAdapter("app:setPriceFromString")
fun setPriceFromString(textView: TextView, amount: String) {
    val format = DecimalFormat("0.00")
    val dollarFormatted = "$" + format.format(amount.toDouble())
    textView.setText(dollarFormatted)
}

@BindingAdapter("app:setDate")
fun setDate(textView: TextView, dateStr: String) {
    // Input is yy/MM/dd and output MM/dd/yyyy; if parsing fails, the text view keeps whatever it
    // already showed.
    val apiFormat = SimpleDateFormat("yy/MM/dd", Locale.getDefault())
    val perkFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    try {
        val date = apiFormat.parse(dateStr)!!
        textView.setText(perkFormat.format(date))
    } catch (e: Exception) {

    }
}

@BindingAdapter("app:setVisibleIf")
fun setVisibleIf(view: View, condition: Boolean?) {
    // Null counts as false, so the view is GONE unless the condition is exactly true.
    if (condition == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("app:negativePrice")
fun setNegativePrice(textView: TextView, price: Double) {
    val format = DecimalFormat("0.00")
    // The minus is prefixed rather than computed, so pass a positive amount: 2.5 shows as
    // "-$2.50", but -2.5 would show as "-$-2.50".
    val dollarFormatted = "-$" + format.format(price)
    textView.setText(dollarFormatted)
}

@BindingAdapter("app:strikeThrough")
fun TextView.setStrikeThroughEnabled(isEnabled: Boolean) {
    // Only the strike-through bit changes, and any other paint flags stay as they are.
    paintFlags = if (isEnabled) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
