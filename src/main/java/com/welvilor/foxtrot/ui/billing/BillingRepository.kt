/*
 * Wraps three card-related API calls, each in its own NetworkBoundResource, and hands back that
 * resource's LiveData of Resource2. Each call builds a new resource whose createCall supplies the
 * request. Request bodies, where needed, are built as single-field JSON objects.
 */
package com.welvilor.foxtrot.ui.billing

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.PaymentCardModel
import com.google.gson.JsonObject

/**
 * Repository for the payment card requests.
 */
class BillingRepository(private val appExecutors: AppExecutors,
                        private val webServiceInterface: FoxtrotApi) {


    /**
     * Sends the API's deletePayment request for this user and token, with no body.
     */
    fun getPaymentCard(paymentCardToken: String, userId: Int): LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            /**
             * createCall is the only override, so the request shape is all that differs between
             * the three methods.
             */
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {

                return webServiceInterface.deletePayment(userId, paymentCardToken)
            }
        }.result
    }

    /**
     * Sends the API's setDefaultPayment request with a body of {"token": token}.
     */
    fun deletePaymentCard(token: String, userId: Int): LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {

                val body = JsonObject()
                body.addProperty("token", token)

                return webServiceInterface.setDefaultPayment(userId, body)
            }
        }.result
    }

    /**
     * Sends addPayment with {"nonce": nonce}. The result carries the PaymentCardModel the API
     * returns.
     */
    fun createCardFromNonce(nonce: String, userId: Int): LiveData<Resource2<PaymentCardModel>> {
        return object : NetworkBoundResource<PaymentCardModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<PaymentCardModel>> {

                val body = JsonObject()
                body.addProperty("nonce", nonce)

                return webServiceInterface.addPayment(userId, body)
            }
        }.result
    }
}
