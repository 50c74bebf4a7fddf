package com.welvilor.foxtrot.ui.cafe_pickup

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

/**
 * Holds no state of its own. Every method forwards to the repository with its arguments unchanged
 * and returns whatever the repository returns.
 */
class CafePickupViewModel(private val cafePickupRepository: CafePickupRepository) : ViewModel() {

    fun getCartDetails(cartId: String) = cafePickupRepository.getCart(cartId)

    fun getProductDetails(productId: Int, storeId: Int) = cafePickupRepository.getProduct(productId, storeId)

    fun addToCart(cartId: String, productId: Int, modifiers: List<Int>) =
        cafePickupRepository.addItemToCart(cartId, productId, modifiers)

    fun updateCartItem(cartId: String, productId: Int, modifiers: List<Int>) =
        cafePickupRepository.updateCartModifiers(cartId, productId, modifiers)

    fun applyPromo(cartId: String, promoCode: String) = cafePickupRepository.applyPromoCode(cartId, promoCode)

    fun getPickupStatus(storeId: Int) = cafePickupRepository.getPickupStatus(storeId)

    fun getPickupTime(storeId: Int) = cafePickupRepository.getPickupTime(storeId)

    fun setTip(cartId: String, tipValue: Double, type: String) = cafePickupRepository.setTip(cartId, tipValue, type)

    fun submitOrder(order: JsonObject) = cafePickupRepository.submitOrder(order)

    fun updateModifiers(cartItemId: Int, productId: Int, modifiers: List<Int>) = cafePickupRepository.updateModifiers(cartItemId, productId, modifiers)

    fun removeCartItem(itemId: Int) = cafePickupRepository.removeitem(itemId)

    fun getCartSummary(cartId: String) = cafePickupRepository.getCartSummary(cartId)

    /**
     * Forwards to getModularCartItemCount, passing count through as is.
     */
    fun getCartItemCount(cartId: String, count: Int) = cafePickupRepository.getModularCartItemCount(cartId, count)


    fun getNearbyStores(latitude: Int) = cafePickupRepository.getNearbyStores(latitude)

    fun getStoreDetails(locationId : Int) = cafePickupRepository.getStoreDetails(locationId)

    fun getPickupOrderDetails(locationId : Int) = cafePickupRepository.getPickupOrderDetails(locationId)

    fun getCategoryDetails(categoryId: Int, storeId: Int) = cafePickupRepository.getCategoryDetails(categoryId, storeId)

    fun getPickupSlots(cartId: String) = cafePickupRepository.getPickupSlots(cartId)

    /**
     * The fragment calls this when allItems is false. aisleId comes from the fragment's arguments.
     */
    fun loadAisles(aisleId: Int, storeId: Int, zoneId: Int) = cafePickupRepository.loadAisles(aisleId, storeId, zoneId)

    /**
     * The fragment passes 0 for the first page and then each page's returned nextCursor.
     */
    fun loadCategoryItems(
        categoryId: Int,
        storeId: Int,
        zoneId: Int,
        nextCursor: Int
    ) = cafePickupRepository.loadCategoryItems(categoryId, storeId, zoneId, nextCursor)

}
