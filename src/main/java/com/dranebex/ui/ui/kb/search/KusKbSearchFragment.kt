/*
 * Runs the knowledge-base search screen. It sends each submitted query to KusKbSearchViewModel,
 * then turns the view model's LiveData into the result list, the empty-result view, the no-network
 * view and the offline banner. onViewCreated wires the toolbar, adapter and observers before it
 * attaches the query listener. The binding is valid only between onCreateView and onDestroyView,
 * and every observer is tied to viewLifecycleOwner.
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSearchBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KbArticleItemListener
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

internal class KusKbSearchFragment : Fragment() {

    private var _binding: KusFragmentKbSearchBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The lazy factory runs on the first read of viewModel, which is in setupAdapter, so
     * requireContext() has an attached fragment by then.
     */
    private val viewModel: KusKbSearchViewModel by viewModels {
        val kbProvider = DranebexCore.getInstance().kusKbProvider()
        val networkMonitor = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        KusKbSearchViewModelFactory(kbProvider, networkMonitor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KusFragmentKbSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, because the binding getter would throw after that.
        binding.root.hideKeyboard()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppbar()
        setupAdapter()
        setupObservers()

        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                KusLog.kusLogDebug("Kb search $query")
                // Null or blank submissions never start a search, and "  faq " is trimmed to
                // "faq". Returning true marks the submit as handled in every case.
                query?.let {
                    if (it.isNotBlank()){
                        viewModel.search(query.trim())
                    }
                }
                return true
            }

            // Typing does nothing, so a search only starts on submit.
            override fun onQueryTextChange(newText: String?): Boolean = true
        })
    }

    private fun setupAppbar() {
        val navController = findNavController()
        // With no openable layout, there is no drawer. The fallback returns false when navigate-up
        // cannot be handled by the graph.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // close_chat finishes the hosting activity. Every other menu item is also reported as
        // consumed.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.close_chat -> {
                    requireActivity().finish()
                    true
                }
                else -> true
            }
        }
    }

    private fun setupAdapter() {
        val articleListener = object : KbArticleItemListener {
            override fun onClick(article: KusKbArticle) {
                // Any exception thrown while building or navigating the action is logged, not
                // thrown on.
                try {
                    val action = KusKbSearchFragmentDirections.actionOpenArticle(article.id)
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    KusLog.kusLogError("Error while navigating to article from search", e, true)
                }
            }
        }
        val adapter = KusAdapter.createInstance(
            renderer = KusKbArticleItemView(articleListener)
        )

        binding.rvSearchArticles.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.rvSearchArticles.adapter = adapter

        viewModel.articles.observe(viewLifecycleOwner) {
            // A null or empty list only hides the RecyclerView and submits nothing, so the adapter
            // keeps its previous items while hidden.
            if (it.isNullOrEmpty()) {
                binding.rvSearchArticles.remove()
            } else {
                binding.rvSearchArticles.show()
                adapter.submitList(it)
            }
        }
    }

    private fun setupObservers() {
        viewModel.noResult.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptySearchView.root.show()
            } else {
                binding.emptySearchView.root.remove()
            }
        }
        viewModel.networkError.observe(viewLifecycleOwner) { networkError ->
            if (networkError) {
                binding.noNetworkView.root.show()
            } else {
                binding.noNetworkView.root.remove()
            }
        }
        viewModel.networkConnected.observe(viewLifecycleOwner) { networkConnected ->
            if (networkConnected) {
                binding.offlineBanner.root.remove()
            } else {
                binding.offlineBanner.root.show()
            }
        }
        // KusEventObserver receives the reconnect signal, and only true re-runs the search. The
        // current search-bar text is sent as it stands, without the trim and blank check used on
        // submit.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver{
            if (it) viewModel.search(binding.searchBar.query.toString())
        })
    }
}
