/*
 * Builds the product, cart and order requests sent through FoxtrotApi. Each method wraps one call
 * in a new anonymous NetworkBoundResource whose only override is createCall. It returns that
 * resource's result, a LiveData of Resource2, so callers observe the outcome rather than receive
 * it directly.
 */
package com.welvilor.foxtrot.ui.product

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.model.User
import com.google.gson.JsonObject

/**
 * appExecutors goes to every resource built here, and webService supplies every call.
 */
class ProductRepository(private val appExecutors: AppExecutors, private val webService: FoxtrotApi) {

    fun addToCart(cartId: String, userId: Int, storeId: Int, foxtrotId: Int, quantity: Int, removeSimilar: Boolean): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                // The JSON keys are filled straight from the arguments with no checks. For
                // example, quantity 2 becomes "quantity": 2, and removeSimilar becomes a JSON
                // boolean.
                val jsonObject = JsonObject()
                jsonObject.addProperty("cart_id", cartId)
                jsonObject.addProperty("user_id", userId)
                jsonObject.addProperty("store_id", storeId)
                jsonObject.addProperty("foxtrot_id", foxtrotId)
                jsonObject.addProperty("quantity", quantity)
                jsonObject.addProperty("remove_similar", removeSimilar)
                return webService.createCartV5(jsonObject)
            }
        }.result
    }

    fun getStoreGroups(categoryId: Int, storeId: Int): LiveData<Resource2<ProductGroupModel>> {
        return object : NetworkBoundResource<ProductGroupModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductGroupModel>> {
                val body = JsonObject()
                body.addProperty("storeId", storeId)
                body.addProperty("groups", 1)
                // The category and store are passed as arguments, along with a fixed third
                // argument of 1.
                return webService.getAisleGroups(categoryId, storeId, 1)
            }
        }.result
    }

    fun getProductDetails(productId: Int, storeId: Int): LiveData<Resource2<ProductModel>> {
        return object : NetworkBoundResource<ProductModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductModel>> {
                // The product id is the path, the store the query. The detail level is fixed to
                // "standard".
                return webService.getProductDetail(productId, storeId, "standard")
            }
        }.result
    }

    fun getOrderSummary(orderType: String, cartId: String, storeId: Int): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                // Only the order type and store go in the body. The cart id is passed to
                // updateOrderType as a separate argument.
                val body = JsonObject()
                body.addProperty("order_type", orderType)
                body.addProperty("store_id", storeId)
                return webService.updateOrderType(body, cartId)
            }
        }.result
    }

    fun getUserOrders(userId: Int, user: User): LiveData<Resource2<LoginResponse>> {
        return object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                // Forwards the user id and User object to updateUser. The response is typed as
                // LoginResponse.
                return webService.updateUser(userId, user)
            }
        }.result
    }
}
