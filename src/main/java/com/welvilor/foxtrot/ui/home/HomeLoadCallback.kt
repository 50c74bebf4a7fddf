/*
 * Resource observer for BaseResponse calls that only logs errors with Timber; success,
 * unauthorized and loading states do nothing.
 */
package com.welvilor.foxtrot.ui.home

import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.model.BaseResponse
import timber.log.Timber

internal class HomeLoadCallback : ResourceObserver<BaseResponse>() {
    override fun onSuccess(body: BaseResponse?, message: String?) {}

    override fun onError(error: ApiException) {
       Timber.e(error)
    }

    override fun onUnauthorized() {}

    override fun onLoading() {}

}
