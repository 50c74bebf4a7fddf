/*
 * Wraps each profile web call in a NetworkBoundResource and returns its result LiveData, so
 * callers observe a Resource2 rather than the raw ApiResponse. Each method supplies only
 * createCall; when the call runs and how its states are emitted is up to NetworkBoundResource.
 */
package com.welvilor.foxtrot.ui.profile

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.User
import com.google.gson.JsonObject

class ProfileRepository(private val appExecutors: AppExecutors,
                        private val webServiceInterface: FoxtrotApi) {

    fun fetchProfile(userId: Int): LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {
                // The request made here is removeDevice, called with the id passed in.
                return webServiceInterface.removeDevice(userId)
            }
        }.result
    }

    fun updateUser(userId: Int,
                   user: User): LiveData<Resource2<LoginResponse>> {
        return object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                return webServiceInterface.updateUser(userId, user)
            }
        }.result
    }

    fun changePassword(userId: Int, password: String?): LiveData<Resource2<LoginResponse>> {
        return object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                // The body is a one-field JSON object; Gson stores a null password as a JSON null
                // rather than leaving the property out.
                val jsonObject = JsonObject()
                jsonObject.addProperty("password",password)
                return webServiceInterface.patchUser(userId,jsonObject)
            }

        }.result
    }
}
