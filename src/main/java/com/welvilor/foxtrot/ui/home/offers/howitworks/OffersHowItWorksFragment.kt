/*
 * Shows a set of collapsible question-and-answer sections, each toggled by tapping its title. It
 * can also hand a reward object back to the host activity. The reward arrives through the
 * arguments bundle built by newInstance, and onCreate reads it back. Tapping a "perks" link view
 * forwards the reward to the host, which onAttach requires to implement OnRewardSelectedListener.
 * Whether each section is open is kept in toggleStates, keyed by title view. setupClickListeners
 * builds that map before registering any listener, because every click handler reads it with a
 * non-null assertion.
 */
package com.welvilor.foxtrot.ui.home.offers.howitworks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ProductSpecsBinding
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.util.UnderlinedTextView
import com.foxtrotco.android.R

class OffersHowItWorksFragment : BaseBindingFragment<ProductSpecsBinding>() {

    /**
     * Null until onCreate reads the arguments. It stays null when no arguments were set, and then
     * the perks links do nothing when tapped.
     */
    private var reward: RewardsModel.Rewards? = null
    /**
     * The host context, set in onAttach. Reward selections are passed to it.
     */
    private var listener: OnRewardSelectedListener? = null

    /**
     * Maps each of the eight title views to true when its section is expanded. Being lateinit, it
     * throws if read before setupClickListeners has assigned it.
     */
    private lateinit var toggleStates: HashMap<TextView, Boolean>

    override fun getLayoutId(): Int {
        return R.layout.fragment_offers_how_it_works
    }

    /**
     * Click wiring runs here, so toggleStates and all listeners exist before the user can tap a
     * title.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()
    }
    
    /**
     * The host must implement OnRewardSelectedListener. Otherwise attaching throws a
     * RuntimeException, so this fragment can only live inside such a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRewardSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is a plain `as` to a non-null type. If the bundle exists but lacks
        // "args_rewards", the null result makes the cast throw, so callers should build the
        // fragment through newInstance.
        arguments?.let {
            reward = it.getSerializable("args_rewards") as RewardsModel.Rewards
        }
    }

    override fun bindView(binding: ProductSpecsBinding) {
        // no op
    }

    private fun setupClickListeners() {
        // Must run before the listeners below are registered, since each onClick dereferences
        // toggleStates[view]!!.
        toggleStates = createToggleStates()
        with(binding) {
            offerWhatAreOffersTitle.setOnClickListener(WhatAreOffersClickListener(this, this@OffersHowItWorksFragment))
            offerHowDoIRedeemTitle.setOnClickListener(HowDoIRedeemClickListener(this, this@OffersHowItWorksFragment))
            offerHowLongDoOffersLastTitle.setOnClickListener(HowLongOffersLastClickListener(this, this@OffersHowItWorksFragment))
            offerCanIRedeemTitle.setOnClickListener(CanIRedeemClickListener(this, this@OffersHowItWorksFragment))
            offerHowDoIPayTitle.setOnClickListener(HowDoIPayClickListener(this, this@OffersHowItWorksFragment))
            offerWhatArePerksTitle.setOnClickListener(WhatArePerksClickListener(this, this@OffersHowItWorksFragment))
            // The perks link reports the stored reward to the host. Nothing happens when either
            // the reward or the listener is null.
            offerWhatArePerksPerks.setOnClickListener {
                reward?.let { it1 -> listener?.onRewardSelected(it1) }
            }

            offerWhatAreTheRewardsTitle.setOnClickListener(WhatAreRewardsClickListener(this, this@OffersHowItWorksFragment))
            offerWhatAreTheRewardsPerks.setOnClickListener {
                reward?.let { it1 -> listener?.onRewardSelected(it1) }
            }

            offerHowDoIKnowTitle.setOnClickListener(HowDoIKnowClickListener(this, this@OffersHowItWorksFragment))
            offerHowDoIKnowPerks.setOnClickListener {
                reward?.let { it1 -> listener?.onRewardSelected(it1) }
            }
        }
    }

    /**
     * Points the title arrow down, fades and hides the body, and also hides the optional extra
     * view if given. Then it flips the title's state, for example from true (open) to false.
     */
    private fun collapse(view: TextView, body: TextView, otherView: UnderlinedTextView? = null) {
        // collapse the view
        setArrowIcon(view, R.drawable.ic_arrow_down)
        body.animate().alpha(0f).duration = 500
        body.clearAnimation()

        // collapse the conditional part
        if(otherView != null) {
            otherView.animate().alpha(0f).duration = 500
            otherView.clearAnimation()
            otherView.visibility = View.GONE
        }

        // collapse the main part
        body.visibility = View.GONE
        // The state is flipped, not set to false. It stays correct only because callers choose
        // collapse when the current state is true and expand when it is false.
        flipToggleState(view)
    }

    /**
     * Mirror of collapse: points the arrow up and makes the body, plus the optional extra view,
     * visible before fading it in. Then it flips the state, for example from false to true.
     */
    private fun expand(view: TextView, body: TextView, otherView: UnderlinedTextView? = null) {
        // expand the view
        setArrowIcon(view, R.drawable.ic_arrow_up)
        // The view must be VISIBLE before the alpha animation so the fade-in can be seen.
        body.visibility = View.VISIBLE

        body.animate().alpha(1f).duration = 500
        body.clearAnimation()

        // expand the conditional part
        if(otherView != null) {
            otherView.visibility = View.VISIBLE

            otherView.animate().alpha(1f).duration = 500
            otherView.clearAnimation()
        }

        flipToggleState(view)
    }

