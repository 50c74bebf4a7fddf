/*
 * Reverse-geocodes one coordinate with the platform Geocoder and posts a single Resource to the
 * shared lazy LiveData: the first address on success, or an error built from a string resource. It
 * reports only through postValue, which works off the main thread, as when AddressRepository runs
 * it on diskIO.
 */
package com.welvilor.foxtrot.ui.address

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.api.Resource
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import java.io.IOException

internal class GeocodeTask internal constructor(
    private val context: Context, private val latLng: LatLng,
    private val liveData: Lazy<MutableLiveData<Resource<Address>>>
) : Runnable {
    override fun run() {
        try {
            val geocoder = Geocoder(context)
            // No result for the location is reported like an invalid location
            val address = geocoder.getFromLocation(
                latLng.latitude, latLng.longitude, 1
            )?.firstOrNull() ?: throw IllegalArgumentException("No address found")
            liveData.value.postValue(com.welvilor.foxtrot.api.Resource.success(address))

        } catch (e: IOException) {
            // An IOException, such as an unavailable network, gets the check-connection message.
            liveData.value.postValue(com.welvilor.foxtrot.api.Resource.error(context.getString(R.string.error_setting_address_check_connection), e))
        } catch (e: IllegalArgumentException) {
            // Also reached when Geocoder rejects an out-of-range latitude or longitude; other
            // exceptions are not caught here.
            liveData.value.postValue(com.welvilor.foxtrot.api.Resource.error(context.getString(R.string.error_setting_address), e))
        }

    }

}
