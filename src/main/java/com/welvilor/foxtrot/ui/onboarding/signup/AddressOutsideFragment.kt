/*
 * Shows a two-button screen whose clicks are relayed to the host activity through a listener
 * captured in onAttach and cleared in onDetach. Click handlers are set in onActivityCreated and
 * use null-safe calls, so a click arriving after detach is ignored.
 */
package com.welvilor.foxtrot.ui.onboarding.signup

import android.content.Context
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ButtonPairBinding
import com.foxtrotco.android.R
import androidx.appcompat.widget.AppCompatButton

/**
 * Forwards its two button clicks to the host activity,
 * which must implement AddressOutsideFragmentListener.
 */
class AddressOutsideFragment : BaseBindingFragment<ButtonPairBinding>() {

    /**
     * Non-null only between onAttach and onDetach.
     */
    private var listener: AddressOutsideFragmentListener? = null

    override fun getLayoutId() = R.layout.fragment_address_outside

    override fun bindView(binding: ButtonPairBinding) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The secondary button means back and the primary button means next.
        binding.secondaryButton.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.primaryButton.setOnClickListener {
            listener?.onNextClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is AddressOutsideFragmentListener) {
            listener = context
        } else {
            // A host without the interface fails at attach time, not at the first click.
            throw RuntimeException(context.toString() + " must implement AddressOutsideFragmentListener")
        }
    }
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): AddressOutsideFragment {
            // Takes no arguments, so there is no state to put in a bundle.
            return AddressOutsideFragment()
        }
    }

    interface AddressOutsideFragmentListener {
        fun onNextClicked()
        fun onBackClicked()
    }
}
