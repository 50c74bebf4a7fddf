package com.welvilor.foxtrot.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory

/** The cafe pickup screens' map pin: [resId] drawn at [width] x [height] pixels, as getResizedIcon does. */
fun resizedIcon(context: Context, @DrawableRes resId: Int, width: Int, height: Int): Icon {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    AppCompatResources.getDrawable(context, resId)?.let {
        it.setBounds(0, 0, width, height)
        it.draw(Canvas(bitmap))
    }
    return IconFactory.getInstance(context).fromBitmap(bitmap)
}
