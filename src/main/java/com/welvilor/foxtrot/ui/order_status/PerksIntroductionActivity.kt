/*
 * Shows a rewards progress screen for one reward passed in its launch intent. onCreate reads the
 * reward, then fills the days-remaining line, the progress bar, the balance and the threshold, and
 * wires the back button.
 */
package com.welvilor.foxtrot.ui.order_status

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ItemDetailBaseBinding
import com.welvilor.foxtrot.model.RewardsModel
import com.foxtrotco.android.R
import java.text.DecimalFormat
import java.util.Calendar

class PerksIntroductionActivity : BaseBindingActivity<ItemDetailBaseBinding>() {

  private var reward: RewardsModel.Rewards? = null

  /**
   * The extra key must match the one that onCreate reads.
   */
  companion object PerksIntentFactory {
    @JvmStatic
    fun createIntent(context: Context, rewards: RewardsModel.Rewards): Intent {
      return Intent(context, PerksIntroductionActivity::class.java)
          .putExtra("reward", rewards)
    }
  }

  /**
   * Month names are fixed English strings; adding one month rolls December over to January of the
   * next year.
   */
  private fun getNextMonthLabel(): String {
    val monthNames =
      arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September",
          "October", "November", "December")

    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, 1)
    return monthNames[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR)
  }

  private fun hasReachedThreshold(threshold: Int, balance: Double): Boolean {
    // True when the balance is at least twice the threshold, e.g. a threshold of 50 and a balance
    // of 100.
    return balance >= 2 * threshold
  }

  @SuppressLint("SetTextI18n")
  private fun bindRewards(reward: RewardsModel.Rewards) {
    // Missing fields fall back to zero, false or an empty string, so an empty daysRemaining yields
    // text that starts with a space.
    val rewardThreshold = reward.rewardsThreshold?.toInt() ?: 0
    val distanceToThreshold = reward.distanceToStatus?.toDouble() ?: 0.0
    val isCurrentMember = reward.currentMember ?: false
    var rewardBalance = reward.balance?.toDouble() ?: 0.0
    val daysRemaining = reward.daysRemaining ?: ""

    // The bar's maximum is the threshold. A balance above 100 fills the bar to that maximum and is
    // capped at 100 for display. Otherwise progress is 100 minus the distance, e.g. a distance of
    // 30 gives 70.
    binding.pbPerks.max = rewardThreshold

    if (isCurrentMember) {
      if (hasReachedThreshold(rewardThreshold, rewardBalance)) {
        binding.tvDaysRemaining.text = "Next earning period starts " + getNextMonthLabel()
      } else {
        binding.tvDaysRemaining.text = daysRemaining + " days left to earn for " + getNextMonthLabel()
      }
    } else {
      binding.tvDaysRemaining.text = daysRemaining + " days left to earn for " + getNextMonthLabel()
    }

    //Condition set progress in progress bar
    if (rewardBalance > 100) {
      binding.pbPerks.progress = rewardThreshold
      rewardBalance = 100.0
    } else {
      binding.pbPerks.progress = (100 - distanceToThreshold).toInt()
    }

    // A capped or exact 100 prints as $100, and other balances print with two decimals, e.g. 42.5
    // as $42.50.
    binding.tvBalance.text = "$" + (if (rewardBalance == 100.0) {
      val df = DecimalFormat("#.##")
      df.format(rewardBalance)
    } else {
      val df = DecimalFormat("0.00")
      df.format(rewardBalance)
    })

    binding.tvRewardsThreshold.text = "$$rewardThreshold"
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_perks_introduce
  }

  override fun setupBinding(binding: ItemDetailBaseBinding) {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    reward = intent.getSerializableExtra("reward") as RewardsModel.Rewards

    if (reward != null) {
      bindRewards(reward!!)
    }

    binding.back.setOnClickListener {
      onBackPressed()
    }
  }
}
