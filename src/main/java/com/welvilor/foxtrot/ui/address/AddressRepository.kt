/*
 * Wraps each FoxtrotApi call used by the address screens in an anonymous NetworkBoundResource that
 * overrides only createCall, and returns that resource's result LiveData for the caller to
 * observe. JSON request bodies are built with Gson's JsonObject inside createCall, so they are
 * assembled only when createCall runs. geocodeLocation does not use the network wrapper: it hands
 * a GeocodeTask to the diskIO executor and returns the LiveData that the task posts to.
 */
package com.welvilor.foxtrot.ui.address

import android.content.Context
import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.model.AddressMapping
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.ChangeStore
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource
import com.welvilor.foxtrot.api.Resource2
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject

class AddressRepository(
        private val appExecutors: AppExecutors,
        private val webServiceInterface: FoxtrotApi) {

    /**
     * Posts the address through addAddress for userId; the result carries an AddressAddModel.
     */
    fun getAddress(userId: Int, address: AddressesModel.AddressUpdate) =
        object : NetworkBoundResource<AddressesModel.AddressAddModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressesModel.AddressAddModel>> {
                return webServiceInterface.addAddress(userId, address)
            }
        }.result

    fun setCartStore(storeId:Int, cartId: String)=
        object : NetworkBoundResource<ChangeStore>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ChangeStore>> {
                // The body has two keys, new_store_id and cart_id, and is sent to changeStore.
                val jsonObject = JsonObject()
                jsonObject.addProperty("new_store_id", storeId)
                jsonObject.addProperty("cart_id", cartId)
                return webServiceInterface.changeStore(jsonObject)
            }
        }.result

    fun loadDeliveryOptions(userId: Int, addressId: Int) =
        object : NetworkBoundResource<JsonObject>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<JsonObject>> {
                // Calls deleteAddress with the user and address ids and yields the raw JsonObject
                // response.
                return webServiceInterface.deleteAddress(userId,addressId)
            }
        }.result

    fun getAddressList(storeId: Int): LiveData<Resource2<AddressesModel>> {
        return object : NetworkBoundResource<AddressesModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressesModel>> {
                return webServiceInterface.getAddresses(storeId)
            }
        }.result
    }

    /**
     * Starts an asynchronous geocoding request and returns a LiveData object
     * which will notify of results.
     * @param context the Context to be used for Geocoding the location
     * @param latLng the coordinates of the location to geocode
     * @return a LiveData object containing the Address derived.
     */
    fun geocodeLocation(context: Context, latLng: LatLng): LiveData<Resource<Address>> {
        // lazy uses synchronized initialization by default, so the value read here on the calling
        // thread and the value the task reads on the diskIO thread are the same MutableLiveData
        // instance.
        val liveData = lazy { MutableLiveData<Resource<Address>>() }
        appExecutors.diskIO.execute(
                GeocodeTask(context, latLng, liveData))
        // Reading value here creates the LiveData before the caller receives it, so the task's
        // later postValue reaches observers attached to this object.
        return liveData.value
    }

    fun getOrder(userId: Int) =
            object : NetworkBoundResource<ModularCartModel>(appExecutors) {
                override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                    return webServiceInterface.getUserCart(userId)
                }
            }.result

    fun getStore(storeId: Int) =
        object : NetworkBoundResource<StoresModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<StoresModel>> {
                return webServiceInterface.getRetailStores(storeId)
            }
        }.result

    fun createOrder(storeId: Int,
                    regionId: Int?,
                    orderType:String,
                    cartType: String,
                    onConflict: String) =
                object : NetworkBoundResource<ModularCartModel>(appExecutors) {
                    override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("store_id", storeId)
                        // Gson stores a null regionId as JSON null rather than dropping the key.
                        jsonObject.addProperty("region_id", regionId)
                        jsonObject.addProperty("order_type", orderType)
                        jsonObject.addProperty("cart_type", cartType)
                        jsonObject.addProperty("on_conflict", onConflict)

                        return webServiceInterface.createCart(jsonObject)
                    }
                }.result

    fun updateCart(orderType: String, cartId: String, storeId: Int) =
            object : NetworkBoundResource<ModularCartModel>(appExecutors) {
                override fun createCall(): LiveData<ApiResponse<ModularCartModel>> {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("order_type", orderType)
                    jsonObject.addProperty("store_id", storeId)
                    // cartId goes to updateOrderType as its own argument; the body holds only
                    // order_type and store_id.
                    return webServiceInterface.updateOrderType(jsonObject, cartId)
                }
            }.result

    fun updateAddress(userId: Int, jsonObject: JsonObject) =
        object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {
                // The caller builds the body; AddressViewModel.updateAddress sends a single
                // addressId key.
                return webServiceInterface.setDefaultAddress(userId, jsonObject)
            }
        }.result

    fun selectAddress(userId: Int, address: AddressesModel.AddressUpdate) =
            object : NetworkBoundResource<AddressesModel.AddressUpdateModel>(appExecutors) {
                override fun createCall(): LiveData<ApiResponse<AddressesModel.AddressUpdateModel>> {
                    // If the address has no id, id!! throws NullPointerException when createCall
                    // runs, before any request is made.
                    return webServiceInterface.updateAddress(userId, address.id!!, address)
                }
            }.result

    fun findAddress(address: String) =
        object : NetworkBoundResource<AddressMapping>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<AddressMapping>> {
                // The free-text address goes to getStoreMapping, which answers with an
                // AddressMapping.
                return webServiceInterface.getStoreMapping(address)
            }
        }.result

    fun getUserCart(user: User, userId: Int) =
        object : NetworkBoundResource<LoginResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<LoginResponse>> {
                // Sends the User to updateUser for userId; the response is a LoginResponse.
                return webServiceInterface.updateUser(userId, user)
            }
        }.result
}
