/*
 * Passes each screen request straight to CafePickupRepository and returns whatever the repository
 * gives back, holding no state of its own. The shop fragment observes the aisle and category
 * results. Each method is a one-line delegation that at most renames the call and, for the aisle
 * and category loads, reorders arguments into the repository's parameter order.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject

/**
 * Takes the repository through its constructor, so whatever creates this view model must supply
 * one.
 */
class CafePickupViewModel(private val cafePickupRepository: CafePickupRepository) : ViewModel() {

    fun getCartDetails(cartId: String) = cafePickupRepository.getCart(cartId)

    fun getProductDetails(storeId: Int, categoryId: Int) = cafePickupRepository.getMenuItems(storeId, categoryId)

    fun addToCart(cartId: String, productId: Int, modifiers: List<Int>) =
        cafePickupRepository.addItemToCart(cartId, productId, modifiers)

    fun updateCartItem(cartId: String, productId: Int, modifiers: List<Int>) =
        cafePickupRepository.updateCartModifiers(cartId, productId, modifiers)

    fun applyPromo(cartId: String, promoCode: String) = cafePickupRepository.applyPromoCode(cartId, promoCode)

    fun getStoreAvailability(storeId: Int) = cafePickupRepository.getStoreInfo(storeId)

    fun getPickupTimeEstimate(storeId: Int) = cafePickupRepository.getStoreHours(storeId)

    fun applyTip(cartId: String, tipValue: Double, type: String) = cafePickupRepository.addTipToCart(cartId, tipValue, type)

    fun submitOrder(order: JsonObject) = cafePickupRepository.submitOrder(order)

    fun updateModifiers(storeId: Int, productId: Int, modifiers: List<Int>) = cafePickupRepository.updateItemModifiers(storeId, productId, modifiers)

    fun removeCartItem(cartId: String, itemId: Int) = cafePickupRepository.getCartEntry(cartId, itemId)

    fun removePromoCode(cartId: String) = cafePickupRepository.getCartSummary(cartId)

    fun createCart(storeId: Int) = cafePickupRepository.createPickupCart(storeId)

    fun getCart(cartId: String) = cafePickupRepository.getCart(cartId)

    fun getTips(cartId: String) = cafePickupRepository.getCheckoutInfo(cartId)

    fun getRewards(userId: Int) = cafePickupRepository.getRewards(userId)

    fun getStoreDetails(locationId : Int) = cafePickupRepository.getStoreDeals(locationId)

    fun getCategoryDetails(customerId: Int) = cafePickupRepository.getStoreDetails(customerId)

    fun getPickupSlots(productId: Int, storeId: Int) = cafePickupRepository.getPickupStores(productId, storeId)

    /**
     * The fragment calls this when allItems is false. aisleId comes from the fragment's arguments.
     */
    // getPickupTimes and getPickupAvailability fill the API slots (id, region_id, store_id) in that order.
    fun loadAisles(aisleId: Int, storeId: Int, zoneId: Int) = cafePickupRepository.getPickupTimes(aisleId, zoneId, storeId)

    /**
     * Same reordering as loadAisles, with the page cursor last. The fragment passes 0 for the
     * first page, then each response's nextCursor, so the repository receives (categoryId, zoneId,
     * storeId, nextCursor).
     */
    fun loadCategoryItems(
        categoryId: Int,
        storeId: Int,
        zoneId: Int,
        nextCursor: Int
    ) = cafePickupRepository.getPickupAvailability(categoryId, zoneId, storeId, nextCursor)

}
