/*
 * Wraps each shop-related FoxtrotApi call in an anonymous NetworkBoundResource and returns that
 * resource's result LiveData of Resource2. Every method builds a new resource on each call, so
 * nothing is cached or shared between calls in this class. The only state is the executors and API
 * client passed to the constructor. Each method overrides only createCall, so the base class
 * handles every response the same way.
 */
package com.welvilor.foxtrot.ui.home.shop

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.GiftCard
import com.welvilor.foxtrot.model.OrderSubmitResponse
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.ShopCategoryDetail
import com.welvilor.foxtrot.model.ShopOtherWayModel
import com.welvilor.foxtrot.model.ShopSearch
import com.google.gson.JsonObject

class ShopRepository (private val appExecutors: AppExecutors,
                      private val webServiceInterface: FoxtrotApi){

    /**
     * Requests one page of a category's products for a store; the page number is passed through
     * exactly as given.
     */
    fun fetchProducts(storeId: Int, categoryId: Int, page: Int): LiveData<Resource2<ShopCategoryDetail>> {
        return object : NetworkBoundResource<ShopCategoryDetail> (appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShopCategoryDetail>> {
                return webServiceInterface.getCategory(storeId, categoryId, page)
            }
        }.result
    }

    /**
     * Loads a single aisle by its id.
     */
    fun fetchProductGroups(groupId: Int): LiveData<Resource2<ProductGroupModel>> {
        return object : NetworkBoundResource<ProductGroupModel> (appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductGroupModel>> {
                return webServiceInterface.getAisle(groupId)
            }
        }.result
    }

    /**
     * The request sent takes regionId, storeId and a fixed third argument of 1.
     */
    fun fetchStoreProductGroups(regionId: Int, storeId: Int): LiveData<Resource2<ProductGroupModel>> {
        return object : NetworkBoundResource<ProductGroupModel> (appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductGroupModel>> {
                val params = JsonObject().apply {
                    addProperty("storeId", storeId)
                    addProperty("groups", 1)
                }
                return webServiceInterface.getAisleGroups(regionId, storeId, 1)
            }
        }.result
    }

    fun fetchCategories(storeId: Int): LiveData<Resource2<ShopCategories>> {
        return object: NetworkBoundResource<ShopCategories>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShopCategories>> {
                // The category type argument is always "standard", whatever the store.
                return webServiceInterface.getCategories(storeId,"standard")
            }
        }.result
    }

    fun fetchOtherWays(): LiveData<Resource2<ShopOtherWayModel>> {
        return object: NetworkBoundResource<ShopOtherWayModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShopOtherWayModel>> {
                // Needs no store, region or user input.
                return webServiceInterface.getOtherWaysToShop()
            }
        }.result
    }

    fun purchaseGiftCard(giftCard: GiftCard): LiveData<Resource2<OrderSubmitResponse>> {
        return object : NetworkBoundResource<OrderSubmitResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<OrderSubmitResponse>> {
                // Copies the eight GiftCard fields into a JSON body. Gson stores a null field as
                // JSON null, so every key appears even when its value is missing.
                val params = JsonObject().apply {
                    addProperty("senderName", giftCard.senderName)
                    addProperty("recipientName", giftCard.recipientName)
                    addProperty("cardStyle", giftCard.cardStyle)
                    addProperty("value", giftCard.value)
                    addProperty("paymentToken", giftCard.paymentToken)
                    addProperty("cardMessage", giftCard.cardMessage)
                    addProperty("deviceType", giftCard.deviceType)
                    addProperty("recipientEmail", giftCard.recipientEmail)
                }
                return webServiceInterface.createDigitalGiftCard(params)
            }
        }.result
    }

    fun searchProducts(queryString: String, storeId: Int): LiveData<Resource2<ShopSearch>> {
        return object: NetworkBoundResource<ShopSearch>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShopSearch>> {
                // The query string is passed on unchanged; empty or blank queries are not filtered
                // here.
                return webServiceInterface.search(queryString, storeId)
            }
        }.result
    }
}
