/*
 * Forwards card requests to BillingRepository and returns their LiveData unchanged. It also holds
 * a nonce result stream: a caller posts a success or error through postNonceResult and later
 * resets it with clearNonceResult.
 */
package com.welvilor.foxtrot.ui.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braintreepayments.api.models.PaymentMethodNonce
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.api.Status
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.PaymentCardModel

/**
 * ViewModel for the billing screens.
 */
class BillingViewModel(private val repository: BillingRepository)
    : ViewModel() {

    private val mutableResultEvent = MutableLiveData<Any?>()
    val resultEvent: LiveData<Any?>
        get() = mutableResultEvent

    /**
     * Each call returns a new LiveData from createCardFromNonce, so observers must attach to the
     * returned object.
     */
    fun getPaymentNonce(nonce: String, userId: Int): LiveData<Resource2<PaymentCardModel>> {
        return repository.createCardFromNonce(nonce, userId)
    }

    private val mutableNonceResult = MutableLiveData<Resource2<PaymentMethodNonce>>()
    val nonceResult: LiveData<Resource2<PaymentMethodNonce>>
        get() = mutableNonceResult

    /**
     * Status depends only on error. Calling it with no arguments posts SUCCESS with null data. The
     * error's message becomes the message. Because this assigns value, it must run on the main
     * thread.
     */
    fun postNonceResult(nonce: PaymentMethodNonce? = null,
                        error: Exception? = null) {

        mutableNonceResult.value = Resource2(
            if (error == null)
                Status.SUCCESS
            else
                Status.ERROR,
            nonce,
            error?.message,
            null)
    }

    /**
     * Observers then receive null, not a Resource2, so they must handle null.
     */
    fun clearNonceResult() {
        mutableNonceResult.value = null
    }

    fun getPaymentCard(paymentCardToken: String, userId: Int): LiveData<Resource2<BaseResponse>> {
        return repository.getPaymentCard(paymentCardToken, userId)
    }

    /**
     * Forwards to the repository method of the same name, which sends setDefaultPayment.
     */
    fun deletePaymentCard(token: String, userId: Int): LiveData<Resource2<BaseResponse>> {
        return repository.deletePaymentCard(token, userId)
    }
}
