/*
 * Wraps cafe pickup endpoints of FoxtrotApi in LiveData streams. Every public method builds an
 * anonymous NetworkBoundResource on the shared AppExecutors, overrides only createCall, and
 * returns that resource's getResult(). Callers therefore receive LiveData<Resource2<T>> rather
 * than raw ApiResponse values. The class keeps no state of its own beyond the two injected
 * dependencies. Request bodies are built as Gson JsonObject and JsonArray values inside
 * createCall, so the captured parameters are read when createCall runs, not when the public method
 * returns.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.AisleModel
import com.welvilor.foxtrot.model.CafePickupAislesModel
import com.welvilor.foxtrot.model.CafePickupAllItemsModel
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel
import com.welvilor.foxtrot.model.CafePickupOrderSubmitResponseModel
import com.welvilor.foxtrot.model.CafePickupPriceCheckModel
import com.welvilor.foxtrot.model.CafePickupTimeEstimateModel
import com.welvilor.foxtrot.model.CafeStoreAvailableModel
import com.welvilor.foxtrot.model.ModularCartDetachModel
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.TipModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CafePickupRepository {
    /**
     * Passed to every NetworkBoundResource created below; this class never uses it directly.
     */
    private val appExecutors: AppExecutors
    /**
     * The only source of network calls here; each createCall delegates to exactly one of its
     * methods.
     */
    private val webService: FoxtrotApi

    /**
     * Both dependencies are stored as given and never reassigned, so every resource built by this
     * instance shares the same executors and API object.
     */
    constructor(appExecutors: AppExecutors, webServiceInterface: FoxtrotApi) {
        this.appExecutors = appExecutors
        this.webService = webServiceInterface
    }

    // Cafe order history
    fun getStoreDetails(customerId: Int): LiveData<Resource2<CafePickupOrderHistoryModel>> {
        return object : NetworkBoundResource<CafePickupOrderHistoryModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupOrderHistoryModel>>? {
                // Only customerId varies; the 1, "cafe" and 25 arguments are fixed for every
                // caller, and this call passes "cafe" where the catalogue calls below pass
                // "cafe_pickup".
                return webService.getOrderHistory(1, customerId, "cafe", 25)
            }
        }.getResult()
    }

    // Pickup store Info (specific store information)
    fun getStoreInfo(storeID: Int): LiveData<Resource2<CafeStoreAvailableModel>> {
        return object : NetworkBoundResource<CafeStoreAvailableModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafeStoreAvailableModel>>? {
                // The result comes from getStoreStatus for storeID and is typed as
                // CafeStoreAvailableModel.
                return webService.getStoreStatus(storeID)
            }
        }.getResult()
    }

    // Rewards
    fun getRewards(id: Int): LiveData<Resource2<RewardsModel>> {
        return object : NetworkBoundResource<RewardsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RewardsModel>>? {
                return webService.getRewards(id)
            }
        }.getResult()
    }

    // Pickup time estimate
    fun getStoreHours(storeId: Int): LiveData<Resource2<CafePickupTimeEstimateModel>> {
        return object : NetworkBoundResource<CafePickupTimeEstimateModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupTimeEstimateModel>>? {
                // The estimate comes from getPickupEstimate for storeId and is typed as
                // CafePickupTimeEstimateModel.
                return webService.getPickupEstimate(storeId)
            }
        }.getResult()
    }

    // Pickup store categories
    fun getStoreDeals(storeId: Int): LiveData<Resource2<ShopCategories>> {
        return object : NetworkBoundResource<ShopCategories>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShopCategories>>? {
                // Categories are requested with the "cafe_pickup" context string, the same value
                // passed by the product, navigation, aisle and category-item calls below.
                return webService.getCategories(storeId, "cafe_pickup")
            }
        }.getResult()
    }

    // Create pickup cart
    fun createPickupCart(storeId: Int): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                // Only store_id depends on input, e.g. createPickupCart(12) sends
                // {"store_id":12,"order_type":"pickup","cart_type":"cafe","on_conflict":"delete"}.
                val cart = JsonObject()
                cart.addProperty("store_id", storeId)
                cart.addProperty("order_type", "pickup")
                cart.addProperty("cart_type", "cafe")
                cart.addProperty("on_conflict", "delete")
                return webService.createCart(cart)
            }
        }.getResult()
    }

    // Detach promo code from cart
    fun getCartSummary(cartId: String): LiveData<Resource2<ModularCartDetachModel>> {
        return object : NetworkBoundResource<ModularCartDetachModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartDetachModel>>? {
                // The body holds only cart_id, and the response is parsed as
                // ModularCartDetachModel, not the ModularCartModel returned by the other cart
                // calls.
                val payload = JsonObject()
                payload.addProperty("cart_id", cartId)
                return webService.detachPromoCodeResult(payload)
            }
        }.getResult()
    }

    // Apply Promo Code To Cart Items
    fun applyPromoCode(cartId: String, promoCode: String): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                // Both strings are sent unaltered, with no trimming or case change, e.g.
                // applyPromoCode("abc", "SAVE") sends {"cart_id":"abc","code":"SAVE"}.
                val cart = JsonObject()
                cart.addProperty("cart_id", cartId)
                cart.addProperty("code", promoCode)
                return webService.attachPromoCodeToCart(cart)
            }
        }.getResult()
    }

    // get pickup cart
    fun getCart(cartId: String): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                // cartId is passed to webService.getCart exactly as given, with no request body.
                return webService.getCart(cartId)
            }
        }.getResult()
    }

    // Pickup product details
    fun getPickupStores(productId: Int, storeId: Int): LiveData<Resource2<ProductModel>> {
        return object : NetworkBoundResource<ProductModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductModel>>? {
                // productId and storeId are passed in that order, followed by the fixed
                // "cafe_pickup" context.
                return webService.getProductDetail(productId, storeId, "cafe_pickup")
            }
        }.getResult()
    }

    // Pickup category navigation
    fun getMenuItems(storeId: Int, categoryId: Int): LiveData<Resource2<CafePickupAislesModel>> {
        return object : NetworkBoundResource<CafePickupAislesModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupAislesModel>>? {
                return webService.getCategoryNav(storeId, categoryId, "cafe_pickup")
            }
        }.getResult()
    }

    // Pickup aisle items
    fun getPickupTimes(storeId: Int, categoryId: Int, aisleId: Int): LiveData<Resource2<AisleModel>> {
        return object : NetworkBoundResource<AisleModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AisleModel>>? {
                // The three ids go out in the order storeId, categoryId, aisleId, ahead of the
                // context string.
                return webService.getAisleItems(storeId, categoryId, aisleId, "cafe_pickup")
            }
        }.getResult()
    }

    // Pickup category items
    fun getPickupAvailability(storeId: Int, categoryId: Int, aisleId: Int, offset: Int): LiveData<Resource2<CafePickupAllItemsModel>> {
        return object : NetworkBoundResource<CafePickupAllItemsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupAllItemsModel>>? {
                // offset follows aisleId and is passed unchanged; nothing here bounds it or checks
                // its sign.
                return webService.getCategoryItems(storeId, categoryId, aisleId, offset, "cafe_pickup")
            }
        }.getResult()
    }

    // Cart tip options
    fun getCheckoutInfo(cartId: String): LiveData<Resource2<TipModel>> {
        return object : NetworkBoundResource<TipModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<TipModel>>? {
                // Tip options for cartId are read through getCartTipOptions.
                return webService.getCartTipOptions(cartId)
            }
        }.getResult()
    }

    // Add item to cart
    fun addItemToCart(cartId: String, itemId: Int, modifiers: List<Int>): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                val cartItem = JsonObject()
                // Copies modifiers into a JsonArray in list order, keeping duplicates; an empty
                // list still sends an empty "modifiers" array.
                val additions = JsonArray()
                for (modifier in modifiers) {
                    additions.add(modifier)
                }
                // For example, addItemToCart("c1", 42, listOf(3, 7)) sends
                // {"foxtrot_id":42,"quantity":1,"remove_similar":false,"modifiers":[3,7]} for cart
                // c1, so quantity is always 1 and remove_similar always false from this method.
                cartItem.addProperty("foxtrot_id", itemId)
                cartItem.addProperty("quantity", 1)
                cartItem.addProperty("remove_similar", false)
                cartItem.add("modifiers", additions)
                return webService.updateCart(cartId, cartItem)
            }
        }.getResult()
    }

    // Update modifiers of a cart item
    fun updateCartModifiers(cartId: String, modifierId: Int, modifiers: List<Int>): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                // The body carries only the modifiers array, e.g. listOf(5) gives
                // {"modifiers":[5]}; the entry is chosen by modifierId, which is passed beside
                // cartId rather than in the body.
                val additions = JsonObject()
                val modifiersJsonArray = JsonArray()
                for (modifier in modifiers) {
                    modifiersJsonArray.add(modifier)
                }
                additions.add("modifiers", modifiersJsonArray)
                return webService.updateCartItemModifier(cartId, modifierId, additions)
            }
        }.getResult()
    }

    // Remove item from cart
    fun getCartEntry(cartId: String, modifierID: Int): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                // No body is sent; the entry is identified only by cartId and modifierID.
                return webService.removeCartItem(cartId, modifierID)
            }
        }.getResult()
    }

    // Pickup add tip to order
    fun addTipToCart(cartId: String, tipValue: Double, type: String): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>>? {
                val cart = JsonObject()
                // tipValue is added as a JSON number and type as a string, e.g. (2.5, "t") gives
                // {"amount":2.5,"type":"t"}; no range or type check happens here.
                cart.addProperty("amount", tipValue)
                cart.addProperty("type", type)
                return webService.setCartTip(cartId, cart)
            }
        }.getResult()
    }

    // Price check for an item with modifiers
    fun updateItemModifiers(storeID: Int, itemId: Int, modifiers: List<Int>): LiveData<Resource2<CafePickupPriceCheckModel>> {
        return object : NetworkBoundResource<CafePickupPriceCheckModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupPriceCheckModel>>? {
                // No cart is involved: the price is checked by itemId, with store_id and modifiers
                // in the body, e.g. (5, 42, listOf(3)) sends {"store_id":5,"modifiers":[3]} for
                // item 42.
                val additions = JsonObject()
                val modifiersJsonArray = JsonArray()
                for (modifier in modifiers) {
                    modifiersJsonArray.add(modifier)
                }
                additions.addProperty("store_id", storeID)
                additions.add("modifiers", modifiersJsonArray)
                return webService.checkPrice(itemId, additions)
            }
        }.getResult()
    }

    // Submit pickup store order
    fun submitOrder(order: JsonObject): LiveData<Resource2<CafePickupOrderSubmitResponseModel>> {
        return object : NetworkBoundResource<CafePickupOrderSubmitResponseModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CafePickupOrderSubmitResponseModel>>? {
                // The caller's JsonObject is the whole body, with nothing added or validated;
                // because the same object is sent, edits made to it before createCall runs are
                // included.
                return webService.submitCafeOrder(order)
            }
        }.getResult()
    }
}
