/*
 * Supplies the sign-up screens with data, each result delivered as LiveData for the caller to
 * observe. Reverse geocoding runs on the disk executor through the platform Geocoder and posts a
 * single Resource. Registration, store-mapping lookup and user update are each wrapped in a
 * NetworkBoundResource whose createCall issues the request on the injected API.
 */
package com.welvilor.foxtrot.ui.onboarding.signup

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.User
import com.foxtrotco.android.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import java.io.IOException

class SignUpRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {

    fun reverseGeocode(context: Context, latLng: LatLng): LiveData<Resource<Address>> {
        // The default lazy delegate is synchronized, so the worker thread and the return statement
        // share one instance.
        val liveData by lazy { MutableLiveData<Resource<Address>>() }

        appExecutors.diskIO.execute {
            try {
                val geocoder = Geocoder(context)
                // Only one result is requested; an empty list makes [0] throw
                // IndexOutOfBoundsException, caught below.
                val address = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1
                )[0]

                // postValue is used because this runs off the main thread, where setValue is not
                // allowed.
                liveData.postValue(Resource.success(address))
            } catch (e: IOException) {
                // IOException signals the network or geocoding service being unavailable, so the
                // message asks the user to check the connection.
                liveData.postValue(
                    Resource.error(context.getString(R.string.error_setting_address_check_connection), e)
                )
            } catch (e: IllegalArgumentException) {
                // Geocoder throws this for a latitude outside -90..90 or a longitude outside
                // -180..180.
                liveData.postValue(
                    Resource.error(context.getString(R.string.error_setting_address), e)
                )
            } catch (e: IndexOutOfBoundsException) {
                // No address was found for this location.
                liveData.postValue(
                    Resource.error(context.getString(R.string.error_setting_address), e)
                )
            }
        }

        return liveData
    }

    fun signUp(email: String, password: String): LiveData<Resource2<LoginResponse>> =
        object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                val json = JsonObject().apply {
                    addProperty("email", email)
                    addProperty("password", password)
                    // The platform is fixed, so every account made here is tagged android.
                    addProperty("signup_platform", "android")
                }
                return webServiceInterface.registerUser(json)
            }
        }.asLiveData()

    fun geocodeAddress(address: String): LiveData<Resource2<AddressMapping>> =
        object : NetworkBoundResource<AddressMapping>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressMapping>> {
                return webServiceInterface.getStoreMapping(address)
            }
        }.asLiveData()

    fun updateUser(user: User, userId: Int): LiveData<Resource2<LoginResponse>> =
        object : NetworkBoundResource<LoginResponse>(appExecutors) {
            // The user ID goes as its own argument beside the User body.
            override fun createCall() = webServiceInterface.updateUser(userId, user)
        }.asLiveData()
}
