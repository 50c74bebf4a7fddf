/*
 * Builds the JSON request bodies for device registration, login and password reset, and hands each
 * one to the web service through a NetworkBoundResource whose asLiveData result is returned to the
 * caller. Each method creates a fresh anonymous resource, so calls share only the executors and
 * API instance given to the constructor. Each body is assembled inside createCall, so it is built
 * only when the resource invokes that method.
 */
package com.welvilor.foxtrot.ui.onboarding.login

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.NotificationDeviceModel
import com.google.gson.JsonObject

class LoginRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {

    fun registerDevice(
        osVersion: String,
        appVersion: String,
        buildNumber: Int,
        notificationToken: String
    ): LiveData<Resource2<NotificationDeviceModel>> {

      return object : NetworkBoundResource<NotificationDeviceModel>(appExecutors) {
        override fun createCall(): LiveData<ApiResponse<NotificationDeviceModel>> {
          val registerBody = JsonObject().apply {
            // The platform is fixed for every registration, while the other fields come from the
            // caller.
            this.addProperty("platform", "android")
            this.addProperty("os_version", osVersion)
            this.addProperty("app_version", appVersion)
            // addProperty with an Int writes a JSON number, so the build number is sent unquoted,
            // unlike the other string fields.
            this.addProperty("app_build_number", buildNumber)
            this.addProperty("notification_token", notificationToken)
          }

          return webServiceInterface.registerDevice(registerBody)
        }

      }.asLiveData()
    }

    fun login(email: String, password: String) : LiveData<Resource2<LoginResponse>> {
        return object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                // The credentials go out as plain email and password properties of the request
                // body.
                val loginBody = JsonObject().apply {
                    this.addProperty("email", email)
                    this.addProperty("password", password)
                }

                return webServiceInterface.login(loginBody)
            }

        }.asLiveData()
    }

    fun requestPasswordReset(email: String) : LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {
                // Despite its name, this body carries only the email address.
                val registerBody = JsonObject().apply {
                    addProperty("email", email)
                }

                return webServiceInterface.resetPassword(registerBody)
            }
        }.asLiveData()
    }

}
