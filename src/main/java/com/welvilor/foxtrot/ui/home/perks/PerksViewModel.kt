/*
 * Passes each request straight to PerksRepository and returns its LiveData unchanged; the view
 * model holds no result itself, so each call goes to the repository again.
 */
package com.welvilor.foxtrot.ui.home.perks

import androidx.lifecycle.ViewModel

class PerksViewModel(private val perksRepository: PerksRepository) : ViewModel() {

        fun getPerks(offset: Int, limit: Int) = perksRepository.fetchPerks(offset, limit)

        fun getPerkGallery(offerId: Int, offset: Int, limit: Int) = perksRepository.fetchPerkGallery(offerId, offset, limit)

        fun getRewards(customerId: Int) = perksRepository.fetchRewards(customerId)
}
