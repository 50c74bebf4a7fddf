/*
 * Shows one child fragment inside a bottom sheet dialog, picked by an enum that newInstance puts
 * in the arguments. When the dialog is shown, the enum becomes a fragment, which is placed in the
 * sheet container. The header is then filled from that fragment's label. A back stack listener
 * refreshes the header, and the close icon dismisses the dialog.
 */
package com.welvilor.foxtrot.ui.basket

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welvilor.foxtrot.base.BaseBottomSheetDialogFragment
import com.welvilor.foxtrot.base.BottomSheetNestedFragment
import com.welvilor.foxtrot.binding.FragmentHostBindingBase
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.foxtrotco.android.R

class NestedFragmentDialog : BaseBottomSheetDialogFragment<FragmentHostBindingBase>() {

    companion object {
        /**
         * The type is stored as a Serializable under "nested_fragment_type", the same key that
         * onDialogShown reads back.
         */
        fun newInstance(
            fragmentType: NestedFragmentType
        ) = NestedFragmentDialog().apply {
            arguments = Bundle().apply {
                putSerializable("nested_fragment_type", fragmentType)
            }
        }
    }

    enum class NestedFragmentType {
        COMPLETE_ACCOUNT_FRAG
    }

    /**
     * A null label hides the whole toolbar row, so a nested fragment can show itself without a
     * header.
     */
    private fun bindHeader(binding: FragmentHostBindingBase, fragment: BottomSheetNestedFragment) {
        binding.tvTitle.text = fragment.getLabel(binding.tvTitle.context)
        binding.dialogToolbarRl.visibility =
            if (fragment.getLabel(binding.dialogToolbarRl.context) == null) View.GONE else View.VISIBLE
    }

    override fun getLayoutResId(): Int {
        return R.layout.bottomsheet_nested_fragment_dialog
    }

    override fun onDialogShown() {
        // A missing or unknown argument falls to the else branch and gives null, which is rejected
        // below.
        val fragment: Fragment? = when (arguments?.getSerializable("nested_fragment_type")) {
            NestedFragmentType.COMPLETE_ACCOUNT_FRAG -> {
                // The flag passed in is true only when the dialog's host context is a
                // CafePickupActivity.
                CompleteAccountFragment.newInstance(context is CafePickupActivity)
            }
            else -> null
        }

        // Two failures are told apart here: no fragment for the type, or a fragment that cannot
        // supply a header label.
        if (fragment !is BottomSheetNestedFragment) {
            throw IllegalArgumentException(
                if (fragment == null) "Nested fragment type ${arguments?.getSerializable("nested_fragment_type")} not found" else "${fragment.javaClass.name} does not implement BottomSheetNestedFragment"
            )
        }

        // The fragment is tagged with its class name, and replace keeps only one fragment in the
        // container.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bottom_sheet_fragment_container, fragment, fragment.javaClass.name)
            .commit()

        bindHeader(binding, fragment)

        super.onDialogShown()
    }

    override fun setupListeners(binding: FragmentHostBindingBase) {
        // The container's fragment is cast without a check, so every fragment later placed there
        // must implement BottomSheetNestedFragment.
        childFragmentManager.addOnBackStackChangedListener {
            childFragmentManager.findFragmentById(R.id.bottom_sheet_fragment_container)?.let {
                bindHeader(binding, it as BottomSheetNestedFragment)
            }
        }

        binding.dialogCloseIv.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
