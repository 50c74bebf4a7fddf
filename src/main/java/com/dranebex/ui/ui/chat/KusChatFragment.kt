/*
 * Displays one chat conversation on screen and lets the user act on it. onCreateView builds the
 * view model from the navigation arguments and service-locator dependencies, then inflates the
 * binding. onViewCreated wires the toolbar, the input view, the RecyclerView adapter, the LiveData
 * observers and the result listener for the multi-level list (MLL) bottom sheet. Clicks on list
 * items reach anonymous listener objects, which either call the view model or navigate to another
 * destination. The binding exists only from onCreateView until onDestroyView, and the adapter must
 * be assigned before the chatUiData observer submits its first list.
 */
package com.dranebex.ui.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.ui.chat.itemview.KbDeflectClickListener
import com.dranebex.ui.ui.chat.itemview.KusChatEndedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatMergedItemView
import com.dranebex.ui.ui.chat.itemview.KusChatSatisfactionItemView
import com.dranebex.ui.ui.chat.itemview.KusKbDeflectItemView
import com.dranebex.ui.ui.chat.itemview.KusOpenMergedConversationClickListener
import com.dranebex.ui.ui.chat.itemview.KusOtherChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusQuickReplyItemView
import com.dranebex.ui.ui.chat.itemview.KusSelfChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusTypingIndicatorItemView
import com.dranebex.ui.ui.customviews.KusBlankItem
import com.dranebex.ui.ui.customviews.KusBlankItemView
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.extensions.showSnackbar
import com.dranebex.ui.utils.extensions.showToast

@Suppress("unused")
internal class KusChatFragment : Fragment() {

    /**
     * Supplies conversationId and defaultMessage, which onCreateView reads to build the view model
     * factory.
     */
    private val safeArgs: KusChatFragmentArgs by navArgs()

    private var _binding: KusFragmentChatBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in setupRecyclerView, so it has to run before setupObservers or the chatUiData
     * observer hits an uninitialized lateinit.
     */
    private lateinit var adapter: KusAdapter
    /**
     * Scoped to the fragment rather than its view, so the same instance survives view recreation
     * until onDestroy.
     */
    private lateinit var viewModel: KusChatViewModel
    private lateinit var viewModelFactory: KusChatViewModelFactory

