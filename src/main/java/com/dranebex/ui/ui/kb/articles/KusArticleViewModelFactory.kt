/*
 * Builds the article view model with its article id, provider and optional knowledge-base id,
 * which a no-argument factory could not supply.
 */
package com.dranebex.ui.ui.kb.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusKbProvider

internal class KusArticleViewModelFactory(
    private val articleId: String,
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The same three values go to each view model this factory creates.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusArticleViewModel(
            articleId = articleId,
            kbProvider = kbProvider,
            knowledgeBaseId = knowledgeBaseId
        ) as T
    }
}
