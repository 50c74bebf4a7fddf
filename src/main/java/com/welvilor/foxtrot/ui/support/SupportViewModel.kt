/*
 * Passes the support chat token to the UI by forwarding to SupportRepository, so each getChatData
 * call returns a new LiveData from fetchChat.
 */
package com.welvilor.foxtrot.ui.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.DranebexTokenResponse

class SupportViewModel(private val supportRepository: SupportRepository) : ViewModel(){

    fun getChatData(): LiveData<Resource2<DranebexTokenResponse>> {
       return supportRepository.fetchChat()
    }


}
