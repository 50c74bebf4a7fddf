/*
 * Wraps the order progress request in a NetworkBoundResource. Each fetchOrderProgress call builds
 * a new resource whose createCall sends the given JSON through submitHearAboutUs, then returns
 * that resource's result LiveData, so every call makes its own request.
 */
package com.welvilor.foxtrot.ui.order_status.order_progress

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.SubmitFeedbackModel
import com.google.gson.JsonObject

class OrderProgressRepository(private val appExecutors: AppExecutors, webServiceInterface: FoxtrotApi) {
	private val webService: FoxtrotApi = webServiceInterface

	fun fetchOrderProgress(inputParam: JsonObject): LiveData<Resource2<SubmitFeedbackModel>> =
		object : NetworkBoundResource<SubmitFeedbackModel>(appExecutors) {

			override fun createCall(): LiveData<ApiResponse<SubmitFeedbackModel>> =
				webService.submitHearAboutUs(inputParam)

		}.result
}
