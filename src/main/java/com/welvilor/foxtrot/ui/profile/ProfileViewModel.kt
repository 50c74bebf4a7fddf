/*
 * Exposes the profile form's values as MutableLiveData fields, filled once in init from the user
 * stored in AppPreferences, and passes member-based requests on to ProfileRepository, returning
 * its LiveData results unchanged. The alias getters let a binding reach the same field objects
 * under other names.
 */
package com.welvilor.foxtrot.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.util.AppPreferences

class ProfileViewModel(private val prefUtils:AppPreferences,private val profileRepository: ProfileRepository):ViewModel()  {

    val firstName=MutableLiveData<String>()
    val lastName=MutableLiveData<String>()
    val email=MutableLiveData<String>()
    val phone=MutableLiveData<String>()
    val birthDate=MutableLiveData<String>()
    val resultMessage=MutableLiveData<String>()
    val statusMessage=MutableLiveData<String>()
    val city=MutableLiveData<String>()
    val appVersion=MutableLiveData<String>()

    // The names the profile form's binding reads these fields by.
    val summary get() = firstName
    val title get() = lastName
    val region get() = city
    val name get() = email
    val subtitle get() = phone

    init {
        // A null stored user or a null property gives an empty string, so each text field starts
        // non-null.
        firstName.value=prefUtils.user?.firstName?:""
        lastName.value=prefUtils.user?.lastName?:""
        email.value=prefUtils.user?.primaryEmail?:""
        phone.value=prefUtils.user?.phone?:""
        // Every dash becomes a slash, and the order of the parts stays as stored.
        birthDate.value=prefUtils.user?.dateOfBirth?.replace("-","/") ?:""
        statusMessage.value=""
        resultMessage.value=""
        // Maps the user's preferred region id to its city name
        city.value=when(prefUtils.user?.preferredRegion){
            1->"Chicago"
            2->"Dallas"
            else -> "Washington D.C."
        }

        appVersion.value="Version 1.2.2 (10202)"
    }

    fun updateUser(memberId:Int,user: User):LiveData<Resource2<LoginResponse>>{
        return profileRepository.updateUser(memberId,user)
    }
    fun getProfile(memberId:Int): LiveData<Resource2<LoginResponse>> {
        // Sends the member id along with whatever statusMessage holds at the moment of the call,
        // read once and not observed.
        return profileRepository.changePassword(memberId,statusMessage.value)
    }

    fun getReferralDetails(memberId:Int):LiveData<Resource2<BaseResponse>>{
        return profileRepository.fetchProfile(memberId)
    }
}
