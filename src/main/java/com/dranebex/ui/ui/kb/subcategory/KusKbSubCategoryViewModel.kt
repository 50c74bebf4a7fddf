/*
 * Loads one category by its id in the device locale when the view model is created. Its title,
 * description, sub-categories and articles are published together as one SubCategoriesUiData,
 * along with the base class's noResult and networkError flags. The factory passes in the category
 * id. The arguments class reads that id from the navigation bundle, and the directions build
 * actions that carry ids under the keys the target screens read.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.KusNavDirections
import com.dranebex.ui.ui.kb.KusKbBaseViewModel
import com.dranebex.ui.utils.KusNetworkMonitor
import java.util.Locale
import kotlinx.coroutines.launch

/** One category: its title and description, its sub-categories, then its articles. */
internal class KusKbSubCategoryViewModel(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor,
) : KusKbBaseViewModel(networkMonitor) {
    /**
     * Holds the four values the screen needs, so they arrive in a single update.
     */
    data class SubCategoriesUiData(
        val title: String?,
        val categoryDescription: String?,
        val subCategories: List<KusKbCategory>?,
        val articles: List<KusKbArticle>?,
    )

    val subCategoriesUiData = MutableLiveData<SubCategoriesUiData>()

    init {
        fetchCategoryById()
    }

    /**
     * This is public so the screen can retry. Each call starts a new fetch, and results that fail
     * leave subCategoriesUiData unchanged.
     */
    fun fetchCategoryById() {
        viewModelScope.launch {
            val result = kbProvider.getCategoryById(categoryId, Locale.getDefault())
            networkError.value = result is KusResult.Error
            result.dataOrNull?.let {
                // The category counts as empty only when both lists are null or empty. For
                // example, no sub-categories and one article gives false.
                noResult.value = it.subcategories.isNullOrEmpty() && it.articles.isNullOrEmpty()
                subCategoriesUiData.value = SubCategoriesUiData(it.title, it.description, it.subcategories, it.articles)
            }
        }
    }
}

/**
 * networkLiveData is the network monitor, handed on as it is.
 */
internal class KusKbSubCategoryViewModelFactory(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkLiveData: KusNetworkMonitor,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * This returns the sub-category view model for any modelClass, so the factory may only be used
     * for that view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusKbSubCategoryViewModel(categoryId, kbProvider, chatProvider, networkLiveData) as T
}

/**
 * A bundle without "categoryId" throws IllegalArgumentException.
 */
internal data class KusKbSubCategoryFragmentArgs(val categoryId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusKbSubCategoryFragmentArgs(
            bundle.getString("categoryId") ?: throw IllegalArgumentException("Required argument \"categoryId\" is missing"))
    }
}

internal class KusKbSubCategoryFragmentDirections private constructor() {
    companion object {
        /**
         * Opens the same screen again for a child category, so drilling down adds one entry to the
         * back stack per level.
         */
        fun actionFromSubCategoryToSubCategory(categoryId: String): NavDirections =
            KusNavDirections(R.id.action_from_sub_category_to_sub_category, bundleOf("categoryId" to categoryId))

        fun actionFromSubCategoryToArticle(articleId: String): NavDirections =
            KusNavDirections(R.id.action_from_sub_category_to_article, bundleOf("articleId" to articleId))

        fun actionFromSubCategoryToSearch(): NavDirections = KusNavDirections(R.id.action_from_sub_category_to_search)
    }
}
