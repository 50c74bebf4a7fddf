/*
 * Fetches one knowledge-base article through the provider and exposes it, mapped to its UI model,
 * as LiveData for observers. The locale is the device default at the time of the fetch.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusUIKbArticle
import com.dranebex.ui.model.asUIModel
import java.util.Locale

internal class KusArticleViewModel(
    private val articleId: String,
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModel() {

    val article: LiveData<KusUIKbArticle> = liveData<KusUIKbArticle> {
        val result = kbProvider.getArticleById(articleId, Locale.getDefault(), knowledgeBaseId)
        // Any result other than Success emits nothing, so observers never receive a value.
        if (result is KusResult.Success) {
            emit(result.data.asUIModel())
        }
    }
}
