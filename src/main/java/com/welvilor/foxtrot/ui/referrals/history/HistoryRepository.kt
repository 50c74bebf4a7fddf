/*
 * Keeps the API service in a private field for referral history. The executors argument is taken
 * but not stored.
 */
package com.welvilor.foxtrot.ui.referrals.history

import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi

class HistoryRepository(appExecutors: AppExecutors, webServiceInterface: FoxtrotApi) {
    private val webService = webServiceInterface

}
