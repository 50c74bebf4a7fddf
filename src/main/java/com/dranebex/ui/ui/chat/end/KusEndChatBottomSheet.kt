/*
 * Shows a bottom sheet that asks the user to confirm ending one conversation, whose id comes from
 * the navigation arguments. onCreateView builds the view model through the factory with the core
 * chat provider and inflates the binding, and onViewCreated relies on both already being set.
 * Tapping end asks the view model to end the chat, and tapping cancel closes the sheet by
 * navigating up. The sheet also closes itself once the view model's event reports that the chat
 * has ended.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetEndChatBinding
import com.dranebex.ui.model.KusEventObserver

internal class KusEndChatBottomSheet : BottomSheetDialogFragment() {

    private val safeArgs: KusEndChatBottomSheetArgs by navArgs()
    private lateinit var viewModel: KusEndChatViewModel
    private lateinit var viewModelFactory: KusEndChatViewModelFactory
    private lateinit var binding: KusBottomsheetEndChatBinding

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val conversationId = safeArgs.conversationId
        val chatProvider = DranebexCore.getInstance().kusChatProvider()
        viewModelFactory = KusEndChatViewModelFactory(conversationId, chatProvider)
        // The provider is scoped to this fragment, so if a view model already exists for it, that
        // one is returned and the new factory goes unused.
        viewModel = ViewModelProvider(this, viewModelFactory).get(KusEndChatViewModel::class.java)
        binding = KusBottomsheetEndChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            endChat.setOnClickListener { viewModel.endChat() }
            cancel.setOnClickListener { closeBottomSheet() }
        }
        // The event starts out holding false, so the first value observed leaves the sheet open.
        // Only a true value from a successful end closes it. Observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        viewModel.chatEndedEvent.observe(viewLifecycleOwner, KusEventObserver { isChatEnded ->
            if (isChatEnded) closeBottomSheet()
        })
    }

    private fun closeBottomSheet() {
        findNavController().navigateUp()
    }
}
