/*
 * Keeps the app's persistent state in one private SharedPreferences file, app_preferences, behind
 * typed getters and setters. Every write goes through one of the private put helpers, each its own
 * edit block. Every read goes through the get helpers, or through prefs directly, with a fixed
 * default. The user and addresses are stored as Gson JSON strings, doubles as long bits and
 * coordinates as two strings. Many later members are only other names or property forms for the
 * same keys, so a value written through one is seen through all of them.
 */
package com.welvilor.foxtrot.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.User
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

/*Save All Preference data here*/
class AppPreferences constructor(context: Context) {
    /**
     * Within a process, getSharedPreferences returns the same instance for a given name, so every
     * AppPreferences shares this state; MODE_PRIVATE keeps the file to this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * Each key is a literal repeated in a setter and its getter; changing it on one side leaves
     * values saved earlier unreadable.
     */
    fun setAddressType(addressType: String) = putString("PREF_ADDRESS_TYPE", addressType)
    fun setCafeCartCounter(cartCounter: Int) = putInt("pref_cafe_cart_counter", cartCounter)
    fun setCafeCurrentAddress(address: String) = putString("pref_cafe_current_address", address)
    /**
     * Each coordinate is a separate edit stored via Double.toString, so 41.88 is saved as the text
     * 41.88.
     */
    fun setCafeLatLng(latLng: LatLng) {
        putString("pref_cafe_lat", latLng.latitude.toString())
        putString("pref_cafe_lng", latLng.longitude.toString())
    }

    fun setCafePickupCartId(cartId: String) = putString("pref_cafe_pickup_cart_id", cartId)
    fun setCafeRegionId(regionId: Int) = putInt("pref_cafe_region_id", regionId)
    /**
     * Gson writes a null address as the text null, which getCafeAddress parses back to null.
     */
    fun setCafeAddress(address: AddressesModel.Address?) = putString("pref_cafe_address", Gson().toJson(address))
    fun setCafeStoreId(stateId: Int) = putInt("pref_cafe_store_id", stateId)
    fun setCartCounter(cartCounter: Int) = putInt("pref_cart_counter", cartCounter)
    fun setCartId(cartId: String) = putString("pref_cart_id", cartId)
    fun setCurrentAddress(address: String) = putString("PREF_CURRENT_ADDRESS", address)
    fun setDranebex(isDranebexSet: Boolean) = putBoolean("pref_is_dranebex", isDranebexSet)
    fun setUserLogin(isUserLogin: Boolean) = putBoolean("is_user_login", isUserLogin)
    fun setIterableSet(isIterableSet: Boolean) = putBoolean("pref_is_iterable_set", isIterableSet)
    fun setLatLng(latLng: LatLng) {
        putString("latitude", latLng.latitude.toString())
        putString("longitude", latLng.longitude.toString())
    }

    fun setUniqueId(uniqueId: Int) = putInt("PREF_UNIQUE_ID", uniqueId)
    fun setPerksUnlocked(isPerksUnLocked: Boolean) = putBoolean("pref_is_perks_unlocked", isPerksUnLocked)
    fun setStoreId(stateId: Int) = putInt("PREF_STORE_ID", stateId)
    fun setFirstTimePerksSection(isFirstTime: Boolean) = putBoolean("pref_is_first_time_perks_section", isFirstTime)
    /**
     * This key's spelling must stay identical to the one getAccountCredit reads.
     */
    fun setAccountCredit(accountCredit: Double) = putDouble("pref_acccount_credit", accountCredit)
    /**
     * Removes every key, including the login flag, the user and the token; afterwards each getter
     * returns its default, for example 6 from getStoreId and the placeholder text from
     * getCurrentAddress.
     */
    fun clear() = prefs.edit { clear() }
    fun setAddress(address: AddressesModel.Address?) = putString("address", Gson().toJson(address))
    fun getAccountCredit() = getDouble("pref_acccount_credit")

    fun setTimeStamp(timeStamp: Long) = putLong("time_stamp", timeStamp)


    fun getAddress(): AddressesModel.Address? {
        // A missing key gives an empty string and so returns null without calling Gson; a stored
        // null address also comes back from Gson as null.
        val jsonData = getString("address") ?: ""
        return if (jsonData.isNotEmpty()) {
            Gson().fromJson(jsonData, AddressesModel.Address::class.java)
        } else null
    }

    fun setUser(userModel: User) {
        putString("user", Gson().toJson(userModel))
        // The token has its own key so getAuthToken needs no JSON parse; a null apiToken makes
        // putString remove the key, and getAuthToken then returns an empty string.
        putString("auth_token", userModel.apiToken)
    }

    fun getAddressType() = getString("PREF_ADDRESS_TYPE") ?: ""

    /**
     * Parses the user JSON twice, and returns 0 rather than getInt's -1 when there is no user or
     * the user has no id.
     */
    fun getUserId(): Int = if (getUser()?.id != null) getUser()?.id!! else 0

    fun getAuthToken() = getString("auth_token") ?: ""

    fun getCafeAddress(): AddressesModel.Address? {
        val json = getString("pref_cafe_address") ?: ""
        return if (json.isNotEmpty()) {
            Gson().fromJson(json, AddressesModel.Address::class.java)
        } else null
    }