    /**
     * Every section starts collapsed (false). Only these eight title views are valid keys for
     * flipToggleState and the click handlers.
     */
    private fun createToggleStates(): HashMap<TextView, Boolean> {
        return with(binding) {
            hashMapOf(
                offerWhatAreOffersTitle to false,
                offerHowDoIRedeemTitle to false,
                offerHowLongDoOffersLastTitle to false,
                offerCanIRedeemTitle to false,
                offerHowDoIPayTitle to false,
                offerWhatArePerksTitle to false,
                offerWhatAreTheRewardsTitle to false,
                offerHowDoIKnowTitle to false
            )
        }
    }

    private fun setArrowIcon(view: TextView, resId: Int) {
        // The given drawable goes in the start/left slot, and the zeros leave the other three
        // slots empty.
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    private fun flipToggleState(view: TextView) {
        // The !! throws for any view that is not one of the eight keys from createToggleStates.
        toggleStates[view] = !toggleStates[view]!!
    }

    /**
     * Each section gets its own listener class holding the binding and the fragment. The view
     * passed to onClick is the title it was registered on, so it matches a toggleStates key.
     * Trace: the first tap sees false and expands (state becomes true), and the second tap sees
     * true and collapses (state becomes false).
     */
    private class WhatAreOffersClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                howItWorksFragment.collapse(binding.offerWhatAreOffersTitle, binding.offerWhatAreOffersDescription)
            } else {
                howItWorksFragment.expand(binding.offerWhatAreOffersTitle, binding.offerWhatAreOffersDescription)
            }
        }
    }

    private class HowDoIRedeemClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                howItWorksFragment.collapse(binding.offerHowDoIRedeemTitle, binding.offerHowDoIRedeemDescription)
            } else {
                howItWorksFragment.expand(binding.offerHowDoIRedeemTitle, binding.offerHowDoIRedeemDescription)
            }
        }
    }

    private class HowLongOffersLastClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                howItWorksFragment.collapse(binding.offerHowLongDoOffersLastTitle, binding.offerHowLongDoOffersLastDescription)
            } else {
                howItWorksFragment.expand(binding.offerHowLongDoOffersLastTitle, binding.offerHowLongDoOffersLastDescription)
            }
        }
    }

    private class CanIRedeemClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                howItWorksFragment.collapse(binding.offerCanIRedeemTitle, binding.offerCanIRedeemDescription)
            } else {
                howItWorksFragment.expand(binding.offerCanIRedeemTitle, binding.offerCanIRedeemDescription)
            }
        }
    }

    private class HowDoIPayClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                howItWorksFragment.collapse(binding.offerHowDoIPayTitle, binding.offerHowDoIPayDescription)
            } else {
                howItWorksFragment.expand(binding.offerHowDoIPayTitle, binding.offerHowDoIPayDescription)
            }
        }
    }

    /**
     * Unlike the two-argument sections above, this one and the two that follow also pass their
     * perks link view, so the link appears and disappears with the description.
     */
    private class WhatArePerksClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                // This section also toggles offerWhatArePerksPerks, the link to the reward.
                howItWorksFragment.collapse(binding.offerWhatArePerksTitle, binding.offerWhatArePerksDescription, binding.offerWhatArePerksPerks)
            } else {
                howItWorksFragment.expand(binding.offerWhatArePerksTitle, binding.offerWhatArePerksDescription, binding.offerWhatArePerksPerks)
            }
        }
    }

    private class HowDoIKnowClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                // This section also toggles offerHowDoIKnowPerks.
                howItWorksFragment.collapse(binding.offerHowDoIKnowTitle, binding.offerHowDoIKnowDescription, binding.offerHowDoIKnowPerks)
            } else {
                howItWorksFragment.expand(binding.offerHowDoIKnowTitle, binding.offerHowDoIKnowDescription, binding.offerHowDoIKnowPerks)
            }
        }
    }

    private class WhatAreRewardsClickListener(
        private val binding: ProductSpecsBinding,
        private val howItWorksFragment: OffersHowItWorksFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if(howItWorksFragment.toggleStates[view]!!) {
                // This section also toggles offerWhatAreTheRewardsPerks.
                howItWorksFragment.collapse(binding.offerWhatAreTheRewardsTitle, binding.offerWhatAreTheRewardsDescription, binding.offerWhatAreTheRewardsPerks)
            } else {
                howItWorksFragment.expand(binding.offerWhatAreTheRewardsTitle, binding.offerWhatAreTheRewardsDescription, binding.offerWhatAreTheRewardsPerks)
            }
        }
    }

    /**
     * Implemented by the host activity, as enforced in onAttach, to receive the reward when a
     * perks link is tapped.
     */
    interface OnRewardSelectedListener {
        fun onRewardSelected(reward: RewardsModel.Rewards)
    }

    companion object {
        @JvmStatic
        fun newInstance(reward: RewardsModel.Rewards) = OffersHowItWorksFragment().apply {
            arguments = Bundle().apply {
                putSerializable("args_rewards", reward)
            }
        }
    }
}
