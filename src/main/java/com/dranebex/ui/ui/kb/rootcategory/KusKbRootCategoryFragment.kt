/*
 * Shows the knowledge-base root screen, which is a list of categories and articles with an app bar
 * whose layout depends on screen orientation. onViewCreated sets up the app bar, then the list
 * adapter, then the LiveData observers. All of them read from one view model that a factory builds
 * from core providers and network LiveData. Taps on categories, articles and search move on
 * through generated navigation directions, and failures are logged instead of thrown. The binding
 * exists only between onCreateView and onDestroyView, and observers use viewLifecycleOwner so they
 * stop along with the view.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranebex.core.DranebexCore
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbRootCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KbCategoryItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * A fragment representing a list of Items.
 *
 */
internal class KusKbRootCategoryFragment : Fragment() {

    private var _binding: KusFragmentKbRootCategoryBinding? = null
    /**
     * Non-null view of the backing field; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access and scoped to this fragment, so it survives rotation; the
     * factory calls requireContext(), so first access must happen while the fragment is attached.
     */
    private val viewModel by viewModels<KusKbRootCategoryViewModel> {
        KusKbViewModelFactory(
            DranebexCore.getInstance().kusKbProvider(),
            DranebexCore.getInstance().kusChatProvider(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbRootCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it holding the old
        // view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a keyboard left open when this screen comes back is dismissed.
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAppBar reads chat settings once, so the team name and avatar reflect whatever the
        // view model holds at this moment.
        setupAppBar()
        setupAdapter()
        setupObservers()
    }

    private fun openSearch() {
        // navigate can throw, for example when the current destination has no such action after a
        // quick double tap, so the error is logged and the screen stays put.
        try {
            val action = KusKbRootCategoryFragmentDirections.actionFromCategoryToSearch()
            findNavController().navigate(action)
        } catch (e: Exception) {
            KusLog.kusLogError(
                "Error while navigating to Search from category",
                e, enableLog = true
            )
        }
    }

    private fun setupAdapter() {

        // Each item view gets a tap handler that navigates with the tapped item's id, so
        // categories open a sub-category screen and articles open the article screen.
        val kbAdapter = KusAdapter.createInstance(
            KusKbCategoryItemView(
                KbCategoryItemListener { category ->
                    try {
                        val action = KusKbRootCategoryFragmentDirections
                            .actionFromCategoryToSubCategory(category.id)
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to Sub category from category",
                            e, enableLog = true
                        )
                    }

                }
            ),
            KusKbArticleItemView(
                KbArticleItemListener { article ->
                    try {
                        val action =
                            KusKbRootCategoryFragmentDirections.actionFromCategoryToArticle(article.id)
                        findNavController().navigate(action)
                    } catch (e: Exception) {
                        KusLog.kusLogError(
                            "Error while navigating to Article from category",
                            e, enableLog = true
                        )
                    }

                }
            ))

        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rvKbCategories.addItemDecoration(itemDecoration)
        binding.rvKbCategories.adapter = kbAdapter
        // A null or empty list is ignored, so the previously submitted items stay on screen
        // instead of being cleared.
        viewModel.categories.observe(viewLifecycleOwner) { items ->
            if (!items.isNullOrEmpty())
                kbAdapter.submitList(items)
        }
    }

    private fun setupAppBar() {
        // Nullable snapshot: if settings are not loaded yet, the avatar and title get null values
        // and are not updated later.
        val chatSettings = viewModel.chatSettings.dataOrNull

        binding.appbar.background = null

        // Portrait and landscape layouts hold different toolbars, so searchToolbar and toolbar are
        // nullable bindings and each is reached with ?. calls.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.searchToolbar?.teamAvatar?.setAvatarView(
                chatSettings?.teamName, chatSettings?.teamIconUrl
            )
            binding.searchToolbar?.title?.text = chatSettings?.teamName
            binding.searchToolbar?.min?.setOnClickListener {
                // Finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
            binding.searchToolbar?.searchBar?.setOnClickListener {
                openSearch()
            }
            binding.searchToolbar?.searchButton?.setOnClickListener {
                openSearch()
            }
        } else {
            binding.toolbar?.title = chatSettings?.teamName
            binding.toolbar?.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.close_chat -> {
                        requireActivity().finish()
                    }
                    R.id.kb_search -> {
                        openSearch()
                    }
                }
                // Returns true for every menu item, so clicks on ids other than the two above are
                // also marked handled.
                true
            }
        }
    }

    private fun setupObservers() {
        // show and remove switch the empty-result view on or off as the flag changes.
        viewModel.noResult.observe(viewLifecycleOwner) { noResult ->
            if (noResult)
                binding.emptySearchView.root.show()
            else
                binding.emptySearchView.root.remove()
        }

        viewModel.networkError.observe(viewLifecycleOwner) { networkError ->
            if (networkError)
                binding.noNetworkView.root.show()
            else
                binding.noNetworkView.root.remove()
        }

        viewModel.networkConnected.observe(
            viewLifecycleOwner
        ) { isConnected ->
            if (isConnected) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }

        }

        // A true event triggers a fresh root-category fetch, the same fetch the retry button below
        // runs.
        viewModel.tryReconnect.observe(
            viewLifecycleOwner,
            KusEventObserver { tryReconnect ->
                if (tryReconnect)
                    viewModel.fetchRootCategory()
            })

        binding.noNetworkView.retryConversation.setOnClickListener {
            viewModel.fetchRootCategory()
        }

        // The watermark appears only while the branding flag is true.
        viewModel.dranebexBranding.observe(viewLifecycleOwner) { dranebexBranding ->
            if (dranebexBranding)
                binding.dranebexWatermark.show()
            else
                binding.dranebexWatermark.remove()
        }
    }
}
