/*
 * Declares the knowledge-base lookups. Every method takes a resolved, non-null knowledge base id,
 * which the KB provider supplies after its fallback. The search page and page size are nullable.
 */
package com.dranebex.core.repository.kb

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import java.util.Locale

internal interface KusKbRepository {
    suspend fun fetchCategoryById(categoryId: String, locale: Locale, knowledgeBaseId: String): KusResult<KusKbCategory>
    suspend fun fetchRootCategory(locale: Locale, knowledgeBaseId: String): KusResult<KusKbCategory>
    suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String): KusResult<KusKbArticle>
    suspend fun searchArticles(
        term: String,
        locale: Locale,
        knowledgeBaseId: String,
        page: Int?,
        pageSize: Int?,
    ): KusResult<List<KusKbArticle>>
}
