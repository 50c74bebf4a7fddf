/*
 * Fetches knowledge base categories and articles from the remote API on an IO dispatcher and keeps
 * what it receives in an in-memory category map and article set. A category fetch reads any cached
 * copy of that category to work out a paging offset, then stores the response, its subcategories
 * and its articles. The root fetch looks up the root id and then hands off to the category fetch.
 * Article lookups check the cached set before calling the API, so earlier searches and category
 * loads save requests. Every method logs exceptions and returns them as an error result instead of
 * throwing.
 */
package com.dranebex.core.repository.kb

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.network.api.KusPublicKbApi
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.core.utils.log.KusLog
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusKbRepositoryImpl(
    private val service: KusPublicKbApi,
    private var categoriesMap: MutableMap<String, KusKbCategory> = mutableMapOf(),
    private var articles: MutableSet<KusKbArticle> = mutableSetOf(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusKbRepository {

    override suspend fun fetchCategoryById(
        categoryId: String,
        locale: Locale,
        knowledgeBaseId: String
    ): KusResult<KusKbCategory> = withContext(ioDispatcher) {
        try {
            // The offset is the number of positions already known for this category: a cached
            // entry with 3 category positions and 5 positions gives offset 8, and an id not yet
            // cached starts at 0.
            val result = service.getCategory(
                categoryId = categoryId,
                offset = categoriesMap[categoryId]
                    ?.let { cat -> cat.categoryPositions.size + cat.positions.size }
                    ?: 0,
                locale = locale.formattedLanguage(),
                knowledgeBaseId = knowledgeBaseId
            )

            // This replaces any earlier entry for the id, so the next fetch of the same category
            // computes its offset from this response.
            categoriesMap[result.id] = result
            result.subcategories?.forEach { subCategory ->
                categoriesMap[subCategory.id] = subCategory
            }
            // Articles added here become hits for getArticleById.
            result.articles?.let { articles.addAll(it) }

            KusResult.Success(result)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while fetching KB Category by Id from server", e)
            KusResult.Error(e)
        }
    }

    override suspend fun fetchRootCategory(
        locale: Locale,
        knowledgeBaseId: String
    ): KusResult<KusKbCategory> = withContext(ioDispatcher) {
        try {
            val rootCategory = service.getRootCategory(
                locale = locale.formattedLanguage(),
                knowledgeBaseId = knowledgeBaseId
            )

            // The nested call does its own error handling, so a failure there comes back as an
            // Error result, not as an exception caught below.
            val category = this@KusKbRepositoryImpl.fetchCategoryById(
                categoryId = rootCategory.id,
                locale = locale,
                knowledgeBaseId = knowledgeBaseId
            )

            // This stores the same object that fetchCategoryById has already saved under that id.
            if (category is KusResult.Success) {
                categoriesMap[category.data.id] = category.data
            }

            return@withContext category
        } catch (e: Exception) {
            KusLog.kusLogError("Error while fetching Root KB Category from server", e)
            KusResult.Error(e)
        }
    }

    override suspend fun getArticleById(
        articleId: String,
        locale: Locale,
        knowledgeBaseId: String
    ): KusResult<KusKbArticle> = withContext(ioDispatcher) {
        // A blank id such as "  " is rejected without a network request.
        if (articleId.isBlank()) {
            KusResult.Error(
                error = KusApplicationException("Cannot fetch article with blank id")
            )
        } else {
            try {
                // A cached article matches on id alone, whatever the locale or knowledge base id.
                // The API is called only when no cached article has that id.
                KusResult.Success(
                    data = articles.firstOrNull { it.id == articleId }
                        ?: service.getArticle(
                            articleId = articleId,
                            locale = locale.formattedLanguage(),
                            knowledgeBaseId = knowledgeBaseId
                        )
                )
            } catch (e: Exception) {
                KusLog.kusLogError("Error while getting KB Article with id", e)
                // The caught exception is logged, but the caller gets a new not-found exception
                // naming the id in its place.
                KusResult.Error(
                    error = KusApplicationException(message = "Article with id $articleId not found")
                )
            }
        }
    }

    override suspend fun searchArticles(
        term: String,
        locale: Locale,
        knowledgeBaseId: String,
        page: Int?,
        pageSize: Int?
    ): KusResult<List<KusKbArticle>> = withContext(ioDispatcher) {
        try {
            val response = service.searchArticles(
                term = term,
                locale = locale.formattedLanguage(),
                knowledgeBaseId = knowledgeBaseId,
                page = page,
                pageSize = pageSize
            )
            // Adding search results to the cache lets later getArticleById calls for those ids
            // skip the request.
            articles.addAll(response)
            KusResult.Success(response)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while searching KB Articles from server", e)
            KusResult.Error(e)
        }
    }
}
