package com.welvilor.foxtrot

import android.location.Address
import android.location.Geocoder
import com.welvilor.foxtrot.util.StateAbbreviations
import org.json.JSONArray
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The phone's geocoder for tests: Robolectric's finds nothing, a phone names the nearest address. This one answers
 * with the nearest entry of the Places stand-in's address file, as a device geocoder would (full state name).
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> {
        val text = DeviceGeocoder::class.java.getResource("/com/google/android/libraries/places/addresses.json")!!.readText()
        val all = JSONArray(text).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val e = all.minByOrNull { Math.hypot(it.getDouble("lat") - lat, it.getDouble("lng") - lon) }!!
        val (city, stateZip) = e.getString("secondary").split(", ")
        val (state, zip) = stateZip.split(" ")
        return listOf(Address(Locale.US).apply {
            latitude = e.getDouble("lat"); longitude = e.getDouble("lng")
            setAddressLine(0, e.getString("primary") + ", " + e.getString("secondary"))
            locality = city; adminArea = StateAbbreviations.find(state).stateName; postalCode = zip
        })
    }
}
