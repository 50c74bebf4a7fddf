/*
 * Holds the address and store-selection state shown by the address screens and forwards each
 * network action to AddressRepository, whose LiveData results the UI observes. Form fields start
 * as empty strings. Both region holders, selectedAddressId and selectedCity, start from the stored
 * user's preferred region, then the stored address's region, then 1. Several methods are aliases:
 * selectCity, getStores and getStoreInfo all reach getStore, loadStoreAddress reaches createOrder,
 * and selectAddress with a User reaches getUserCart, which also updates selectedAddressId.
 */
package com.welvilor.foxtrot.ui.address

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.util.AppPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject

class AddressViewModel(
    private val prefUtils: AppPreferences,
    private val addressRepository: AddressRepository,
    application: Application
) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read once when the view model is built, so later changes to prefUtils.storeId are not seen
     * here.
     */
    private val storeId = prefUtils.storeId
    val street = MutableLiveData<String>().apply { value = "" }
    val city = MutableLiveData<String>().apply { value = "" }
    val state = MutableLiveData<String>().apply { value = "" }
    val zip = MutableLiveData<String>().apply { value = "" }
    val country = MutableLiveData<String>().apply { value = "" }
    val unit = MutableLiveData<String>().apply { value = "" }
    val dateDisplay = MutableLiveData<Boolean>().apply { value = false }
    val formEnabled = ObservableField<Boolean>(true)
    val selectedAddressId: MutableLiveData<Int?> = MutableLiveData<Int?>().apply {
        // Example: with no stored user and a stored address in region 4, this starts at 4; with
        // neither, it starts at 1.
        value = prefUtils.user?.preferredRegion ?: prefUtils.address?.region ?: 1
    }
    val cafeRegionId = MutableLiveData<Int?>().apply { value = prefUtils.cafeRegionId }
    val hasDefault = MutableLiveData<Boolean>(true)

    /** The basket's delivery-mode choice, posted by its three option listeners: 1 delivery, 2 pickup, 3 pick a store. */
    private val deliveryMode = MutableLiveData<Int>()
    /**
     * Returns the MutableLiveData itself, so callers can both observe it and post to it.
     */
    fun getDeliveryMode() = deliveryMode
    /** The region whose stores the pickup tab lists; starts at the user's region, as selectedAddressId does. */
    val selectedCity = MutableLiveData<Int>(prefUtils.user?.preferredRegion ?: prefUtils.address?.region ?: 1)
    val loadingState = ObservableField<Boolean>(false)

    /** The pickup stores of a region (cities 1 to 3). */
    fun selectCity(cityId: Int) = getStoreInfo(cityId)

    /** Opens a cart of the given order type at the store. */
    fun loadStoreAddress(storeId: Int, regionId: Int?, orderType: String) = createOrder(storeId, regionId, orderType)

    /** Sends the user, whose preferred region has changed, to the server. */
    fun selectAddress(user: User, userId: Int) = getUserCart(user, userId)

    /** Cafe pickup store sheet: the city whose stores are listed, and the store picked there. */
    val selectedCityId = MutableLiveData<Int>()
    val storeSelectedEvent = MutableLiveData<StoresModel.StoreInfo>()
    val storeSelected = ObservableField<StoresModel.StoreInfo>()

    /** The retail stores of one city (region). */
    fun getStores(cityId: Int) = addressRepository.getStore(cityId)

    /**
     * Sends the same request as setCartStore.
     */
    fun changeStore(storeId: Int, cartId: String) = setCartStore(storeId, cartId)

    fun getAddress(userId: Int, addressModel: AddressesModel.AddressUpdate): LiveData<Resource2<AddressesModel.AddressAddModel>> {
        return addressRepository.getAddress(userId, addressModel)
    }

    fun setCartStore(storeId: Int, cartId: String) = addressRepository.setCartStore(storeId, cartId)

    fun loadDeliveryOptions(userId: Int, addressId: Int) = addressRepository.loadDeliveryOptions(userId, addressId)

    fun getStoreAddressList(userId: Int) = addressRepository.getAddressList(userId)

    /**
     * Passes the Application as the Context, so the background geocoding task holds no Activity.
     */
    fun geocodeLocation(latLng: LatLng) = addressRepository.geocodeLocation(getApplication(), latLng)

    fun getOrder(userId: Int) = addressRepository.getOrder(userId)

    fun getStoreInfo(storeId: Int) = addressRepository.getStore(storeId)

    /**
     * With these defaults, loadStoreAddress(5, null, "pickup") sends cart_type standard and
     * on_conflict merge.
     */
    fun createOrder(
        storeId: Int,
        regionId: Int? = null,
        orderType: String = "delivery",
        cartType: String = "standard",
        onConflict: String = "merge"
    ) = addressRepository.createOrder(storeId, regionId, orderType, cartType, onConflict)

    fun updateCart(orderType: String, cartId: String, storeId: Int) =
        addressRepository.updateCart(orderType, cartId, storeId)

    fun updateAddress(userId: Int, addressId: Int): LiveData<Resource2<BaseResponse>> {
        val jsonObject = JsonObject()
        // The body is {"addressId": addressId}, which the repository's updateAddress sends to
        // setDefaultAddress.
        jsonObject.addProperty("addressId", addressId)
        return addressRepository.updateAddress(userId, jsonObject)
    }

    fun findAddress(address: String) = addressRepository.findAddress(address)

    fun selectAddress(userId: Int, addressesModel: AddressesModel.AddressUpdate) =
        addressRepository.selectAddress(userId, addressesModel)

    fun getUserCart(user: User, userId: Int): LiveData<Resource2<LoginResponse>> {
        // Set before the request on the calling thread, which must be the main thread for
        // setValue. Observers see the new region even if the request later fails, and a null
        // preferredRegion clears it.
        selectedAddressId.value = user.preferredRegion
        return addressRepository.getUserCart(user, userId)
    }

}
