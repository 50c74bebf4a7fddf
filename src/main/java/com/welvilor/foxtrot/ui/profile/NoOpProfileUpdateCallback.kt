/*
 * Observes a response but ignores the loading, success and unauthorized states, and only logs
 * errors through Timber; the logout flow attaches it to its request.
 */
package com.welvilor.foxtrot.ui.profile

import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.model.BaseResponse

class NoOpProfileUpdateCallback : ResourceObserver<BaseResponse>() {
    public override fun onLoading() {
    }

    public override fun onSuccess(data: BaseResponse?, message: String?) {
    }

    public override fun onUnauthorized() {
    }

    public override fun onError(error: ApiException) {
        timber.log.Timber.e(error)
    }
}