    fun getCafePickupCartId() = getString("pref_cafe_pickup_cart_id") ?: ""

    /**
     * Defaults 1 and 6 apply only while nothing is stored; these reads, like getStoreId, skip
     * getInt and its -1 default.
     */
    fun getCafeRegionId() = prefs.getInt("pref_cafe_region_id", 1)
    fun getCafeStoreId() = prefs.getInt("pref_cafe_store_id", 6)
    fun getCartCounter() = getInt("pref_cart_counter")
    fun getCartId() = getString("pref_cart_id") ?: ""
    /**
     * Until setCurrentAddress runs, callers get this placeholder text rather than an empty string.
     */
    fun getCurrentAddress() = getString("PREF_CURRENT_ADDRESS") ?: "Delivery or Pickup"

    fun getLatLng(): LatLng {
        val latitude: Double = prefs.getString("latitude", "0.0")!!.toDouble()
        val longitude: Double = prefs.getString("longitude", "0.0")!!.toDouble()
        return LatLng(latitude, longitude)
    }

    fun getUniqueId() = getInt("PREF_UNIQUE_ID")
    fun getStoreId() = prefs.getInt("PREF_STORE_ID", 6)
    fun getUser(): User? {
        val jsonData = getString("user") ?: ""
        return if (jsonData.isNotEmpty()) Gson().fromJson(jsonData, User::class.java) else null
    }

    fun isFirstTimePerksSection() = getBoolean("pref_is_first_time_perks_section")
    fun isIterableSet() = getBoolean("pref_is_iterable_set")
    fun isPerksUnlocked() = getBoolean("pref_is_perks_unlocked")


    fun getTimeStamp() = getLong("time_stamp")

    /**
     * Reads only the flag written by setUserLogin, regardless of whether a user JSON is stored.
     */
    fun isUserLoggedIn() = getBoolean("is_user_login")

    // The names the callers use, each reading and writing the keys of the members above.
    fun isLoggedIn() = isUserLoggedIn()
    val loggedIn get() = isUserLoggedIn()
    fun setLoggedIn(isLoggedIn: Boolean) = setUserLogin(isLoggedIn)
    /**
     * A null user is ignored: nothing is written, and the stored user and token stay as they were.
     */
    fun saveUser(userModel: User?) = userModel?.let { setUser(it) }
    fun getAccessToken() = getAuthToken()
    fun getAccountBalance() = getAccountCredit()
    fun getPerksUnlockedShown() = isPerksUnlocked()
    fun setPerksUnlockedShown(isShown: Boolean) = setPerksUnlocked(isShown)
    /**
     * This, isPerksUnlocked and getPerksUnlockedShown all read pref_is_perks_unlocked, so they can
     * never disagree.
     */
    fun hasUserEarnedRewards() = isPerksUnlocked()
    fun getDeliveryType() = getAddressType()
    fun setDeliveryType(deliveryType: String) = setAddressType(deliveryType)
    /**
     * orderType, fulfillmentType and getDeliveryType all read PREF_ADDRESS_TYPE.
     */
    val orderType get() = getAddressType()
    val fulfillmentType get() = getAddressType()
    fun getSelectedAddress() = getAddress()
    fun setSelectedAddress(address: AddressesModel.Address?) = setAddress(address)
    /**
     * Returns the cafe address, while selectedStoreId returns the PREF_STORE_ID value rather than
     * the cafe store id.
     */
    fun selectedStore() = getCafeAddress()
    fun selectedStoreId() = getStoreId()
    fun getRegionId() = getCafeRegionId()
    /**
     * Parses the address JSON on every read, and gives 0 when no address is stored.
     */
    val addressId get() = getAddress()?.id ?: 0
    val customerId get() = getUserId()
    val postalCode get() = getAddress()?.zip5 ?: ""
    var deliveryAddress: String
        get() = getCurrentAddress()
        set(value) = setCurrentAddress(value)
    /**
     * cartCount, cartQuantity and cartCounter all use pref_cart_counter and read -1 until set; the
     * cafe counter has its own key.
     */
    var cartCount: Int
        get() = getCartCounter()
        set(value) = setCartCounter(value)
    var cartQuantity: Int
        get() = getCartCounter()
        set(value) = setCartCounter(value)

    /**
     * An unset device id reads as -1.
     */
    fun saveDeviceId(deviceId: Int) = putInt("pref_device_id", deviceId)
    fun getDeviceId() = getInt("pref_device_id")
    fun setSelectedWindowId(windowId: Int) = putInt("pref_selected_window_id", windowId)
    fun setSelectedWindowText(windowText: String) = putString("pref_selected_window_text", windowText)
    fun setRemoteConfigFlag(flag: Boolean) = putBoolean("pref_remote_config_flag", flag)
    var cityId: Int
        get() = getInt("pref_city_id")
        set(value) = putInt("pref_city_id", value)
    var foxtrotId: Int
        get() = getInt("pref_foxtrot_id")
        set(value) = putInt("pref_foxtrot_id", value)
    /**
     * Stored as raw long bits like the account credit, so 12.5 reads back exactly; an unset
     * balance reads 0.0.
     */
    var giftCardBalance: Double
        get() = getDouble("pref_gift_card_balance")
        set(value) = putDouble("pref_gift_card_balance", value)
    /**
     * These four are read-only here; when unset they read -1, -1, an empty string and 0.0.
     */
    val editModePos get() = getInt("pref_edit_mode_pos")
    val storeGroupId get() = getInt("pref_store_group_id")
    val promoCode get() = getString("pref_promo_code") ?: ""
    val tipAmount get() = getDouble("pref_tip_amount")

