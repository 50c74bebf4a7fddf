/*
 * Exposes the checkout repository calls to the checkout screen without adding any logic. Each
 * method forwards its arguments as they are and returns the repository's LiveData. The screen
 * observes that LiveData and reacts through ResourceObserver callbacks such as
 * DeliveryWindowCallback.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.CartModel
import com.welvilor.foxtrot.model.DeliveryWindow
import com.welvilor.foxtrot.model.GiftCardModel
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.OrderModel
import com.welvilor.foxtrot.model.OrderSubmitResponse
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.model.TipModel

/**
 * Holds no LiveData of its own. Every method returns a new stream from the repository, so a caller
 * that wants a single result must observe the value it got back.
 */
class CheckOutViewModel(private val checkOutRepository: CheckOutRepository) : ViewModel() {


    fun getDeliveryWindows(id: Int): LiveData<Resource2<DeliveryWindow>> {
        return checkOutRepository.getDeliveryWindows(id)
    }

    fun getCartSummary(cartId: String): LiveData<Resource2<TipModel>> {
        return checkOutRepository.getCartSummary(cartId)
    }

    fun getPaymentInfo(userId: Int): LiveData<Resource2<RewardsModel>> {
        return checkOutRepository.getPaymentInfo(userId)
    }

    fun getCart(userId: Int): LiveData<Resource2<ModularCartModel>> {
        return checkOutRepository.getCart(userId)
    }

    fun addTip(cartId: String, amount: Double, type: String): LiveData<Resource2<CartModel>> {
        return checkOutRepository.addTip(cartId, amount, type)

    }

    fun redeemGiftCard(giftCardNumber: String, userId: Int): LiveData<Resource2<GiftCardModel>> {
        return checkOutRepository.redeemGiftCard(giftCardNumber, userId)
    }

    /**
     * The order passes through as it is. Which JSON keys are sent depends on orderType and
     * isScheduledDelivery inside the repository.
     */
    fun submitOrder(order: OrderModel): LiveData<Resource2<OrderSubmitResponse>> {
        return checkOutRepository.submitOrder(order)
    }

    /**
     * The address must carry a non-null id, because the repository unwraps it with !! when the
     * request is created.
     */
    fun updateAddress(
        userId: Int,
        address: AddressesModel.AddressUpdate
    ): LiveData<Resource2<AddressesModel.AddressUpdateModel>> {
        return checkOutRepository.updateAddress(userId, address)
    }


}
