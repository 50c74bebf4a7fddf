/*
 * Hosts a data-bound layout inside a Material bottom sheet dialog and gives subclasses hooks for
 * setup, slide and show events. onCreateDialog runs first: it builds the dialog, keeps its
 * behavior and forwards slide offsets. onCreateView then inflates the binding, ties it to the view
 * lifecycle and calls setupBinding before setupListeners. When the dialog appears, the peek height
 * is matched to the sheet's height and kept matched on later layouts, and only then does
 * onDialogShown run.
 */
package com.welvilor.foxtrot.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvilor.foxtrot.di.SubcomponentMarker
import com.welvilor.foxtrot.util.ActivityNavigator
import com.welvilor.foxtrot.util.AppPreferences
import javax.inject.Inject

/**
 * A bottom sheet whose content is the data binding of [getLayoutResId]. Its fields are written by
 * BindingFieldSetters; the sheet's slides reach [onSlide] and its showing [onDialogShown].
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment(), SubcomponentMarker {

    /**
     * Filled by injection before use; reading any of these three lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefUtils: AppPreferences

    @Inject
    lateinit var navigationController: ActivityNavigator

    /**
     * Assigned in onCreateView; isKeyboardVisible and the show listener read it, so calling them
     * before the view is inflated throws.
     */
    lateinit var binding: B

    /**
     * Taken from the dialog in onCreateDialog, so it can only be read once the dialog has been
     * built.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun setupBinding(binding: B) {}

    open fun setupListeners(binding: B) {}

    open fun onDialogShown() {}

    open fun onSlide(bottomSheet: View, slideOffset: Float) {}

    /**
     * Returns false while the root is detached, because its root insets are then null.
     */
    fun isKeyboardVisible() =
        ViewCompat.getRootWindowInsets(binding.root)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /**
     * super builds a BottomSheetDialog, so the cast holds; apply hands back that same dialog once
     * the callback and show listener are attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            bottomSheetBehavior = behavior
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}

                override fun onSlide(bottomSheet: View, slideOffset: Float) =
                    this@BaseBottomSheetDialogFragment.onSlide(bottomSheet, slideOffset)
            })
            setOnShowListener {
                // The sheet peeks at its whole height, as it grows too: what the sheets reckon out of
                // sight (height less peekHeight) is none.
                val sheet = binding.root.parent as View
                behavior.peekHeight = sheet.height
                // Example: a sheet first laid out at 600 px gets peekHeight 600; if it later grows
                // to 750 px, this listener sets 750 (bottom - top).
                sheet.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ -> behavior.peekHeight = bottom - top }
                // Runs after the peek height is set, so a subclass sees the sheet already at its
                // full height.
                onDialogShown()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // The view lifecycle, not the fragment's, stops LiveData-driven updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding(binding)
        setupListeners(binding)
        return binding.root
    }
}
