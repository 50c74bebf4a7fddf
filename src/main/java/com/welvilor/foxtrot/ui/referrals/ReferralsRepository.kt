package com.welvilor.foxtrot.ui.referrals

import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.WebServiceInterface

/**
 * Holds the web service for referral calls; appExecutors is not retained.
 */
class ReferralsRepository(appExecutors: AppExecutors, webServiceInterface: WebServiceInterface) {
    private val webService = webServiceInterface

}
