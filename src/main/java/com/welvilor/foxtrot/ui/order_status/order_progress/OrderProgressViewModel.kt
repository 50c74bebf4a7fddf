/*
 * Gives the UI access to order progress loading by passing the JSON parameters straight to
 * OrderProgressRepository and returning its LiveData unchanged, with nothing cached between calls.
 */
package com.welvilor.foxtrot.ui.order_status.order_progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.SubmitFeedbackModel
import com.google.gson.JsonObject

class OrderProgressViewModel(private val repository: OrderProgressRepository) : ViewModel() {

	fun loadOrderProgress(inputParam: JsonObject): LiveData<Resource2<SubmitFeedbackModel>> =
		repository.fetchOrderProgress(inputParam)
}
