/*
 * Shows one knowledge-base category as a single scrolling list: its trimmed description first,
 * then its child categories, then its articles. Tapping a child category, an article or the search
 * menu item navigates onward. onViewCreated sets up the toolbar, then the adapter and its list
 * subscription, then the view model's state LiveData for empty results, network errors,
 * connectivity, reconnect events and branding. The binding exists only between onCreateView and
 * onDestroyView, and every observer is tied to viewLifecycleOwner, so no callback touches the
 * binding after it is cleared.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSubCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescription
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryDescriptionItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbSubCategoryFragment : Fragment() {

    private var _binding: KusFragmentKbSubCategoryBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it must
     * only be used while the view exists.
     */
    private val binding get() = _binding!!
    private val safeArgs by navArgs<KusKbSubCategoryFragmentArgs>()

    /**
     * The factory runs on the first access to viewModel, which happens in onViewCreated, so
     * requireContext and the navigation arguments are available by then.
     */
    private val viewModel by viewModels<KusKbSubCategoryViewModel> {
        KusKbSubCategoryViewModelFactory(
            categoryId = safeArgs.categoryId,
            kbProvider = DranebexCore.instance.kusKbProvider(),
            chatProvider = DranebexCore.instance.kusChatProvider(),
            networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbSubCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy so it can be freed while the fragment instance
        // itself stays alive, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        setupAdapter()
        setupObservers()
    }

    private fun setupAdapter() {
        val adapter = KusAdapter.createInstance(
            KusKbCategoryItemView(
                kbItemListener = object : KbCategoryItemListener {
                    override fun onClick(category: KusKbCategory) {
                        // navigate throws if the action is not valid from the current destination,
                        // for instance after a second quick tap once navigation has already
                        // happened; the exception is logged instead of crashing the app.
                        try {
                            val action =
                                KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSubCategory(
                                    category.id
                                )
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                            KusLog.kusLogError("Error while navigating to sub category from sub category", e, true)
                        }
                    }
                }
            ),
            KusKbArticleItemView(
                kbItemListener = object :
                    KbArticleItemListener {
                    override fun onClick(article: KusKbArticle) {
                        try {
                            val action =
                                KusKbSubCategoryFragmentDirections.actionFromSubCategoryToArticle(
                                    article.id
                                )
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                            KusLog.kusLogError("Error while navigating to article from subcategory", e, true)
                        }
                    }
                }
            ),
            KusKbCategoryDescriptionItemView()
        )
        // Each view creation gets a fresh RecyclerView, so adding the divider here does not stack
        // several dividers on the same list.
        binding.rvSubCategories.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvSubCategories.adapter = adapter
        viewModel.subCategoriesUiData.observe(
            viewLifecycleOwner,
            Observer { subCategoryUiData ->
                binding.toolbar.title = subCategoryUiData.title
                // The element type is Any because category descriptions, categories and articles
                // share one list.
                val items = mutableListOf<Any>()
                // Add category description
                subCategoryUiData.categoryDescription?.trim()?.let { categoryDescription ->
                    if (categoryDescription.isNotBlank()) {
                        items.add(
                            KusKbCategoryDescription(
                                categoryDescription
                            )
                        )
                    }
                }
                // Add kb sub categories
                subCategoryUiData.subCategories?.let { items.addAll(it) }
                // Add kb articles
                subCategoryUiData.articles?.let { items.addAll(it) }
                // Submit the list
                adapter.submitList(items)
            }
        )
    }

    private fun setupAppBar() {
        val navController = findNavController()
        // Using the whole graph makes only the graph's start destination top-level, so on this
        // screen the toolbar shows an up arrow that pops back to the parent level.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )
        // The listener returns true for every item, including ids not handled here, so every menu
        // click counts as consumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.kb_search -> {
                    try {
                        val action =
                            KusKbSubCategoryFragmentDirections.actionFromSubCategoryToSearch()
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to search from subcategory", e, true)
                    }
                }
                R.id.close_chat -> {
                    // Finishes the whole hosting activity, not just this fragment or the
                    // knowledge-base flow.
                    requireActivity().finish()
                }
            }
            true
        }
    }

    private fun setupObservers() {
        // The if/else is an expression, and remove() applies to its result. When noResult is true,
        // the empty view is shown with the no-articles title and only its description is removed.
        // Otherwise the whole empty view is removed.
        viewModel.noResult.observe(
            viewLifecycleOwner,
            Observer { noResult ->
                if (noResult) {
                    binding.emptySearchView.root.show()
                    binding.emptySearchView.emptyTitle.text =
                        getString(R.string.kus_no_articles)
                    binding.emptySearchView.emptyDescription
                } else {
                    binding.emptySearchView.root
                }.remove()
            }
        )

        // Shown while the view model reports a failed network request and removed once it reports
        // none.
        viewModel.networkError.observe(
            viewLifecycleOwner,
            Observer { networkError ->
                if (networkError) {
                    binding.noNetworkView.root.show()
                } else {
                    binding.noNetworkView.root.remove()
                }
            }
        )

        viewModel.networkConnected.observe(
            viewLifecycleOwner,
            Observer { networkConnected ->
                // Offline banner is shown only while disconnected
                if (networkConnected) {
                    binding.offlineBanner.root.remove()
                } else {
                    binding.offlineBanner.root.show()
                }
            }
        )

        // A true event triggers a new fetch of this category, and a false event does nothing.
        viewModel.tryReconnect.observe(viewLifecycleOwner,
            KusEventObserver {
                if (it) {
                    viewModel.fetchCategoryById()
                }
            })

        // The watermark follows the branding flag: shown when it is true and removed when it is
        // false.
        viewModel.dranebexBranding.observe(
            viewLifecycleOwner,
            Observer { showDranebexBranding ->
                if (showDranebexBranding) {
                    binding.dranebexWatermark.show()
                } else {
                    binding.dranebexWatermark.remove()
                }
            }
        )
    }
}
