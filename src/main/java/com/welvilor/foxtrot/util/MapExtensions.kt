/*
 * Builds map markers and directions intents. getResizedIcon draws a drawable into a new ARGB
 * bitmap of the requested size and hands it to the map SDK's icon factory. openGoogleMap builds a
 * maps directions URL from a coordinate and an optional label. The two functions at the end only
 * forward calls, under their own JVM names so they don't clash with the other top-level functions
 * of the same names.
 */
package com.welvilor.foxtrot.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.geometry.LatLng

/** A map marker icon drawn from [resId] at [width] x [height] pixels. */
fun getResizedIcon(context: Context, @DrawableRes resId: Int, width: Int, height: Int): Icon {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // If the drawable can't be resolved, nothing is drawn and a transparent icon of the same size
    // is still returned.
    AppCompatResources.getDrawable(context, resId)?.let {
        it.setBounds(0, 0, width, height)
        it.draw(Canvas(bitmap))
    }
    return IconFactory.getInstance(context).fromBitmap(bitmap)
}

/** Opens directions to [latLng] (labelled [address]) in a maps app. */
fun Context.openGoogleMap(latLng: LatLng, address: String?) {
    // For example, 41.9, -87.6 with "Main St" gives "41.9,-87.6(Main%20St)". A null address leaves
    // only the coordinates.
    val destination = "${latLng.latitude},${latLng.longitude}" + (address?.let { "(" + Uri.encode(it) + ")" } ?: "")
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?daddr=$destination")))
}

@JvmName("openGoogleMapFor")
fun openGoogleMap(context: Context, latLng: LatLng, address: String?) = context.openGoogleMap(latLng, address)

@JvmName("openDialPadHere")
fun Context.openDialPad(phoneNumber: String) = openDialPad(this, phoneNumber)
