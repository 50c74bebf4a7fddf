/*
 * Searches KB articles for a term in the device locale, starting one coroutine per call. Each call
 * publishes the matching articles and updates the base class's noResult and networkError flags.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.ui.kb.KusKbBaseViewModel
import com.dranebex.ui.utils.KusNetworkMonitor
import java.util.Locale
import kotlinx.coroutines.launch

/** The articles that match a search; none found shows the empty view. */
internal class KusKbSearchViewModel(
    private val kbProvider: KusKbProvider,
    networkMonitor: KusNetworkMonitor,
) : KusKbBaseViewModel(networkMonitor) {
    val articles = MutableLiveData<List<KusKbArticle>?>()

    fun search(term: String) {
        // Overlapping searches run at the same time, so whichever finishes last decides what is
        // shown.
        viewModelScope.launch {
            val result = kbProvider.searchArticles(term, Locale.getDefault())
            networkError.value = result is KusResult.Error
            // A failed search leaves articles and noResult at their last values.
            if (result is KusResult.Success) {
                noResult.value = result.data.isEmpty()
                articles.value = result.data
            }
        }
    }
}
