/*
 * Exposes the home screen's API requests to the UI by forwarding each call to
 * HomeActivityRepository with the same arguments and returning its LiveData of Resource2
 * unchanged. The view model stores no results and starts nothing by itself, so the caller decides
 * when each request runs and observes the returned LiveData for the outcome. Calling a method
 * again asks the repository again instead of reusing an earlier answer.
 */
package com.welvilor.foxtrot.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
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

/** HomeViewModel:
 * Information from API requests, loaded through the repository
 *
 */

class HomeViewModel(private val homeActivityRepository: HomeActivityRepository): ViewModel() {


    fun loadSummary(id: Int) : LiveData<Resource2<AccountModel>> {
        return homeActivityRepository.loadSummary(id)
    }

    fun loadStoreInfo(id: Int) : LiveData<Resource2<ActiveOrderModel>> {
        return homeActivityRepository.loadStoreInfo(id)
    }

    fun loadDeliveryInfo(id: Int) : LiveData<Resource2<AddressesModel>> {
        return homeActivityRepository.loadDeliveryInfo(id)
    }

    fun loadOrderSlots(id: Int) : LiveData<Resource2<PaymentCardModel>> {
        return homeActivityRepository.loadOrderSlots(id)
    }

    fun loadRegions(id: Int) : LiveData<Resource2<ProductGroupModel>> {
        return homeActivityRepository.loadRegions(id)
    }

    fun loadPickupInfo(id: Int) : LiveData<Resource2<LoginResponse>> {
        return homeActivityRepository.loadPickupInfo(id)
    }

    fun loadSchedule(id: Int) : LiveData<Resource2<ModularCartModel>> {
        return homeActivityRepository.loadSchedule(id)
    }

    // Cart call
    fun loadCart(id: Int, regId: Int? = null, orderType: String = "delivery", cartType: String = "standard", onConflict: String = "merge") : LiveData<Resource2<ModularCartModel>> {
        // Only loadCart adds defaults: regId null, orderType delivery, cartType standard and
        // onConflict merge, so loadCart(5) asks the repository for a standard delivery cart for id
        // 5 with no region, using the merge conflict setting.
        return homeActivityRepository.loadCart(id, regId, orderType, cartType, onConflict)
    }

    fun loadDetails(id: Int) : LiveData<Resource2<BaseResponse>> {
        return homeActivityRepository.loadDetails(id)
    }

    fun loadAddressInfo(address: String) : LiveData<Resource2<AddressMapping>> {
        return homeActivityRepository.loadAddressInfo(address)
    }

    fun loadCartHistory() : LiveData<Resource2<StartUpAlert>> {
        return homeActivityRepository.loadCartHistory()
    }

}