    private val chatMessageItemClickListener = object : ChatMessageItemListener {
        override fun onAttachmentClicked(chatMessage: KusUIChatMessage) {
            // Does nothing when the message has no attachment or the attachment has no link.
            chatMessage.attachment?.let { attachment ->
                attachment.link?.let { link ->
                    val documentIntent = Intent(ACTION_VIEW).apply {
                        // Giving the MIME type lets the system match apps that handle that content
                        // type, not just the URI scheme.
                        setDataAndType(Uri.parse(attachment.link), attachment.contentType)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // Declared var because it may be swapped for a plain view intent below.
                    var shareIntent = Intent.createChooser(documentIntent, getString(R.string.kus_open_with))
                    shareIntent.let {
                        // Plain assignment replaces any flags the chooser already carried.
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Queries the inner document intent, not the chooser, to learn whether any
                        // app handles this type. For example, an unhandled type with an https link
                        // becomes a typeless VIEW intent, while an unhandled type with an http
                        // link still opens the empty chooser.
                        val resolveInfos = requireContext().packageManager.queryIntentActivities(documentIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        if (resolveInfos.isEmpty() && link.startsWith("https")) {
                            // no app can open the attachment, so fall back to the browser
                            shareIntent = Intent(ACTION_VIEW).apply {
                                setData(Uri.parse(attachment.link))
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                        }
                        startActivity(shareIntent)
                    }
                }
            }
        }

        override fun onImageClicked(imageUrl: String?) {
            // Ignored unless the conversation has loaded successfully, since the viewer needs the
            // conversation id.
            viewModel.conversation.value?.dataOrNull?.let { convo ->
                try {
                    // A null image URL is passed as an empty string because the navigation
                    // argument is non-null.
                    val action = KusChatFragmentDirections.actionShowLargeImageviewer(convo.id, imageUrl ?: "")
                    // Navigation can throw, for example when the current destination does not
                    // define this action, so the failure is logged instead of crashing.
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    KusLog.kusLogError("Error while navigating to large image viewer", e, true)
                }
            }
        }

        override fun onRetryClicked(tempChatMessage: KusUIChatMessage.SelfChatMessage) {
            viewModel.retryMessage(tempChatMessage)
        }

        override fun onTextLongClicked(text: String?) {
            // The non-null assertion assumes the clipboard service is always available from the
            // view's context.
            val clipboard = ContextCompat.getSystemService(binding.root.context, ClipboardManager::class.java)!!
            // The same text serves as both the clip label and its content.
            val clip = ClipData.newPlainText(text, text)
            clipboard.setPrimaryClip(clip)
            binding.root.showSnackbar(getString(R.string.kus_text_copied))
        }
    }

    private val satisfactionRatingItemListener = object : SatisfactionRatingItemListener {
        override fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction) {
            openSatisfactionFeedback(satisfaction)
        }

        override fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction) {
            viewModel.submitSatisfactionRating(rating, satisfaction)
        }
    }

    private val quickReplyClickListener = object : QuickReplyClickListener {
        override fun chipSelected(action: KusMessageAction) {
            viewModel.sendQuickReply(action)
        }

        override fun kObjectActionSelected(action: KusKObjectAction) {
            viewModel.kObjectSelected(action)
        }

        override fun kbChipSelected(action: KusMessageAction, data: KusQuickReply) {
            viewModel.kbDeflectFollowupClicked(
                quickReplyAction = action,
                articles = data.articles,
            )
        }

        override fun mllChipSelected(
            action: KusMLLChild,
            data: KusQuickReply,
        ) {
            // An option with no children is a final choice and goes straight to the view model. An
            // option with children opens the bottom sheet, whose pick comes back through
            // setupMllObserver.
            if (action.children.isNullOrEmpty()) {
                viewModel.mllOptionSelected(action)
            } else {
                findNavController().navigate(KusChatFragmentDirections.showMLLBottomSheet(action))
            }
        }
    }

    private val kbDeflectClickListener = object : KbDeflectClickListener {
        override fun kbDeflectArticleClicked(data: KusKbArticle) {
            // The visit is recorded before the null check, so it is reported even when no article
            // id exists and no navigation follows.
            viewModel.visitKbArticle(data)
            data.articleId?.let { articleId ->
                findNavController().navigate(
                    KusChatFragmentDirections.showKbDeflectArticle(
                        articleId = articleId,
                        kbId = data.knowledgeBaseId,
                    )
                )
            }
        }
    }

    private val openMergedConversationClickListener = object : KusOpenMergedConversationClickListener {
        override fun openMergedConversation(conversationId: String) {
            // Opens the conversation through the SDK singleton rather than this nav graph, and
            // only a failure result is acted on, by logging it.
            Dranebex.getInstance().openConversationWithId(conversationId) {
                if (it is KusResult.Error) {
                    KusLog.kusLogError("Could not open merged conversation", it.exception)
                }
            }
        }
    }

    /** Navigates to a conversation screen for the given conversation id. **/
    private fun openConversation(conversationId: String?) {
        try {
            // A null conversation id is what the new-conversation button passes.
            val action = KusChatFragmentDirections.actionOpenNewConversation(conversationId, null)
            findNavController().navigate(action)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while navigating to new conversation", e, true)
        }
    }

    /**
     * All observers here are bound to viewLifecycleOwner, so they stop when the view is destroyed
     * and are re-added on the next onViewCreated.
     */
    private fun setupAppbar() {
        /** Remove the app bar background. **/
        binding.kusChatAppBarLayout.background = null
        binding.chatAppBar.apply {
            // A fallback that returns false makes navigate-up report "not handled" when the graph
            // has nowhere to go up to.
            val appBarConfiguration = AppBarConfiguration(
                findNavController().graph,
                fallbackOnNavigateUpListener = {
                    false
                }
            )

            chatToolbar.apply {
                setupWithNavController(findNavController(), appBarConfiguration)
            }

            viewModel.endChatButtonEnabled.observe(viewLifecycleOwner) {
                with(endChat) { if (it) show() else remove() }
            }

            viewModel.avatarView.observe(viewLifecycleOwner) {
                chatTeamAvatar.setAvatarView(it?.displayName, it?.avatarUrl)
                chatTitle.text = it?.displayName
            }

            viewModel.chatAvailability.observe(viewLifecycleOwner) {
                // Any availability other than KUS_ONLINE counts as offline, which shows the image
                // and relabels the button.
                if (it != KusChatAvailability.KUS_ONLINE) {
                    binding.offlineImage.show()
                    binding.btnNewConversation.text = getString(R.string.kus_leave_a_message)
                } else {
                    binding.offlineImage.remove()
                    binding.btnNewConversation.text = getString(R.string.kus_new_conversation)
                }
            }

            viewModel.waitingText.observe(viewLifecycleOwner) {
                // A null or blank value keeps whatever text the label already shows.
                if (!it.isNullOrBlank()) {
                    this.chatWaiting.text = it
                }
            }

            viewModel.shouldHideWaitingLabel.observe(viewLifecycleOwner) {
                with(this.chatWaiting) { if (it) remove() else show() }
            }

            // handle callbacks
            chatMin.setOnClickListener {
                // The keyboard is hidden after finish() because the activity's teardown is not
                // immediate, so the binding is still valid at this point.
                requireActivity().finish()
                binding.root.hideKeyboard()
            }

            endChat.setOnClickListener {
                val result = viewModel.conversation.value
                // If the conversation is loading or failed, the click is silently ignored, because
                // the bottom sheet needs a conversation id.
                if (result is KusResult.Success) {
                    try {
                        findNavController().navigate(
                            KusChatFragmentDirections.showEndChatBottomSheet(
                                result.data.id
                            )
                        )
                    } catch (e: Exception) {
                        KusLog.kusLogError("Error while navigating to end chat bottom sheet", e, true)
                    }
                }
            }
        }
    }

    /**
     * Receives the option picked in the MLL bottom sheet through the chat destination's back-stack
     * savedStateHandle.
     */
    private fun setupMllObserver() {
        // getBackStackEntry throws if the chat destination is not on the back stack.
        val mllNav = findNavController().getBackStackEntry(R.id.kus_chat_screen_dest)

        val mllObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && mllNav.savedStateHandle.contains("mllSelection")) {
                val selection =
                    mllNav.savedStateHandle.get<KusMLLChild>("mllSelection")
                selection?.let { mllOption ->
                    viewModel.mllOptionSelected(mllOption)
                }
                // The key is removed even when its value is null, so the same selection is not
                // applied again on a later resume.
                mllNav.savedStateHandle.remove<KusMLLChild>("mllSelection")
            }
        }
        mllNav.lifecycle.addObserver(mllObserver)
        // The back-stack entry can outlive this view, so the observer is removed when the view is
        // destroyed. Otherwise each recreated view would add another observer and apply a
        // selection several times.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mllNav.lifecycle.removeObserver(mllObserver)
                }
            }
        )
    }

    private fun setupObservers() {
        viewModel.chatUiData.observe(viewLifecycleOwner) { chatData ->
            val newList = mutableListOf<Any>()
            // For example, three server messages give [blank, m1, m2, m3, blank]. No server
            // messages but one local message gives [local, blank], and nothing at all gives an
            // empty list.
            if (!chatData.chatMessages.isNullOrEmpty()) {
                newList.add(KusBlankItem())
            }
            chatData.chatMessages?.let { newList.addAll(it) }
            chatData.localMessages?.let { newList.addAll(it) }
            if (chatData.isChatEnded == true) {
                newList.add(KusUIChatEndedEvent())
                // A satisfaction prompt is shown only when the chat has ended.
                chatData.satisfaction?.let { newList.add(it) }
            }
            chatData.typingIndicator?.let {
                // A typing indicator in any other status is dropped from the list.
                if (it.status == KusTypingStatus.USER_TYPING_STARTED) newList.add(it)
            }
            chatData.quickReply?.let {
                newList.add(it)
                // A pending quick reply locks the text input; its absence re-enables it.
                binding.inputView.disableInputView()
            } ?: binding.inputView.enableInputView()
            chatData.conversationMergeId?.let {
                newList.add(KusUIChatMergedEvent(it))
                // This runs after the quick-reply step, so a merged conversation stays disabled
                // even though the quick-reply step just re-enabled input.
                binding.inputView.disableInputView()
            }
            if (newList.isNotEmpty()) {
                newList.add(KusBlankItem())
            }
            // A new list instance is built on every emission.
            adapter.submitList(newList)
            // The last index, so the list shows its newest item after each resubmission.
            binding.rvChat.scrollToPosition(newList.lastIndex)
        }

        viewModel.swipeRefreshValue.observe(viewLifecycleOwner) {
            binding.chatSwiperefresh.isRefreshing = it
        }

        viewModel.chatEndedEvent.observe(viewLifecycleOwner, KusEventObserver {
            // Hides the input bar when the chat has ended and shows it otherwise.
            if (it) binding.inputView.remove()
            else if (!it) binding.inputView.show()
        })

        viewModel.hideNewConversationButton.observe(viewLifecycleOwner) {
            if (it) binding.newConversationBtnLayout.remove()
            else binding.newConversationBtnLayout.show()
        }

        viewModel.requestPermissionEvent.observe(viewLifecycleOwner, KusEventObserver {

            // The answer comes back in onRequestPermissionsResult, which forwards it to the input
            // view.
            requestPermissions(arrayOf(it.manifestString), it.permissionCode)
        })

        viewModel.startIntentEvent.observe(viewLifecycleOwner, KusEventObserver {
            // The result returns through onActivityResult, which forwards it to the input view,
            // with permissionCode used as the request code.
            startActivityForResult(it.intent, it.permissionCode)
        })

        viewModel.dranebexBranding.observe(viewLifecycleOwner) {
            if (it) binding.dranebexWatermark.show() else binding.dranebexWatermark.remove()
        }

        viewModel.showSatisfactionFeedback.observe(viewLifecycleOwner, KusEventObserver {
            openSatisfactionFeedback(it)
        })

        viewModel.showSatisfactionConfirmation.observe(viewLifecycleOwner, KusEventObserver {
            showSatisfactionSubmittedConfirmation()
        })

        viewModel.showOfflineErrorToast.observe(
            viewLifecycleOwner,
            KusEventObserver { errorMessageResId ->
                context?.showToast(resources.getString(errorMessageResId))
            }
        )

        viewModel.offHoursImageUrl.observe(viewLifecycleOwner, {
            if (!it.isNullOrBlank()) {
                // A null or blank URL leaves the current off-hours image in place.
                Glide.with(binding.root).load(it).into(binding.offlineImage)
            }
        })

        viewModel.networkConnected.observe(viewLifecycleOwner, {
            // The offline banner is visible exactly while the network is disconnected.
            binding.offlineBanner.root.apply { if (it) remove() else show() }
        })

        viewModel.tryReconnect.observe(
            viewLifecycleOwner,
            KusEventObserver { if (it) viewModel.retryFetchConversation() }
        )

        viewModel.errorFetchingMessagesEvent.observe(
            viewLifecycleOwner,
            KusEventObserver {
                // An auth error gets "(403)" appended, other known errors show the plain message,
                // and any other value maps to null so no snackbar appears.
                when (it) {
                    KusUIChatMessageError.AUTH_ERROR -> resources.getString(R.string.kus_error_loading_chat_messages) + " (403)"
                    KusUIChatMessageError.OTHER_ERROR -> resources.getString(R.string.kus_error_loading_chat_messages)
                    else -> null
                }?.let {
                    binding.root.showSnackbar(it)
                }
            }
        )
    }

    /**
     * Registers one item view per kind of entry that setupObservers places in the list, wiring
     * each to the matching listener above.
     */
    private fun setupRecyclerView() = KusAdapter.createInstance(
        KusSelfChatMessageItemView(chatMessageItemClickListener),
        KusOtherChatMessageItemView(chatMessageItemClickListener, viewLifecycleOwner),
        KusChatEndedItemView(),
        KusChatMergedItemView(openMergedConversationClickListener),
        KusTypingIndicatorItemView(),
        KusBlankItemView(),
        KusChatSatisfactionItemView(satisfactionRatingItemListener),
        KusQuickReplyItemView(quickReplyClickListener),
        KusKbDeflectItemView(kbDeflectClickListener),
    ).also {
        adapter = it
        binding.rvChat.adapter = adapter
        // A null item animator removes change animations, so rebuilding the whole list on each
        // emission does not flicker.
        binding.rvChat.itemAnimator = null
    }

    private fun showSatisfactionSubmittedConfirmation() {
        try {
            val action = KusChatFragmentDirections.showsatisfactionconfirmation()
            findNavController().navigate(action)
        } catch (e: Exception) {
            KusLog.kusLogError(
                "Error while navigating to satisfaction confirmation bottom sheet",
                e,
                true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwards results of intents started by startIntentEvent to the input view.
        binding.inputView.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new factory is made on every view creation. ViewModelProvider reuses an existing view
        // model for this fragment, though, so the factory only takes effect the first time.
        viewModelFactory = KusChatViewModelFactory(
            conversationId = safeArgs.conversationId,
            defaultMessage = safeArgs.defaultMessage,
            chatProvider = KusUiServiceLocator.chatProvider(),
            chatMessageRepository = KusUiServiceLocator.provideChatMessageRepository(),
            kbRepository = KusUiServiceLocator.provideKbRepository(),
            networkLiveData = KusUiServiceLocator.provideNetworkLiveData(requireContext())
        )

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(KusChatViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = KusFragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called from onDestroy rather than onDestroyView, so it runs once per fragment instance,
        // not on each view recreation.
        viewModel.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden before the binding is cleared, since hiding it needs the root
        // view.
        binding.root.hideKeyboard()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen, even temporarily, marks the conversation as read.
        viewModel.markRead()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the answer to a permission requested through requestPermissionEvent to the
        // input view.
        binding.inputView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must come before setupObservers because the chatUiData observer calls
        // adapter.submitList.
        setupAppbar()
        binding.inputView.initView(viewModel, viewLifecycleOwner)
        setupRecyclerView()
        setupObservers()

        binding.chatSwiperefresh.setOnRefreshListener {
            viewModel.fetchChatMessages()
        }
        binding.btnNewConversation.setOnClickListener {
            openConversation(null)
        }

        // Runs last, once the nav controller and view lifecycle owner are available.
        setupMllObserver()
    }

    /**
     * Opens the bottom sheet only when the conversation has loaded and the satisfaction has a
     * question. A missing answer becomes an empty string, and a missing rating becomes 0.
     */
    fun openSatisfactionFeedback(satisfaction: KusUIChatSatisfaction) {
        viewModel.conversation.value?.dataOrNull?.id?.let { conversationId ->
            try {
                if (satisfaction.question != null) {
                    findNavController().navigate(
                        KusChatFragmentDirections.showSatisfactionResponseBottomSheet(
                            satisfactionId = satisfaction.id,
                            questionId = satisfaction.question.id,
                            question = satisfaction.question.prompt,
                            conversationId = conversationId,
                            answer = satisfaction.answer?.answer ?: "",
                            rating = satisfaction.rating ?: 0
                        )
                    )
                } else {
                    // With no question there is nothing to show, so only a debug message is
                    // logged.
                    KusLog.kusLogDebug("Error opening satisfaction feedback, question cannot be null")
                }
            } catch (e: Exception) {
                KusLog.kusLogError(
                    "Error while navigating to satisfaction response bottom sheet",
                    e,
                    true
                )
            }
        }
    }
}
