/*
 * Turns home-screen requests into LiveData streams. Each method builds a new anonymous
 * NetworkBoundResource whose createCall makes one FoxtrotApi call, and returns what getResult
 * exposes. addToCart sends its arguments as a JSON body, while getExplore passes only the explore
 * id.
 */
package com.welvilor.foxtrot.ui.home.detail

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.google.gson.JsonObject

class HomeRepository(private val appExecutors: AppExecutors, private val webServiceInterface: FoxtrotApi) {

    /**
     * The body uses snake_case keys: cart_id, user_id, store_id, foxtrot_id, quantity and
     * remove_similar, with removeSimilar sent as a JSON boolean.
     */
    fun addToCart(cartId: String, userId: Int, storeId: Int, foxtrotId: Int, quantity: Int, removeSimilar: Boolean): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                val jsonObj = JsonObject()
                jsonObj.addProperty("cart_id", cartId)
                jsonObj.addProperty("user_id", userId)
                jsonObj.addProperty("store_id", storeId)
                jsonObj.addProperty("foxtrot_id", foxtrotId)
                jsonObj.addProperty("quantity", quantity)
                jsonObj.addProperty("remove_similar", removeSimilar)
                return webServiceInterface.createCartV5(jsonObj)
            }
        }.getResult()
    }

    /**
     * Builds a new resource per call, so two calls give two separate LiveData objects.
     */
    fun getExplore(exploreId: Int): LiveData<Resource2<HomeResponse>> {
        return object : NetworkBoundResource<HomeResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<HomeResponse>> {
                return webServiceInterface.getExplore(exploreId)
            }
        }.getResult()
    }
}
