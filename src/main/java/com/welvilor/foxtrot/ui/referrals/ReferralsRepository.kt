/*
 * Holds the API service in a private field for referral requests. The executors argument is
 * accepted but not stored.
 */
package com.welvilor.foxtrot.ui.referrals

import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi

class ReferralsRepository(appExecutors: AppExecutors, webServiceInterface: FoxtrotApi) {
    private val webService = webServiceInterface

}
