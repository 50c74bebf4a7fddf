/*
 * Loads the KB's root category in the device locale as soon as the view model is created. Its
 * sub-categories and articles go into one mixed list, and the base class's noResult and
 * networkError flags are updated. The factory builds this view model whatever class is asked for.
 * The directions object builds navigation actions whose bundle keys match the keys the target
 * screens' argument classes read.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.KusNavDirections
import com.dranebex.ui.ui.kb.KusKbBaseViewModel
import com.dranebex.ui.utils.KusNetworkMonitor
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The KB's root: its sub-categories, then its articles. */
internal class KusKbRootCategoryViewModel(
    private val kbProvider: KusKbProvider,
    chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor,
) : KusKbBaseViewModel(networkMonitor) {
    /** Read once by the app bar; the activity loaded the settings before opening the KB. */
    val chatSettings: KusResult<KusChatSetting> = runBlocking { chatProvider.getChatSettings() }
    /**
     * The type is List<Any> because the list holds categories and articles together, so its
     * consumers must tell the items apart by type.
     */
    val categories = MutableLiveData<List<Any>>()

    init {
        fetchRootCategory()
    }

    fun fetchRootCategory() {
        viewModelScope.launch {
            val result = kbProvider.getRootCategory(Locale.getDefault())
            // When the result has no data, categories and noResult keep their previous values;
            // only networkError changes.
            networkError.value = result is KusResult.Error
            result.dataOrNull?.let { root ->
                val items = root.subcategories.orEmpty() + root.articles.orEmpty()
                noResult.value = items.isEmpty()
                categories.value = items
            }
        }
    }
}

internal class KusKbViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * This returns the root-category view model for any modelClass, so the factory may only be
     * used for that view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        KusKbRootCategoryViewModel(kbProvider, chatProvider, networkMonitor) as T
}

internal class KusKbRootCategoryFragmentDirections private constructor() {
    companion object {
        fun actionFromCategoryToSearch(): NavDirections = KusNavDirections(R.id.action_from_category_to_search)

        /**
         * The "categoryId" key is the one KusKbSubCategoryFragmentArgs.fromBundle requires.
         */
        fun actionFromCategoryToSubCategory(categoryId: String): NavDirections =
            KusNavDirections(R.id.action_from_category_to_sub_category, bundleOf("categoryId" to categoryId))

        /**
         * Only "articleId" is passed, so the article screen gets a null kbId.
         */
        fun actionFromCategoryToArticle(articleId: String): NavDirections =
            KusNavDirections(R.id.action_from_category_to_article, bundleOf("articleId" to articleId))
    }
}
