/*
 * Shows either a chat-disabled message or a no-network view with a retry button, based on one chat
 * availability check made once the activity is created. The toolbar menu closes the activity.
 * Retry re-initializes the chat provider and recreates the activity, so the screen reloads and
 * checks again. The view binding exists only between onCreateView and onDestroyView.
 */
package com.dranebex.ui.ui.kusdisabled

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.ui.databinding.KusFragmentDisabledBinding
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import kotlinx.coroutines.launch

/**
 * Fragment shown when chat is disabled or chat availability could not be loaded.
 */
internal class KusDisabledFragment : Fragment() {

    private var _binding: KusFragmentDisabledBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val chatProvider = DranebexCore.getInstance().kusChatProvider()

    /**
     * Runs in the fragment's scope rather than the view's, and recreate is called only after init
     * returns.
     */
    internal fun retryClicked() {
        lifecycleScope.launch {
            chatProvider.init()
            requireActivity().recreate()
        }
    }

    @SuppressLint("VisibleForTests")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setOnMenuItemClickListener {
            requireActivity().finish()
            true
        }
        // The view lifecycle scope is cancelled when the view is destroyed, so a late result does
        // not reach a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = chatProvider.isChatAvailable()) {
                is KusResult.Success -> {
                    // Any availability other than disabled leaves both views as the layout
                    // declares them.
                    when (result.data) {
                        KusChatAvailability.KUS_DISABLED -> {
                            binding.noNetworkView.root.remove()
                            binding.chatDisabled.root.show()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                is KusResult.Error -> {
                    // A failed check is treated as a connectivity problem, and the retry button is
                    // wired only in this case.
                    binding.noNetworkView.root.show()
                    binding.chatDisabled.root.remove()
                    binding.noNetworkView.retryConversation.setOnClickListener {
                        retryClicked()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = KusFragmentDisabledBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to a destroyed view hierarchy.
        _binding = null
    }
}
