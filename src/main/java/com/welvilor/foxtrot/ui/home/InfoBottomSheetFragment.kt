/*
 * Bottom sheet that shows a title and description taken from its arguments bundle, with a close
 * icon that dismisses it. The texts are read in onCreate, the view binding lives from onCreateView
 * to onDestroyView and is filled in onViewCreated, and the sheet's default background is made
 * transparent each time the dialog is shown.
 */
package com.welvilor.foxtrot.ui.home

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvilor.foxtrot.binding.StartUpBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.ui.R

class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: StartUpBottomSheetBinding? = null

    /**
     * Throws NullPointerException if read outside that window, such as after onDestroyView.
     */
    private val getBinding: StartUpBottomSheetBinding
        get() = binding!!

    private var title: String? = null
    private var description: String? = null

    /** Binds layout with data */

    private fun bindViews() {
        // A missing argument leaves the text null, which the TextView shows as empty.
        getBinding.titleText.text = title

        getBinding.descriptionText.text = description

        getBinding.closeIcon.setOnClickListener { dialog?.dismiss() }

    }

    /** Makes the bottom sheet background transparent */
    private fun makeSheetTransparent(di: DialogInterface?) {
        // The cast throws ClassCastException unless the dialog is a BottomSheetDialog; a missing
        // design_bottom_sheet view is skipped by the safe call.
        val sheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        sheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    /** Retrieves arguments bundle and stores title and description texts */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an arguments bundle, both texts stay null.
        arguments?.let {

            title = it.getString("title")
            description = it.getString("description")

        }

    }

    /** Sets listener for sheet style */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val sheetDialog = dialog as BottomSheetDialog
        // Transparency is applied from the show listener rather than here, each time the dialog is
        // shown.
        sheetDialog.setOnShowListener { di ->
            makeSheetTransparent(di)
        }
        return sheetDialog
    }

    /** Inflates layout and returns the root */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StartUpBottomSheetBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    /** Disposes binding */

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    /** Binds view when operation is complete */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding is non-null here because onCreateView set binding just before.
        bindViews()
    }

}
