/*
 * Shows the onboarding landing screen with login, sign-up and browse actions over a rotating
 * background. onCreate first widens the bottom margins by the navigation bar height, then starts
 * the background rotation, then wires the buttons. The rotation is a Handler runnable that reposts
 * itself every 4000 ms and changes a local state counter captured by the lambda. onDestroy clears
 * that Handler so the loop stops with the activity.
 */
package com.welvilor.foxtrot.ui.onboarding.landing

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.HomeCardsBinding
import com.foxtrotco.android.R
import androidx.cardview.widget.CardView

/**
 * Landing page for the onboarding flow.
 *
 * The system navigation_bar_height dimension, in pixels, is added to the bottom margins of the
 * browse menu and the login buttons.
 */
class LandingActivity : BaseBindingActivity<HomeCardsBinding>() {

    /**
     * Stays 0 when the dimension lookup fails, which leaves the margins unchanged.
     */
    private var navBarHeight: Float = 0f
    /**
     * Kept so onDestroy can cancel the self-reposting runnable.
     */
    private var backgroundSwitcher: Handler? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
                Intent(context, LandingActivity::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_landing

    override fun setupBinding(binding: HomeCardsBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adjustBottomMargins()
        setupBackgroundSwitcher()
        setupClickListeners()
    }

    override fun onDestroy() {
        // Passing null removes every pending post, including the repeating one, so nothing touches
        // the binding after destruction.
        backgroundSwitcher?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setupClickListeners() {
        binding.logIn.setOnClickListener {
            // The login button passes true, while the sign-up card passes false.
            navigationController.openLogin(this, true)
        }
        binding.cardBottom.setOnClickListener {
            navigationController.openLogin(this, false)
        }
        binding.browseMenu.setOnClickListener {
            navigationController.openHome(this)
            // Also finishes the activities below this one in the task, so Back from home does not
            // return here.
            finishAffinity()
        }
    }

    private fun adjustBottomMargins() {
        // getIdentifier returns 0 when the name is absent, and getDimension(0) then throws
        // NotFoundException, which is caught below.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        try {
            navBarHeight = resources.getDimension(resourceId)
        } catch (e: Resources.NotFoundException) {
        }

        // Replaces the coordinator's own inset handling with one that passes the insets through
        // untouched, so bottom spacing comes only from the margins added here.
        binding.coordinator.setOnApplyWindowInsetsListener { v, insets -> insets }

        val titleLayoutParams = binding.browseMenu.layoutParams as CoordinatorLayout.LayoutParams
        // For example, a 126.0 px bar and an existing 16 px margin give 142. Fractional pixels are
        // truncated by toInt.
        titleLayoutParams.bottomMargin += navBarHeight.toInt()
        binding.browseMenu.layoutParams = titleLayoutParams

        // The cast requires logIn's parent LinearLayout to be a direct child of the
        // CoordinatorLayout.
        val buttonsLayoutParams = binding.logIn.parent as LinearLayout
        val params = buttonsLayoutParams.layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin += navBarHeight.toInt()
        buttonsLayoutParams.layoutParams = params
    }

    /**
     * Cycles through the landing backgrounds and descriptions every 4 seconds.
     */
    private fun setupBackgroundSwitcher() {
        // Supplies a full-size, center-cropped ImageView each time the switcher asks for a child
        // view.
        binding.bgImage.setFactory {
            val imageView = ImageView(applicationContext).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            imageView
        }

        // The state cycles 1 to 2 to 3 to 1. At 4 s background 2 shows, at 8 s background 3, and
        // at 12 s background 1 again.
        var state = 1
        val aniIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        val aniOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        binding.bgImage.inAnimation = aniIn
        binding.bgImage.outAnimation = aniOut

        binding.bgImage.setImageResource(R.drawable.bg_landing_1)
        backgroundSwitcher = Scheduler.schedule(4000) {
            when (state) {
                1 -> {
                    binding.bgImage.setImageResource(R.drawable.bg_landing_2)
                    binding.descText.text = getString(R.string.landing_desc_2)
                    state = 2
                }
                2 -> {
                    binding.bgImage.setImageResource(R.drawable.bg_landing_3)
                    binding.descText.text = getString(R.string.landing_desc_3)
                    state = 3
                }
                else -> {
                    binding.bgImage.setImageResource(R.drawable.bg_landing_1)
                    binding.descText.text = getString(R.string.landing_desc_1)
                    state = 1
                }
            }
        }
    }

    /**
     * Runs a task repeatedly, every [delay] milliseconds, starting after the first delay.
     */
    object Scheduler {
        fun schedule(delay: Long, todo: () -> Unit): Handler {
            // A Handler created without a Looper binds to the calling thread's Looper, so the task
            // runs on that thread, which is the main thread here.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    todo()
                    handler.postDelayed(this, delay)
                }
            }, delay)
            return handler
        }
    }
}

/** The sign-up card. */
private val HomeCardsBinding.cardBottom: CardView get() = signUp
