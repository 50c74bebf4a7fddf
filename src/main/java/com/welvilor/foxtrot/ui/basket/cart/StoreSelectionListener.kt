/*
 * Handles taps from the pickup store list. An item tap moves the store pager to that position. A
 * pickup tap turns the chosen store into an address and hands it to the cart fragment as a
 * "pickup" selection. The store's fields are nullable, so the address is built only when every
 * required one is present; otherwise the tap does nothing.
 */
package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.binding.PickUpStoreBinding2
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.ui.address.PickUpStoreAdapter

internal class StoreSelectionListener(
    private val binding: PickUpStoreBinding2,
    list: java.util.ArrayList<*>?,
    private val cartFragment: CartFragment,
    storesModel: StoresModel?
) :
    PickUpStoreAdapter.StoreActionListener {

    /**
     * Callback triggered when a record is clicked from list of stores that are supposed to pick up at
     */
    override fun onItemClick(position: Int) {
        // The list position is used as the pager page index, so the list and the pager must hold
        // the stores in the same order.
        binding.pickUpStorePager.currentItem = position
    }

    /**
     * This method is triggered when user selects a store to pick up the order from
     */
    override fun onPickUpClick(store: StoresModel.StoreInfo) {
        // Address, id, name, city, state, zip and regionId must all be non-null; if any is null,
        // the chain stops and no address is selected. Lat and lon are not checked.
        store.address?.let { address ->
            store.id?.toInt()?.let { id ->
                store.name?.let { name ->
                    store.city?.let { city ->
                        store.state?.let { state ->
                            store.zip?.let { zip5 ->
                                val lat = store.lat
                                val lon = store.lon
                                // The built address reuses the store id as its id and puts the
                                // store name in address2. Nickname, delivery name and phone stay
                                // blank, and default_ is 0.
                                store.regionId?.let { regionId ->
                                    val userAddress = AddressesModel.Address(
                                        id = id,
                                        lat = lat.toString(),
                                        lon = lon.toString(),
                                        region = regionId.toInt(),
                                        nickname = "",
                                        deliveryName = "",
                                        address1 = address,
                                        address2 = name,
                                        city = city,
                                        state = state,
                                        zip5 = zip5,
                                        phone = "",
                                        default_ = 0
                                    )
                                    // Passes the street text, the built address, the literal mode
                                    // "pickup", the store id and the region as an Int.
                                    cartFragment.selectAddressFromList(
                                        address,
                                        userAddress,
                                        "pickup",
                                        id,
                                        regionId.toInt()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
