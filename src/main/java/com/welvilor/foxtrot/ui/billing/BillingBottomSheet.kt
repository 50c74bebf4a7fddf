/*
 * Shows a bottom sheet dialog that hosts a child fragment back stack, starting with the card list
 * and optionally pushing the add-card screen above it. The list is itself a back stack entry, so
 * the back icon, the back key and onCardSaved all pop while more than one entry exists and dismiss
 * the sheet otherwise. A back stack listener keeps the back icon and title matched to the top
 * fragment. The container's bottom padding is recomputed on slide, on show and on every global
 * layout. On dismiss the host CafePickupActivity, if it is one, refreshes its order summary.
 */
package com.welvilor.foxtrot.ui.billing

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.welvilor.foxtrot.base.BaseBottomSheetDialogFragment
import com.welvilor.foxtrot.binding.FrameBinding
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.util.DensityUtils
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.JvmStatic

class BillingBottomSheet
    : BaseBottomSheetDialogFragment<FrameBinding>(),
    AddNewCardFragment.AddNewCardFragmentListener,
    PaymentCardListFragment.PaymentCardListFragmentListener {

    companion object {
        /**
         * Argument key read in onViewCreated to decide whether to open the add-card screen
         * straight away.
         */
        const val KEY_SHOULD_NAVIGATE_TO_ADD_PAYMENT = "should_navigate_to_add_payment"

        @JvmStatic
        fun newInstance(shouldNavigateToAddPayment: Boolean = false): BillingBottomSheet {
            // The flag travels in the fragment arguments rather than a field, so it is still there
            // when the fragment is recreated.
            val fragment = BillingBottomSheet()

            val bundle = Bundle()
            bundle.putBoolean(KEY_SHOULD_NAVIGATE_TO_ADD_PAYMENT, shouldNavigateToAddPayment)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottomsheet_billing

    // The first entry is the card list, so popping at a count of 1 would empty the container; at
    // that depth the whole sheet is dismissed instead.
    override fun onDismissed() {
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
    }

    /** The new card is saved: back to the list. */
    override fun onCardSaved() {
        onDismissed()
    }

    // Replaces the current screen with the add-card form and records it on the back stack, so
    // popping returns to the list and the listener switches the title.
    override fun onChangePayment() {
        val fm = childFragmentManager
        fm.beginTransaction()
            .replace(binding.billingFragmentContainer.id, AddNewCardFragment.newInstance(), AddNewCardFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        super.onSlide(bottomSheet, slideOffset)

        // Bottom padding shrinks as the sheet rises. With height 1000 and peek 400, an offset of
        // 0.5 gives (1 − 0.5) × 600 = 300 px, 1 gives 0, and a negative offset (below peek) keeps
        // the full 600.
        binding.billingFragmentContainer.setPadding(
            binding.billingFragmentContainer.paddingLeft,
            binding.billingFragmentContainer.paddingTop,
            binding.billingFragmentContainer.paddingRight,
            if (isKeyboardVisible()) {
                DensityUtils.dpToPxRounded(0, binding.root.context)
            } else {
                if (slideOffset >= 0) {
                    (((1 - slideOffset) * (bottomSheet.height - bottomSheetBehavior.peekHeight)).toInt())
                } else {
                    (bottomSheet.height - bottomSheetBehavior.peekHeight)
                }
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The safe cast means hosts other than CafePickupActivity skip the refresh.
        val cafeActivity = activity as? CafePickupActivity
        cafeActivity?.updateOrderSummary()

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = childFragmentManager
        fm.beginTransaction()
            .replace(binding.billingFragmentContainer.id, PaymentCardListFragment.newInstance(), PaymentCardListFragment::class.java.name)
            .addToBackStack(null)
            .commit()

        // Missing arguments or a missing key both count as false.
        val shouldNavigateToAddPayment = arguments?.getBoolean(KEY_SHOULD_NAVIGATE_TO_ADD_PAYMENT, false) ?: false

        if (shouldNavigateToAddPayment) {
            // Committed after the list transaction, so the form sits above the list and back
            // returns to it.
            onChangePayment()
        }
    }

    override fun onDialogShown() {
        // Keyboard shown gives 32 dp; otherwise, unless expanded, the padding is the parent's
        // height minus the peek height, and expanded gives 0.
        binding.billingFragmentContainer.setPadding(
            binding.billingFragmentContainer.paddingLeft,
            binding.billingFragmentContainer.paddingTop,
            binding.billingFragmentContainer.paddingRight,
            if (isKeyboardVisible()) {
                DensityUtils.dpToPxRounded(32, binding.root.context)
            } else {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    ((binding.root.parent as View).height - bottomSheetBehavior.peekHeight)
                } else {
                    0
                }
            })

        // Returning true consumes the back key so the dialog does not dismiss itself. The
        // pop-or-dismiss rule is the same as in onDismissed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (childFragmentManager.backStackEntryCount > 1) {
                    childFragmentManager.popBackStack()
                } else {
                    dismiss()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    // Same padding rule as onDialogShown, except that a visible keyboard gives 0 rather than 32
    // dp.
    fun onKeyboardVisibilityChanged(isVisible: Boolean, keyboardHeight: Int) {

        binding.billingFragmentContainer.setPadding(
            binding.billingFragmentContainer.paddingLeft,
            binding.billingFragmentContainer.paddingTop,
            binding.billingFragmentContainer.paddingRight,
            if (isVisible) {
                0
            } else {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    ((binding.root.parent as View).height - bottomSheetBehavior.peekHeight)
                } else {
                    0
                }
            })
    }

    override fun setupBinding(binding: FrameBinding) {

        // Registered here so the back icon and title update on every push and pop of the child
        // fragments.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

        binding.ivBack.setOnClickListener { onDismissed() }

        binding.ivClose.setOnClickListener { dismiss() }

        // The container's bottom padding follows the keyboard as it opens and closes.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { onKeyboardVisibilityChanged(isKeyboardVisible(), 0) }
    }

    // The back icon shows only when a screen sits above the list. The title follows the fragment
    // in the container, and any other fragment type leaves the title unchanged.
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        binding.ivBack.visibility = if (childFragmentManager.backStackEntryCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (childFragmentManager.findFragmentById(R.id.billing_fragment_container)) {
            is AddNewCardFragment -> {
                binding.tvTitle.text = getText(R.string.new_card)
            }
            is PaymentCardListFragment -> {
                binding.tvTitle.text = getText(R.string.billing)
            }
        }
    }
}
