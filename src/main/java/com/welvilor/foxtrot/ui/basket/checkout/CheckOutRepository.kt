/*
 * Wraps each checkout call to FoxtrotApi in an anonymous NetworkBoundResource that overrides only
 * createCall and hands back that resource's result LiveData of Resource2. Every method call builds
 * a new resource object, so two calls give two separate LiveData streams. Methods that post data
 * build their Gson JsonObject bodies inside createCall, so the body is built from the arguments at
 * that point. No state is shared between calls apart from the executors and the API.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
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
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CheckOutRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi

) {


    fun getCart(userId: Int): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                return webServiceInterface.getUserCart(userId)
            }

        }.result


    }

    fun getDeliveryWindows(id: Int): LiveData<Resource2<DeliveryWindow>> {
        return object : NetworkBoundResource<DeliveryWindow>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<DeliveryWindow>> {
                return webServiceInterface.getDeliveryWindows(id)
            }

        }.result
    }

    /**
     * Despite its name, this reads the cart's tip options through getTipOptions and returns them
     * as a TipModel.
     */
    fun getCartSummary(cartId: String): LiveData<Resource2<TipModel>> {
        return object : NetworkBoundResource<TipModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<TipModel>> {
                return webServiceInterface.getTipOptions(cartId)


            }

        }.result
    }


    /**
     * Despite its name, this reads the user's rewards through getRewards.
     */
    fun getPaymentInfo(userId: Int): LiveData<Resource2<RewardsModel>> {

        return object : NetworkBoundResource<RewardsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RewardsModel>> {
                return webServiceInterface.getRewards(userId)
            }
        }.result
    }

    /**
     * Sends a body with just the two fields. For example, amount 5.0 and type "dollar" become
     * {"amount":5.0,"type":"dollar"}.
     */
    fun addTip(cartId: String, amount: Double, type: String): LiveData<Resource2<CartModel>> {
        return object : NetworkBoundResource<CartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<CartModel>> {
                val body = JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("type", type)
                }
                return webServiceInterface.setTip(cartId, body)
            }

        }.result

    }

    /**
     * Posts the card number and the user id together in one JSON body. The user id is not sent as
     * a path argument.
     */
    fun redeemGiftCard(giftCardNumber: String, userId: Int): LiveData<Resource2<GiftCardModel>> {
        return object : NetworkBoundResource<GiftCardModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<GiftCardModel>> {
                val json = JsonObject().apply {
                    addProperty("cardNumber", giftCardNumber)
                    addProperty("userId", userId)
                }
                return webServiceInterface.redeemGiftCard(json)
            }

        }.result

    }

    /**
     * Flattens an OrderModel into the createOrder body. Some keys appear only for certain order
     * types or for scheduled delivery.
     */
    fun submitOrder(order: OrderModel): LiveData<Resource2<OrderSubmitResponse>> {
        return object :
            NetworkBoundResource<OrderSubmitResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<OrderSubmitResponse>> {
                val json = JsonObject()
                // addressId is sent only when the order type is exactly "delivery". Any other
                // type, including pickup, leaves the key out.
                if (order.orderType == "delivery")
                    json.addProperty("addressId", order.addressId)
                if (order.isScheduledDelivery)
                    // When a scheduled order has a null deliveryWindow, Gson's add stores JSON
                    // null under the key.
                    json.add("deliveryWindow", order.deliveryWindow?.toJsonObject())
                json.addProperty("scheduledDelivery", order.isScheduledDelivery)
                json.addProperty("userId", order.userId)
                json.addProperty("address1", order.address1)
                json.addProperty("paymentToken", order.paymentToken)
                json.addProperty("deliveryConfirmation", order.deliveryConfirmation)
                json.addProperty("deviceType", order.deviceType)
                json.addProperty("deliveryShortId", order.deliveryShortId)
                json.addProperty("order_type", order.orderType)
                // Notes go under "notes" for delivery and under "pickupNotes" for pickup, and
                // pickup always sends contactlessDelivery as false. Any other order type sends no
                // notes and no contactless flag.
                if (order.orderType == "delivery") {

                    json.addProperty("notes", order.notes)
                    json.addProperty("contactlessDelivery", order.contactlessDelivery)

                } else if (order.orderType == "pickup") {
                    json.addProperty("pickupNotes", order.notes)
                    json.addProperty("contactlessDelivery", false)
                }

                // Each item becomes its own object with four fields. An empty items list sends an
                // empty array rather than leaving the key out.
                val itemsJson = JsonArray().apply {

                    order.items.forEach {
                        this.add(JsonObject().apply {
                        this.addProperty("foxtrot_id", it.foxtrotId)
                        this.addProperty("quantity", it.quantity)
                        this.addProperty("thumbnail_url", it.thumbnailUrl)
                        this.addProperty("unit_price", it.unitPrice)
                        })
                    }
                }
                json.add("items", itemsJson)
                json.addProperty("status", order.status)
                json.addProperty("subtotal", order.subtotal)
                json.addProperty("tax", order.tax)
                json.addProperty("tipDelivery", order.tipDelivery)
                json.addProperty("perksValue", order.perksValue)
                json.addProperty("promoValue", order.promoValue)
                json.addProperty("giftingValue", order.giftingValue)
                json.addProperty("creditAmount", order.creditAmount)
                json.addProperty("total", order.total)
                return webServiceInterface.createOrder(json)
            }

        }.result
    }

    fun updateAddress(
        userId: Int,
        addressesModel: AddressesModel.AddressUpdate
    ): LiveData<Resource2<AddressesModel.AddressUpdateModel>> {
        return object :
            NetworkBoundResource<AddressesModel.AddressUpdateModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressesModel.AddressUpdateModel>> {
                // The update address id is taken with !!, so a null id throws NullPointerException
                // when createCall runs.
                return webServiceInterface.updateAddress(userId, addressesModel.id!!, addressesModel)
            }

        }.result
    }


}
