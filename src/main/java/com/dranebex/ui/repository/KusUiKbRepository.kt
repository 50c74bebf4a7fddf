package com.dranebex.ui.repository

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import java.util.Locale

/** The articles the chat screen has looked up (for KB deflection), until logout clears them. */
internal class KusUiKbRepository(private val kbProvider: KusKbProvider) {
    private val articles = mutableMapOf<String, KusKbArticle>()

    suspend fun getArticle(articleId: String, knowledgeBaseId: String?): KusResult<KusKbArticle> =
        articles[articleId]?.let { KusResult.Success(it) }
            ?: kbProvider.getArticleById(articleId, Locale.getDefault(), knowledgeBaseId).also { result ->
                result.dataOrNull?.let { articles[articleId] = it }
            }

    fun clear() = articles.clear()
}
