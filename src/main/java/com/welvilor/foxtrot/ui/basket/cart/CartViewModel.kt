/*
 * Exposes cart, store, order and account calls to the UI by forwarding each call, with its
 * arguments in the same order, to the injected CartRepository. Every method hands back the
 * repository's LiveData of Resource2 as is, so loading, error and success states all come from the
 * repository's stream. The view model holds no state of its own and does no mapping. Most calls
 * yield a ModularCartModel resource, while the store, order status, stores and user data calls
 * yield their own model types.
 */
package com.welvilor.foxtrot.ui.basket.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.User

/**
 * The repository is the only dependency, so a test can drive every method by supplying its own
 * CartRepository.
 */
class CartViewModel(private val cartRepository: CartRepository) : ViewModel() {

    fun getCart(cartId: String): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.getCart(cartId)
    }

    fun addToCart(
        cartId: String,
        productId: Int,
        qtyToPurchase: Int,
        discount: Int,
        mobileOrderOnlyCap: Int,
        isMobileOrderOnly: Boolean,
        message: String
    ): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.addToCart(
            cartId,
            productId,
            qtyToPurchase,
            discount,
            mobileOrderOnlyCap,
            isMobileOrderOnly,
            message
        )
    }

    fun applyPromoCode(
        promoCode: String,
        cartId: String
    ): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.applyPromoCode(promoCode, cartId)
    }

    fun updateCartItem(
        cartId: String,
        cartDetailId: Int,
        qtyToCart: Int,
        condition: Int
    ): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.updateCartItem(cartId, cartDetailId, qtyToCart, condition)
    }

    /**
     * Forwards to the repository's fetchStoreDetails, keyed by mobile number, and yields a
     * ProductGroupModel resource.
     */
    fun getEIDetails(mobileNumber: Int): LiveData<Resource2<ProductGroupModel>> {
        return cartRepository.fetchStoreDetails(mobileNumber)
    }

    /**
     * Forwards to fetchOrderStatus, and the result is typed as a RewardsModel resource.
     */
    fun getOrderStatus(mobileNumber: Int): LiveData<Resource2<RewardsModel>> {
        return cartRepository.fetchOrderStatus(mobileNumber)
    }

    fun fetchCartItem(mobileNumber: Int): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.fetchCartItem(mobileNumber)
    }

    /**
     * productToDelete goes to the repository as the third argument, after orderType and cartId.
     */
    fun updateOrderType(
        orderType: String,
        cartId: String,
        productToDelete: Int
    ): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.updateOrderType(orderType, cartId, productToDelete)
    }

    fun setGiftStatus(
        cartId: String,
        isGifting: Boolean
    ): LiveData<Resource2<ModularCartModel>> {
        return cartRepository.setGiftStatus(cartId, isGifting)
    }

    fun getStores(regionId: Int): LiveData<Resource2<StoresModel>> = cartRepository.getStores(regionId)

    /**
     * CompleteAccountFragment calls this to save the edited user, passing prefUtils.userId as
     * languageId and observing the returned LoginResponse stream.
     */
    fun fetchUserCartData(
        languageId: Int,
        user: User
    ): LiveData<Resource2<LoginResponse>> {
        return cartRepository.fetchUserCartData(languageId, user)
    }
}