    // Property forms of the functions above: Kotlin reaches a Kotlin class's getX()/setX() only by name.
    var user: User?
        @JvmName("userValue") get() = getUser()
        /**
         * Without these JVM names the accessors would compile to getUser()/setUser(User) and clash
         * with the functions above. Getter and setter can share userValue because one takes no
         * argument and the other takes one. Setting null writes nothing, since saveUser skips it.
         */
        @JvmName("userValue") set(value) { saveUser(value) }
    val userId @JvmName("userIdValue") get() = getUserId()
    val authToken @JvmName("authTokenValue") get() = getAuthToken()
    var storeId: Int
        @JvmName("storeIdValue") get() = getStoreId()
        @JvmName("storeIdValue") set(value) = setStoreId(value)
    var cafeStoreId: Int
        @JvmName("cafeStoreIdValue") get() = getCafeStoreId()
        @JvmName("cafeStoreIdValue") set(value) = setCafeStoreId(value)
    var cafeRegionId: Int
        @JvmName("cafeRegionIdValue") get() = getCafeRegionId()
        @JvmName("cafeRegionIdValue") set(value) = setCafeRegionId(value)
    /**
     * Same key as cafeRegionId and getRegionId, with default 1.
     */
    val regionId @JvmName("regionIdValue") get() = getCafeRegionId()
    var cartId: String
        @JvmName("cartIdValue") get() = getCartId()
        @JvmName("cartIdValue") set(value) = setCartId(value)
    var cartCounter: Int
        @JvmName("cartCounterValue") get() = getCartCounter()
        @JvmName("cartCounterValue") set(value) = setCartCounter(value)
    /**
     * address and selectedAddress both read and write the same address key.
     */
    var address: AddressesModel.Address?
        @JvmName("addressValue") get() = getAddress()
        @JvmName("addressValue") set(value) = setAddress(value)
    var selectedAddress: AddressesModel.Address?
        @JvmName("selectedAddressValue") get() = getAddress()
        @JvmName("selectedAddressValue") set(value) = setAddress(value)
    var addressType: String
        @JvmName("addressTypeValue") get() = getAddressType()
        @JvmName("addressTypeValue") set(value) = setAddressType(value)
    var currentAddress: String
        @JvmName("currentAddressValue") get() = getCurrentAddress()
        @JvmName("currentAddressValue") set(value) = setCurrentAddress(value)
    var latLng: LatLng
        @JvmName("latLngValue") get() = getLatLng()
        @JvmName("latLngValue") set(value) = setLatLng(value)
    // Her own delivery address and its store, kept while a pickup store chosen in the basket stands in for them.
    var ownAddress: AddressesModel.Address?
        get() = Gson().fromJson(getString("pref_own_address") ?: "", AddressesModel.Address::class.java)
        set(value) = putString("pref_own_address", Gson().toJson(value))
    /**
     * Has its own key, so changing storeId leaves it untouched; it reads -1 until set.
     */
    var ownStoreId: Int
        get() = getInt("pref_own_store_id")
        set(value) = putInt("pref_own_store_id", value)

    //region
    private fun putBoolean(key: String, value: Boolean) = prefs.edit { putBoolean(key, value) }
    // SharedPreferences holds no doubles: a double is kept as the long with the same bits.
    private fun putDouble(key: String, value: Double) = prefs.edit { putLong(key, value.toRawBits()) }
    /**
     * Each put is a separate edit; the core-ktx edit applies rather than commits, so memory
     * updates at once and the disk write follows in the background.
     */
    private fun putInt(key: String, value: Int) = prefs.edit { putInt(key, value) }
    private fun putLong(key: String, value: Long) = prefs.edit { putLong(key, value) }
    /**
     * SharedPreferences treats a null value as removing the key, which getString then reports as
     * null.
     */
    private fun putString(key: String, value: String?) = prefs.edit { putString(key, value) }

    private fun getBoolean(key: String) = prefs.getBoolean(key, false)
    /**
     * The default's raw bits decode to 0.0, so an unset double reads 0.0, and storing raw bits
     * keeps every double exact.
     */
    private fun getDouble(key: String) = Double.fromBits(prefs.getLong(key, 0.0.toRawBits()))
    /**
     * -1 marks an unset int; reads that need another default call prefs.getInt themselves.
     */
    private fun getInt(key: String) = prefs.getInt(key, -1)
    private fun getLong(key: String) = prefs.getLong(key, 0L)
    private fun getString(key: String) = prefs.getString(key, null)
    //endregion
}
