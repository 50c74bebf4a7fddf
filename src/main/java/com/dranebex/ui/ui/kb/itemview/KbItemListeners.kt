/*
 * Click callbacks that hand back the tapped KB article or category; since they are fun interfaces,
 * a lambda can implement each.
 */
package com.dranebex.ui.ui.kb.itemview

import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory

fun interface KbArticleItemListener {
    fun onClick(article: KusKbArticle)
}

fun interface KbCategoryItemListener {
    fun onClick(category: KusKbCategory)
}
