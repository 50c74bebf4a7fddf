/*
 * Turns calls on FoxtrotApi into LiveData streams of Resource2 for the home screen. Every method
 * builds a fresh anonymous NetworkBoundResource on the shared AppExecutors, overrides only
 * createCall with a single API request, and returns that object's result LiveData. Callers
 * therefore observe the request's progress and outcome rather than receive a plain value. The
 * repository keeps no state beside its two constructor dependencies, so a second call with the
 * same arguments builds a second resource instead of reusing the first.
 */
package com.welvilor.foxtrot.ui.home

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.AccountModel
import com.welvilor.foxtrot.model.ActiveOrderModel
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.model.StartUpAlert
import com.google.gson.JsonObject

class HomeActivityRepository(
    private val appExecutors: AppExecutors,
    private val webServiceInterface: FoxtrotApi
) {

    /**
     * Resource for the account record from getAccountInfo, keyed by the given id, which is passed
     * on without checks.
     */
    fun loadSummary(id: Int): LiveData<Resource2<AccountModel>> {
        return object : NetworkBoundResource<AccountModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AccountModel>> {
                return webServiceInterface.getAccountInfo(id)
            }
        }.result
    }

    /**
     * Resource for getActiveOrders(id), typed as ActiveOrderModel.
     */
    fun loadStoreInfo(id: Int): LiveData<Resource2<ActiveOrderModel>> {
        return object : NetworkBoundResource<ActiveOrderModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ActiveOrderModel>> {
                return webServiceInterface.getActiveOrders(id)
            }
        }.result
    }

    /**
     * Resource for getAddresses(id), typed as AddressesModel.
     */
    fun loadDeliveryInfo(id: Int): LiveData<Resource2<AddressesModel>> {
        return object : NetworkBoundResource<AddressesModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressesModel>> {
                return webServiceInterface.getAddresses(id)
            }
        }.result
    }

    /**
     * Resource for getUserCart(id); unlike loadCart it passes only the id and sends no JSON body,
     * though both yield ModularCartModel.
     */
    fun loadSchedule(id: Int): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                return webServiceInterface.getUserCart(id)
            }
        }.result
    }

    /**
     * Resource for getPaymentMethods(id), typed as PaymentCardModel.
     */
    fun loadOrderSlots(id: Int): LiveData<Resource2<PaymentCardModel>> {
        return object : NetworkBoundResource<PaymentCardModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<PaymentCardModel>> {
                return webServiceInterface.getPaymentMethods(id)
            }
        }.result
    }

    /**
     * Resource for getImpulseBuys(id), typed as ProductGroupModel.
     */
    fun loadRegions(id: Int): LiveData<Resource2<ProductGroupModel>> {
        return object : NetworkBoundResource<ProductGroupModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ProductGroupModel>> {
                return webServiceInterface.getImpulseBuys(id)
            }
        }.result
    }

    /**
     * Resource for getUser(id), typed as LoginResponse.
     */
    fun loadPickupInfo(id: Int): LiveData<Resource2<LoginResponse>> {
        return object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                return webServiceInterface.getUser(id)
            }
        }.result
    }

    /**
     * Builds the createCart request body from its five arguments; with the view model defaults,
     * loadCart(12) yields store_id 12, region_id null, order_type delivery, cart_type standard and
     * on_conflict merge.
     */
    fun loadCart(
        id: Int,
        regId: Int?,
        orderType: String,
        cartType: String,
        onConflict: String
    ): LiveData<Resource2<ModularCartModel>> {
        return object : NetworkBoundResource<ModularCartModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                val jsonSet = JsonObject()
                jsonSet.addProperty("store_id", id)
                // Gson stores a null regId as JsonNull in the object rather than leaving the key
                // out.
                jsonSet.addProperty("region_id", regId)
                jsonSet.addProperty("order_type", orderType)
                jsonSet.addProperty("cart_type", cartType)
                jsonSet.addProperty("on_conflict", onConflict)
                return webServiceInterface.createCart(jsonSet)
            }
        }.result
    }

    /**
     * Resource for removeDevice(id), typed as BaseResponse.
     */
    fun loadDetails(id: Int): LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {
                return webServiceInterface.removeDevice(id)
            }
        }.result
    }

    /**
     * Resource for getStoreMapping with the address string passed as is, with no trimming or
     * encoding here.
     */
    fun loadAddressInfo(address: String): LiveData<Resource2<AddressMapping>> {
        return object : NetworkBoundResource<AddressMapping>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressMapping>> {
                return webServiceInterface.getStoreMapping(address)
            }
        }.result
    }

    /**
     * Takes no argument and wraps getStartupAlert(), typed as StartUpAlert.
     */
    fun loadCartHistory(): LiveData<Resource2<StartUpAlert>> {
        return object : NetworkBoundResource<StartUpAlert>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<StartUpAlert>> {
                return webServiceInterface.getStartupAlert()
            }
        }.result
    }

}
