/*
 * Shows a rewards summary for one Rewards object passed in through the fragment arguments.
 * newInstance stores the object, onCreate reads it back, and onActivityCreated binds it to the
 * progress bar and labels once the views exist. If there are no arguments, rewards stays null and
 * nothing is bound.
 */
package com.welvilor.foxtrot.ui.home.perks

import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.RewardsBinding
import com.welvilor.foxtrot.model.RewardsModel
import com.foxtrotco.android.R
import java.text.DecimalFormat
import java.util.Calendar

class PerksIntroFragment : BaseBindingFragment<RewardsBinding>() {

    private var rewards: RewardsModel.Rewards? = null

    private val nextPeriodLabel: String
        get() {
            val months = arrayOf("January", "February", "March", "April", "May", "June", "July",
                    "August", "September", "October", "November", "December")

            val calendar = Calendar.getInstance()
            // Adding one month lets Calendar roll the year over, so in December the label names
            // January of the next year.
            calendar.add(Calendar.MONTH, 1)
            return months[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR)
        }

    private fun isThresholdReached(threshold: Int, balance: Double): Boolean {
        // For example, a threshold of 50 needs a balance of at least 100.
        return balance >= threshold * 2
    }

    private fun bindRewards(rewards: RewardsModel.Rewards) {
        // Missing fields fall back to 0, false or an empty string, so a null field shows as zero
        // or blank.
        val thresholdValue = rewards.rewardsThreshold?.toInt() ?: 0
        val progressValue = rewards.distanceToStatus?.toDouble() ?: 0.0
        val currentMember = rewards.currentMember ?: false
        // This holds the balance, and it is the amount the balance label shows.
        var leftToEarn = rewards.balance?.toDouble() ?: 0.0
        val daysRemaining = rewards.daysRemaining ?: ""

        binding.pbPerks.max = thresholdValue

        // Only members whose balance reaches twice the threshold see when the next period starts;
        // other members and all non-members see the days-left text.
        if (currentMember) {
            if (isThresholdReached(thresholdValue, leftToEarn)) {
                binding.tvDaysRemaining.text = "Next earning period starts " + nextPeriodLabel
            } else {
                binding.tvDaysRemaining.text = daysRemaining + " days left to earn for " + nextPeriodLabel
            }
        } else {
            binding.tvDaysRemaining.text = daysRemaining + " days left to earn for " + nextPeriodLabel
        }

        // Balances above 100 fill the bar and are shown capped at 100
        if (leftToEarn > 100.0) {
            binding.pbPerks.progress = thresholdValue
            leftToEarn = 100.0
        } else {
            // The bar's max is the threshold, and progress is 100 minus the distance to status;
            // for example, a distance of 30 gives 70.
            binding.pbPerks.progress = (100.0 - progressValue).toInt()
        }

        // "0.00" keeps two decimals, so 12.5 shows as $12.50, while the capped 100 uses "#.##" and
        // shows as $100.
        val formatter = if (leftToEarn != 100.0) DecimalFormat("0.00") else DecimalFormat("#.##")
        binding.tvBalance.text = "$" + formatter.format(leftToEarn)
        binding.tvRewardsThreshold?.text = "$" + thresholdValue
    }

    override fun getLayoutId(): Int = R.layout.fragment_perks_introduce

    override fun bindView(binding: RewardsBinding) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rewards?.let { bindRewards(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            rewards = bundle.getSerializable(ARG_REWARDS_DATA) as RewardsModel.Rewards
        }
    }

    companion object {

        private const val ARG_REWARDS_DATA = "arg_rewards"

        @JvmStatic
        fun newInstance(reward: RewardsModel.Rewards): PerksIntroFragment {
            val fragment = PerksIntroFragment()
            val args = Bundle()
            args.putSerializable(ARG_REWARDS_DATA, reward)
            fragment.arguments = args
            return fragment
        }
    }

}
