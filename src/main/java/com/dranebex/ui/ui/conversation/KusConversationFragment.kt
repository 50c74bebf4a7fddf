/*
 * Shows the user's list of past conversations and routes taps, buttons and incoming intent extras
 * into a single chat screen. A view model is built from service-locator dependencies.
 * onViewCreated then wires its LiveData to the visibility and text of the list, the empty view,
 * the offline banner, the buttons and the toolbar. Each resume passes the activity's intent extras
 * to the view model, and navigation happens when openConversationWithId emits an id.
 * Pull-to-refresh, retry and reconnect all call fetchConversations. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.dranebex.ui.ui.conversation

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentConversationBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class KusConversationFragment : Fragment() {
    private var _binding: KusFragmentConversationBinding? = null
    /**
     * Throws if read outside the view's lifetime; every use here runs from onViewCreated, onResume
     * or view-lifecycle observers, all inside that window.
     */
    private val binding get() = _binding!!
    private val safeArgs: KusConversationFragmentArgs by navArgs()

    /**
     * The factory lambda runs on first access of viewModel, when requireContext is already valid.
     */
    private val viewModel: KusConversationViewModel by viewModels {
        KusConversationViewModelFactory(
            KusUiServiceLocator.chatProvider(),
            KusUiServiceLocator.provideConversationRepository(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext()),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = KusFragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.root.hideKeyboard()
        // Missing extras become -1 and "-1". The same intent is read again on every resume, so
        // whatever the view model does with these values happens each time the screen returns to
        // the foreground.
        val extras = requireActivity().intent.extras
        viewModel.openChat(
            extras?.getInt("pushNotificationId") ?: -1,
            extras?.getString("openConversationWithId") ?: "-1"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openConversationWithId.observe(viewLifecycleOwner, KusEventObserver {
            KusLog.kusLogDebug("Opening conversation with id $it")
            // Pairs the id chosen by the view model with the default message from the navigation
            // arguments.
            openChat(it, safeArgs.openNewConversationWithDefaultMessage)
        })

        with(binding) {
            setupAppBar()

            // Created before the list observer below, which captures this adapter for submitList.
            val adapter = setupRecyclerView()

            viewModel.conversationList.observe(viewLifecycleOwner) {
                // An empty list only hides the recycler; the empty view is driven separately by
                // emptyChatHistory, so an empty list alone does not show it.
                if (it.isEmpty()) {
                    rvConversation.remove()
                } else {
                    rvConversation.show()
                    adapter.submitList(it)
                }
            }

            // emptyChatView visibility
            viewModel.emptyChatHistory.observe(viewLifecycleOwner) {
                if (it) {
                    emptyChatView.root.show()
                } else {
                    emptyChatView.root.remove()
                }
            }

            // btnNewConversation visibility
            viewModel.hideNewConversationButton.observe(viewLifecycleOwner) {
                if (it) {
                    btnNewConversation.remove()
                } else {
                    btnNewConversation.show()
                }
            }

            // btnCreateConversation visibility in the empty view
            viewModel.hideNewConversationButtonInEmptyView.observe(viewLifecycleOwner) {
                if (it) {
                    emptyChatView.btnCreateConversation.remove()
                } else {
                    emptyChatView.btnCreateConversation.show()
                }
            }

            viewModel.networkError.observe(viewLifecycleOwner) {
                if (it) {
                    noNetworkView.root.show()
                } else {
                    noNetworkView.root.remove()
                }
            }
            // While offline the new-conversation button stays visible but is disabled and dimmed
            // to half opacity; the full no-network view is controlled separately by networkError.
            viewModel.networkConnected.observe(viewLifecycleOwner) {
                if (it) {
                    conversationOfflineBanner.remove()
                    btnNewConversation.isEnabled = true
                    btnNewConversation.alpha = 1.0f
                } else {
                    conversationOfflineBanner.show()
                    btnNewConversation.isEnabled = false
                    btnNewConversation.alpha = 0.5f
                }
            }
            viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver {
                // Only a true value triggers a refetch; false is ignored.
                if (it) {
                    viewModel.fetchConversations()
                }
            })

            emptyChatView.btnCreateConversation.setOnClickListener {
                // No arguments, so the navigation action gets a null conversation id and a null
                // default message.
                openChat()
            }
            noNetworkView.retryConversation.setOnClickListener {
                viewModel.fetchConversations()
            }
            viewModel.swipeRefreshValue.observe(viewLifecycleOwner) {
                conversationListSwipeRefresh.isRefreshing = it
            }

            conversationListSwipeRefresh.setOnRefreshListener {
                KusLog.kusLogDebug("onRefresh called from KUS Conversation")
                viewModel.fetchConversations()
            }
            btnNewConversation.setOnClickListener {
                openChat()
            }
        }

        viewModel.chatAvailability.observe(viewLifecycleOwner) {
            // Any value other than KUS_ONLINE, including null if one is emitted, switches both
            // buttons to the leave-a-message label.
            val text = if (it != KusChatAvailability.KUS_ONLINE) {
                getString(R.string.kus_leave_a_message)
            } else {
                getString(R.string.kus_new_conversation)
            }
            binding.btnNewConversation.text = text
            binding.emptyChatView.btnCreateConversation.text = text
        }

        viewModel.greetingText.observe(viewLifecycleOwner) {
            // Blank values are skipped so the greeting already set from chatSettingLiveData is
            // kept.
            if (!it.isNullOrBlank())
                // motionToolbar is nullable in the binding, so it is absent from at least one
                // layout variant and the update silently does nothing there.
                binding.motionToolbar?.greeting?.text = it
        }

        viewModel.waitingText.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank())
                binding.motionToolbar?.waiting?.text = it
        }

        viewModel.dranebexBranding.observe(viewLifecycleOwner) {
            if (it) {
                binding.dranebexWatermark.show()
            } else {
                binding.dranebexWatermark.remove()
            }
        }
    }

    private fun setupAppBar() = with(binding) {
        // Finishes the whole hosting activity, not just this fragment.
        min?.setOnClickListener {
            requireActivity().finish()
        }
        appbarLayout.background = null

        viewModel.chatSettingLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Avatar and greeting are only set in portrait, while the title is set in every
                // orientation; the greeting here and the one from greetingText overwrite each
                // other, so whichever emits last is shown.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.motionToolbar?.teamAvatar?.setAvatarView(it.teamName, it.teamIconUrl)
                    binding.motionToolbar?.greeting?.text = it.greeting
                }
                title?.text = it.teamName
            }
        }
    }

    private fun openChat(conversationId: String? = null, defaultMessage: String? = null) {
        try {
            KusConversationFragmentDirections.actionOpenConversation(
                conversationId,
                defaultMessage,
            ).also {
                // launchSingleTop keeps a second copy of the chat destination from being stacked
                // if it is already on top, for example after a quick double tap.
                findNavController().navigate(it, navOptions { launchSingleTop = true })
            }
        } catch (e: Exception) {
            // A failed navigation, such as when the current destination no longer has this action,
            // is logged rather than crashing the screen.
            KusLog.kusLogError("Error while navigating to conversation", e, true)
        }
    }

    private fun setupRecyclerView(): KusAdapter {
        // A row tap opens that conversation by id with no default message.
        val adapter =
            KusAdapter.createInstance(KusConversationItemView(object : KusConversationItemViewHolder.ConversationItemListener {
                override fun onClick(conversation: KusUIConversation) {
                    openChat(conversation.id)
                }
            }, viewLifecycleOwner))

        binding.rvConversation.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvConversation.adapter = adapter
        return adapter
    }
}
