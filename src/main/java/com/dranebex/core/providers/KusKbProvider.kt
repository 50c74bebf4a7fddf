/*
 * Resolves which knowledge base to query, then passes each request on to the KB repository. Every
 * method runs its id through kbId: an explicit id wins, else the id from the chat settings, else
 * the literal "default".
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.kb.KusKbRepository
import java.util.Locale

/** The knowledge base; without an id given, the one the chat settings name. */
internal interface KusKbProvider {
    suspend fun getRootCategory(locale: Locale, knowledgeBaseId: String? = null): KusResult<KusKbCategory>
    suspend fun getCategoryById(categoryId: String, locale: Locale, knowledgeBaseId: String? = null): KusResult<KusKbCategory>
    /**
     * Unlike the other three, knowledgeBaseId has no default value here, so callers must pass it,
     * even as null.
     */
    suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String?): KusResult<KusKbArticle>
    suspend fun searchArticles(term: String, locale: Locale, knowledgeBaseId: String? = null): KusResult<List<KusKbArticle>>
}

internal class KusKbProviderImpl(
    private val kbRepository: KusKbRepository,
    private val chatSettingRepository: KusChatSettingRepository,
) : KusKbProvider {
    /**
     * The settings are read on every call that gives no id. A failed settings fetch falls through
     * to "default" rather than failing the request.
     */
    private suspend fun kbId(given: String?) =
        given ?: chatSettingRepository.getChatSettings().dataOrNull?.knowledgeBaseId ?: "default"

    override suspend fun getRootCategory(locale: Locale, knowledgeBaseId: String?) =
        kbRepository.fetchRootCategory(locale, kbId(knowledgeBaseId))

    override suspend fun getCategoryById(categoryId: String, locale: Locale, knowledgeBaseId: String?) =
        kbRepository.fetchCategoryById(categoryId, locale, kbId(knowledgeBaseId))

    override suspend fun getArticleById(articleId: String, locale: Locale, knowledgeBaseId: String?) =
        kbRepository.getArticleById(articleId, locale, kbId(knowledgeBaseId))

    /**
     * Search passes null for both page and page size.
     */
    override suspend fun searchArticles(term: String, locale: Locale, knowledgeBaseId: String?) =
        kbRepository.searchArticles(term, locale, kbId(knowledgeBaseId), null, null)
}
