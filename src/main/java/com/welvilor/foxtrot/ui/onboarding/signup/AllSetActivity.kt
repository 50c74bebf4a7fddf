/*
 * Shows the final sign-up screen, whose single button follows the navigation controller's
 * post-signup route. It then calls finishAffinity, which also finishes the activities beneath this
 * one in the task that share its affinity, so back cannot return into the sign-up flow.
 */
package com.welvilor.foxtrot.ui.onboarding.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.StartShoppingBinding
import com.foxtrotco.android.R

class AllSetActivity : BaseBindingActivity<StartShoppingBinding>() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            // No extras are needed to start this screen.
            val intent = Intent(context, AllSetActivity::class.java)
            return intent
        }
    }

    override fun getLayoutResId() = R.layout.fragment_all_set

    override fun setupBinding(binding: StartShoppingBinding) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.startShoppingButton.setOnClickListener {
            navigationController.navigateAfterSignup(this)
            // Runs after navigation, so the next screen is started while this activity is still
            // alive.
            finishAffinity()
        }
    }
}
