package com.welvilor.foxtrot.util

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.util.Patterns
import java.util.Locale

/** Opens the dialer with [phoneNumber] filled in; the user still has to place the call. */
fun openDialPad(context: Context, phoneNumber: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** Straight-line distance between two points, e.g. "2.4 mi". */
fun distanceInMiles(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): String {
    val meters = FloatArray(1)
    Location.distanceBetween(fromLat, fromLng, toLat, toLng, meters)
    return String.format(Locale.US, "%.1f mi", meters[0] / METERS_PER_MILE)
}

private const val METERS_PER_MILE = 1609.344f
