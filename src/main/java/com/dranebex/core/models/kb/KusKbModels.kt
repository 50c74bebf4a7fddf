/*
 * Knowledge-base models that Moshi reads plainly, without JSON:API flattening. A category nests
 * subcategories and articles, and KusMessageTemplate reuses KusKbArticle.
 */
package com.dranebex.core.models.kb

data class KusKbArticle(
    val id: String,
    val articleId: String? = null,
    val knowledgeBaseId: String? = null,
    val title: String? = null,
    val metaDescription: String? = null,
    val body: String? = null,
)

data class KusKbCategory(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val categoryPositions: List<String> = emptyList(),
    val positions: List<String> = emptyList(),
    val subcategories: List<KusKbCategory>? = null,
    val articles: List<KusKbArticle>? = null,
)
