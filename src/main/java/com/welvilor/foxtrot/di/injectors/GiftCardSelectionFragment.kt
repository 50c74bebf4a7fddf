/*
 * Shows three gift card choices (digital, physical, redeem) and passes each tap to the hosting
 * activity through GiftCardSelectionListener. The host is captured in onAttach, which throws if
 * the activity does not implement the interface. The buttons are wired in onActivityCreated, once
 * the binding exists.
 */
package com.welvilor.foxtrot.di.injectors

import android.content.Context
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.DialogButtonsBinding
import com.foxtrotco.android.R
import com.welvilor.foxtrot.util.setSingleOnClickListener

class GiftCardSelectionFragment : BaseBindingFragment<DialogButtonsBinding>() {

    /**
     * Null until onAttach stores the host activity here, so the click handlers use safe calls.
     */
    private var listener: GiftCardSelectionListener? = null

    private fun setupButtons() {
        binding.btnDigitalGiftCard.setSingleOnClickListener {
            listener?.onDigitalCardClicked()
        }

        binding.btnPhysicalGiftCard.setSingleOnClickListener {
            listener?.onPhysicalCardClicked()
        }

        binding.tvRedeemGiftCard.setSingleOnClickListener {
            listener?.onRedeemClicked()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_card
    }

    override fun bindView(binding: DialogButtonsBinding) {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupButtons()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GiftCardSelectionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Implemented by the hosting activity and shared with PhysicalGiftCardFragment, which calls
     * onCardSelected; this fragment fires only the digital, physical and redeem callbacks.
     */
    interface GiftCardSelectionListener {
        fun onDigitalCardClicked()
        fun onCardSelected(productGroupId: Int)
        fun onRedeemClicked()
        fun onCheckoutRequested()
        fun onShopRequested()
        fun onPhysicalCardClicked()
    }

    companion object {

        fun newInstance(): GiftCardSelectionFragment {
            return GiftCardSelectionFragment()
        }
    }

}
