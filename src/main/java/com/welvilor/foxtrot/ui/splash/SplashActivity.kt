/*
 * Shows the splash image for 1.2 seconds, then goes to home if prefUtils reports a logged-in user,
 * or to login otherwise, and finishes. The task runs on the main looper.
 */
package com.welvilor.foxtrot.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ImageBinding
import com.foxtrotco.android.R

class SplashActivity : BaseBindingActivity<ImageBinding>() {
    private val splashHandler = Handler(Looper.getMainLooper())
    override fun getLayoutResId(): Int = R.layout.activity_splash

    override fun setupBinding(binding: ImageBinding) {
    }

    override fun onDestroy() {
        // A null token removes every pending callback on this handler, so navigation cannot fire
        // after destruction.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashHandler.postDelayed({
          if(prefUtils.isLoggedIn()) navigationController.navigateToHome(this) else  navigationController.navigateToLogin(this)
            finish()
        }, 1_200L)

    }

}
