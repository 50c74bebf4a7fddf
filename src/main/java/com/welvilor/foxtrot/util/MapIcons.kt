package com.welvilor.foxtrot.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory

/** A map marker icon drawn from [drawableRes] at [width] x [height] pixels. */
fun getResizedIcon(context: Context, @DrawableRes drawableRes: Int, width: Int, height: Int): Icon {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    ContextCompat.getDrawable(context, drawableRes)?.let { drawable ->
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
    }
    return IconFactory.getInstance(context).fromBitmap(bitmap)
}
