/*
 * Shows a bottom sheet that lets the user move through KusMLLChild items and send one back to the
 * previous navigation destination. The view model is built from the navigation argument in
 * onCreateView, before onViewCreated wires the list, buttons and LiveData observers to it. Row
 * taps go to viewModel.addChild and the back button to removeChild, and the observed title,
 * back-button flag and children update the sheet. A submit event from the view model stores the
 * child in the previous back stack entry's saved state under "mllSelection" and navigates up,
 * while the close button navigates up without storing anything.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetMllBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.itemview.KusMLLItemView
import com.dranebex.ui.ui.chat.itemview.MLLClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.show

internal class KusMLLBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read lazily from the fragment arguments, so the first access, in onCreateView, is where a
     * missing or null argument throws.
     */
    private val safeArgs: KusMLLBottomSheetArgs by navArgs()

    private lateinit var binding: KusBottomsheetMllBinding
    private lateinit var viewModelFactory: KusMLLChatViewModelFactory
    private lateinit var viewModel: KusMLLChatViewModel

    private lateinit var adapter: KusAdapter

    /**
     * Safe to refer to the lateinit viewModel here because it is only read when a row is clicked,
     * after onCreateView has assigned it.
     */
    private val mllClickListener =
        object : MLLClickListener {
            override fun mllClicked(data: KusMLLChild) {
                viewModel.addChild(data = data)
            }
        }

    /**
     * A null child stores nothing, so the previous screen only sees a key when a real selection
     * was made; with no previous entry the store is skipped but navigateUp still runs.
     */
    fun closeBottomSheet(view: View, child: KusMLLChild?) {
        view.hideKeyboard()

        val navController = findNavController()
        // Hand the selected child back to the previous destination
        child?.apply {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "mllSelection",
                this
            )
        }
        navController.navigateUp()
    }

    private fun setupAdapter() {
        // Every row shares this one listener, so all clicks go to the same view model.
        adapter = KusAdapter.createInstance(KusMLLItemView(clickListener = mllClickListener))
        binding.rvMll.adapter = adapter
        // The binding is new for each view, so this decoration is added once per RecyclerView.
        binding.rvMll.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider reuses an existing view model for this fragment, so the factory and
        // its argument only matter the first time.
        viewModelFactory = KusMLLChatViewModelFactory(mllChild = safeArgs.mllChild)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[KusMLLChatViewModel::class.java]

        // Not attached to the container here, because the dialog fragment adds the returned root
        // itself.
        binding = KusBottomsheetMllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the children observer is registered, since that observer uses the
        // lateinit adapter.
        setupAdapter()

        binding.back.setOnClickListener {
            viewModel.removeChild()
        }

        binding.close.setOnClickListener {
            // Passing null closes the sheet without returning a selection.
            this@KusMLLBottomSheet.closeBottomSheet(binding.root, null)
        }

        viewModel.title.observe(viewLifecycleOwner, { title ->
            binding.title.text = title
        })

        viewModel.showBackButton.observe(viewLifecycleOwner, { showBackButton ->
            if (showBackButton) {
                binding.back.show()
            } else {
                binding.back.hide()
            }
        })

        viewModel.children.observe(viewLifecycleOwner, {
            // Null or empty lists are ignored, so the sheet keeps showing the last non-empty list
            // instead of clearing.
            if (it?.isNotEmpty() == true) {
                adapter.submitList(it)
            }
        })

        // The child carried by the event becomes the selection stored for the previous screen.
        viewModel.mllSubmitEvent.observe(viewLifecycleOwner, KusEventObserver {
            this@KusMLLBottomSheet.closeBottomSheet(binding.root, it)
        })

    }
}
