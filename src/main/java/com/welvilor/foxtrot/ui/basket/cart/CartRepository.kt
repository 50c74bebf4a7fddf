package com.welvilor.foxtrot.ui.basket.cart

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.User
import com.google.gson.JsonObject

class CartRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {
    
    /**
     * This method triggers a REST API call that adds an item to the cart
     * by injecting cart id, user id, store id, foxtrot id, quantity and note
     */
    fun addToCart(
        cartId: String,
        userId: Int,
        storeId: Int,
        foxtrotId: Int,
        quantity: Int,
        removeSimilar: Boolean,
        message: String

    ): LiveData<Resource2<ModularCartModel>> {


        // Only createCall is overridden. The request body is built inside it from the captured
        // arguments.
        return object : NetworkBoundResource<ModularCartModel>(
            appExecutors
        ) {

            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                //inject store and fox_trot_id and create call

                val requestObject = JsonObject()
                requestObject.addProperty("cart_id", cartId)
                requestObject.addProperty("user_id", userId)
                requestObject.addProperty("store_id", storeId)
                requestObject.addProperty("foxtrot_id", foxtrotId)
                requestObject.addProperty("quantity", quantity)
                // Sent as a JSON boolean, not as text.
                requestObject.addProperty("remove_similar", removeSimilar)

                val obj = JsonObject()
                obj.addProperty("note", message)
                // The note is nested one level down. For example, a message of "no ice" gives
                // "meta_data": {"note": "no ice"}.
                requestObject.add("meta_data", obj)



                return webServiceInterface.createCartV5(
                    requestObject
                )
            }
        }.getResult()
    }


    /**
     * This method triggers a REST API call that applies a promo code
     * by injecting cart id and promo code
     */
    fun applyPromoCode(
        promoCode: String,
        cartId: String
    ): LiveData<Resource2<ModularCartModel>> {


        return object : NetworkBoundResource<ModularCartModel>(
            appExecutors
        ) {

            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                val requestObject = JsonObject()
                requestObject.addProperty("cart_id", cartId)
                requestObject.addProperty("code", promoCode)

                return webServiceInterface
                    .attachPromoCode(
                        requestObject
                    )
            }
        }.getResult()
    }


    /**
     * This method triggers a REST API call that updates a cart item
     * by injecting cart id, user id, foxtrot id and quantity
     */
    fun updateCartItem(
        cartId: String,
        foxtrotId: Int,
        quantity: Int,
        userId: Int,

        ): LiveData<Resource2<ModularCartModel>> {


        return object : NetworkBoundResource<ModularCartModel>(
            appExecutors
        ) {

            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                //inject fox_trot_id and quantity and create call

                val requestObject = JsonObject()
                // Same fields as addToCart, minus store_id, remove_similar and meta_data, and sent
                // to replaceCart instead.
                requestObject.addProperty("cart_id", cartId)
                requestObject.addProperty("user_id", userId)
                requestObject.addProperty("foxtrot_id", foxtrotId)
                requestObject.addProperty("quantity", quantity)


                return webServiceInterface
                    .updateCartV5(
                        requestObject
                    )
            }
        }.getResult()
    }


    /**
     * This method triggers a REST API call that fetches the cart
     * by injecting cart id
     */
    fun getCart(
        cartId: String
    ): LiveData<Resource2<ModularCartModel>> {


        return object : NetworkBoundResource<ModularCartModel>(
            appExecutors
        ) {

            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                val obj = JsonObject()
                // The cart id travels in a JSON body, not as a bare argument like the user id in
                // fetchCartItem.
                obj.addProperty("cart_id", cartId)

                return webServiceInterface.getCart(cartId)
            }
        }.getResult()
    }


    /**
     * This method triggers a REST API call that fetches the cart of the given user
     */
    fun fetchCartItem(
        userId: Int
    ): LiveData<Resource2<ModularCartModel>> {

        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {

                return webServiceInterface.getUserCart(userId)
            }
        }.getResult()
    }


    /**
     * This method fetches the product groups of the given store
     */
    fun fetchStoreDetails(storeId: Int): LiveData<Resource2<ProductGroupModel>> {

        return object : NetworkBoundResource<ProductGroupModel>(appExecutors) {

            public override fun createCall(): LiveData<ApiResponse<ProductGroupModel>> {


                // Goes by getAisleNotecards for storeId and yields a ProductGroupModel.
                return webServiceInterface.getAisleNotecards(storeId)
            }
        }.getResult()
    }

    /**
     * method for getting reward items from server
     */
    fun fetchOrderStatus(id: Int): LiveData<Resource2<RewardsModel>> {
        return object : NetworkBoundResource<RewardsModel>(appExecutors) {
            public override fun createCall(): LiveData<ApiResponse<RewardsModel>> {
                // Calls getRewards with id, so the result is a RewardsModel.
                return webServiceInterface.getRewards(
                    id
                )
            }
        }.getResult()
    }


    /**
     * This method update order type based on cart
     */
    fun updateOrderType(
        orderType: String,
        cartId: String,
        storeId: Int
    ): LiveData<Resource2<ModularCartModel>> {

        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                val body = JsonObject()
                body.addProperty("order_type", orderType)
                body.addProperty("store_id", storeId)
                // cartId is not in the body. It is passed to the call separately, while the body
                // carries order_type and store_id.
                return webServiceInterface.updateOrderType(
                    body,
                    cartId
                )
            }
        }.getResult()
    }


    /**
     * This method changes the gift status of the cart
     */
    fun setGiftStatus(cartId: String, isGift: Boolean):
            LiveData<Resource2<ModularCartModel>> {
        //update gift status

        val body = JsonObject()
        // The body is built once per setGiftStatus call, outside createCall. Every createCall of
        // this resource therefore sends this same object.
        body.addProperty("is_gift", isGift)


        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            public override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                return webServiceInterface.setCartGiftStatus(
                    cartId,
                    body
                )
            }
        }.getResult()
    }

    /**
     * Sends user to updateUser for userId. The result is a LoginResponse, not a cart.
     */
    /** Pickup stores of a region (GET v5/retail-stores). */
    fun getStores(regionId: Int): LiveData<Resource2<StoresModel>> {
        return object : NetworkBoundResource<StoresModel>(appExecutors) {
            public override fun createCall(): LiveData<ApiResponse<StoresModel>> {
                return webServiceInterface.getRetailStores(regionId)
            }
        }.getResult()
    }

    fun fetchUserCartData(userId:Int,user:User):LiveData<Resource2<LoginResponse>>{
        return object : NetworkBoundResource<LoginResponse>(appExecutors){
            override fun createCall(): LiveData<ApiResponse<LoginResponse>>? {
             return webServiceInterface.updateUser(userId,user)
            }


        }.getResult()
    }
}
