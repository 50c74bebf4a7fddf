/*
 * Exposes ShopRepository's calls to the UI as a thin pass-through: each method forwards its
 * arguments and returns the repository's LiveData unchanged. It holds no LiveData of its own, so
 * each call starts a new request, and callers must observe the value each call returns.
 */
package com.welvilor.foxtrot.ui.home.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.GiftCard
import com.welvilor.foxtrot.model.OrderSubmitResponse
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.ShopCategories
import com.welvilor.foxtrot.model.ShopCategoryDetail
import com.welvilor.foxtrot.model.ShopOtherWayModel
import com.welvilor.foxtrot.model.ShopSearch

class ShopViewModel(shopRepository: ShopRepository) : ViewModel() {

    /**
     * Held only to forward calls; it lasts as long as the ViewModel, which outlives configuration
     * changes.
     */
    private val repository : ShopRepository = shopRepository

    fun fetchProducts(
        storeId: Int, categoryId: Int, page: Int): LiveData<Resource2<ShopCategoryDetail>> {
        return repository.fetchProducts(storeId, categoryId, page)
    }

    fun fetchProductGroups(
        groupId: Int): LiveData<Resource2<ProductGroupModel>> {
        return repository.fetchProductGroups(groupId)
    }

    fun fetchStoreProductGroups(
        regionId: Int, groupId: Int): LiveData<Resource2<ProductGroupModel>> {
        // The second argument, named groupId here, is passed on as the repository's storeId.
        return repository.fetchStoreProductGroups(regionId, groupId)
    }

    fun fetchCategories(storeId: Int): LiveData<Resource2<ShopCategories>> {
        return repository.fetchCategories(storeId)
    }

    fun fetchOtherWays(): LiveData<Resource2<ShopOtherWayModel>> {
        return repository.fetchOtherWays()
    }

    fun purchaseGiftCard(giftCard: GiftCard): LiveData<Resource2<OrderSubmitResponse>> {
        return repository.purchaseGiftCard(giftCard)
    }

    fun searchProducts(queryString: String, storeId: Int): LiveData<Resource2<ShopSearch>> {
        return repository.searchProducts(queryString, storeId)
    }
}
