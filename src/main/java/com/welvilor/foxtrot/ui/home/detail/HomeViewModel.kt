/*
 * Exposes the two repository requests to the screen unchanged. Each call returns the new LiveData
 * built by HomeRepository, so the caller must observe what it gets back.
 */
package com.welvilor.foxtrot.ui.home.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ModularCartModel

class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    fun addToCart(cartId: String, userId: Int, storeId: Int, foxtrotId: Int, quantity: Int, removeSimilar: Boolean): LiveData<Resource2<ModularCartModel>> {
        return homeRepository.addToCart(cartId, userId, storeId, foxtrotId, quantity, removeSimilar)
    }

    fun getExplore(exploreId: Int): LiveData<Resource2<HomeResponse>> {
        return homeRepository.getExplore(exploreId)
    }

}
