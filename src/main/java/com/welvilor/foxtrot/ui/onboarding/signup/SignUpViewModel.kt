/*
 * A thin view model for sign-up that passes geocoding, address lookup, sign-up and user updates
 * straight to SignUpRepository and returns the repository's LiveData unchanged, so each call
 * starts its own request.
 */
package com.welvilor.foxtrot.ui.onboarding.signup

import android.app.Application
import android.location.Address
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.api.Resource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.User
import com.google.android.gms.maps.model.LatLng

class SignUpViewModel(
  private val signUpRepository: SignUpRepository,
  application: Application
) : AndroidViewModel(application) {

  val statusMessage = MutableLiveData<String>()
  /**
   * Seeds the message with an empty string so that a first observer receives a value instead of
   * nothing.
   */
  init {
    statusMessage.value = ""
  }

  fun geocodeLatLng(latLng: LatLng): LiveData<Resource<Address>> {
    // The application object is passed as the context that the repository's reverse geocoding
    // needs.
    return signUpRepository.reverseGeocode(getApplication(), latLng)
  }

  fun signUp(email: String, password: String): LiveData<Resource2<LoginResponse>> {
    return signUpRepository.signUp(email, password)
  }

  fun lookupAddress(address: String): LiveData<Resource2<AddressMapping>> {
    return signUpRepository.geocodeAddress(address)
  }

  fun updateUser(user: User, id: Int): LiveData<Resource2<LoginResponse>> {
    return signUpRepository.updateUser(user, id)
  }
}
