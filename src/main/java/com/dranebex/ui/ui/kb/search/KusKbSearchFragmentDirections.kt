/*
 * Builds the NavDirections that open an article from search. actionOpenArticle wraps the id in a
 * private data class, which exposes action_open_article and a Bundle that holds the id under
 * "articleId". The id defaults to "1" when none is passed.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbSearchFragmentDirections private constructor() {
  private data class ActionOpenArticle(val articleId: String = "1") : NavDirections {
    override val actionId: Int
      get() = R.id.action_open_article

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("articleId", this.articleId)
        return result
      }
  }

  companion object {
    fun actionOpenArticle(articleId: String = "1"): NavDirections = ActionOpenArticle(articleId)
  }
}
