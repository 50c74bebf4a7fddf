/*
 * Wraps three API calls, the offer list, one offer's gallery and a customer's rewards, each in its
 * own NetworkBoundResource built on the shared executors. Every method returns that resource's
 * result LiveData, which callers observe for a Resource2 around the response.
 */
package com.welvilor.foxtrot.ui.home.perks

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.model.RewardsModel

class PerksRepository (
        private val appExecutors: AppExecutors,
        private val webServiceInterface: FoxtrotApi) {

    fun fetchPerks(offset: Int, limit: Int): LiveData<Resource2<OffersModel>> {
        // Each call builds a new resource object that supplies only createCall, so
        // NetworkBoundResource decides how the request runs and how its result is wrapped.
        return object : NetworkBoundResource<OffersModel>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<OffersModel>> {
                return webServiceInterface.getOffers(offset, limit)
            }

        }.result
    }

    /**
     * The offer id, offset and limit are passed unchanged to getOffer.
     */
    fun fetchPerkGallery(offerId: Int, offset: Int, limit: Int): LiveData<Resource2<OfferItemModel>> {
        return object : NetworkBoundResource<OfferItemModel>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<OfferItemModel>> {
                return webServiceInterface.getOffer(offerId, offset, limit)
            }

        }.result
    }

    /**
     * This follows the same pattern, keyed only by the customer id.
     */
    fun fetchRewards(customerId: Int): LiveData<Resource2<RewardsModel>> {
        return object : NetworkBoundResource<RewardsModel>(appExecutors) {

            override fun createCall(): LiveData<ApiResponse<RewardsModel>> {
                return webServiceInterface.getRewards(customerId)
            }

        }.result
    }

}
