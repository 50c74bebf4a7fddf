/*
 * Gives the product screens access to ProductRepository through a ViewModel. Every method passes
 * its arguments unchanged to the repository method of the same name and returns that method's
 * LiveData. Since the repository builds a new resource each time, calling a method again yields a
 * separate LiveData.
 */
package com.welvilor.foxtrot.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.model.User

/**
 * The repository comes in through the constructor, so whoever creates this ViewModel must supply
 * it.
 */
class ProductViewModel(private val productRepository: ProductRepository) : ViewModel() {

    fun addToCart(cartId: String, userId: Int, storeId: Int, foxtrotId: Int, quantity: Int, removeSimilar: Boolean): LiveData<Resource2<ModularCartModel>> {
        return productRepository.addToCart(cartId, userId, storeId, foxtrotId, quantity, removeSimilar)
    }

    fun getStoreGroups(categoryId: Int, storeId: Int): LiveData<Resource2<ProductGroupModel>> {
        return productRepository.getStoreGroups(categoryId, storeId)
    }

    fun getProductDetails(productId: Int, storeId: Int): LiveData<Resource2<ProductModel>> {
        return productRepository.getProductDetails(productId, storeId)
    }

    fun getOrderSummary(orderType: String, cartId: String, storeId: Int): LiveData<Resource2<ModularCartModel>> {
        return productRepository.getOrderSummary(orderType, cartId, storeId)
    }

    fun getUserOrders(userId: Int, user: User): LiveData<Resource2<LoginResponse>> {
        return productRepository.getUserOrders(userId, user)
    }

}
