/*
 * Shows an animated order-progress screen. On first creation the root layout is hidden until it is
 * measured, then revealed in a circle; the progress panel fades in, and its fade-in end starts a
 * handler-driven timeline that shows the received state with a zoom animation. The timeline then
 * either opens the manual feedback form for a first order or leaves for order details. mHandler
 * and mRunnable are shared by startProgress, navigateToNextScreen and onDestroy, so onCreate
 * creates the handler before either path can call startProgress. Feedback choices are sent through
 * viewModel, and the options are disabled while the request is loading.
 */
package com.welvilor.foxtrot.ui.order_status.order_progress

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.Toast
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.OrderProgressFeedbackBinding
import com.welvilor.foxtrot.model.SubmitFeedbackModel
import com.welvilor.foxtrot.util.DensityUtils
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.hideActivityKeyboard
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showErrorSnackbar
import com.foxtrotco.android.R
import com.google.gson.JsonObject
import timber.log.Timber

class OrderProgressActivity : BaseBindingActivity<OrderProgressFeedbackBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_order_progress
    override fun setupBinding(binding: OrderProgressFeedbackBinding) {
    }

    /**
     * Must be assigned before any feedback is sent, because submitFeedback reads it.
     */
    lateinit var viewModel: OrderProgressViewModel
    /**
     * Posts on the main looper, so each step may touch views directly; it is created in onCreate.
     */
    private lateinit var mHandler: Handler
    /**
     * Rebuilt on every startProgress call; it reposts itself until step reaches 3.
     */
    private lateinit var mRunnable: Runnable
    private var orderId: Int = 0
    private var firstOrder = false
    private var fromCafePickup = false
    /**
     * Counts timeline ticks from 0, and each run of mRunnable adds one before choosing what to
     * show.
     */
    private var step = 0
    private var fragmentName = ""


    // steps through the order progress, starting after 1s

    fun startProgress() {
        // These keys are the ones createIntent writes, so both places must change together.
        this.orderId = intent.getIntExtra("order_id",0)
        this.firstOrder = intent.getBooleanExtra("customersFirstOrder",false)
        this.fragmentName = intent.getStringExtra("fragment_name").toString()
        // The spinner stays up through step 1 and is hidden at step 2.
        this.showProgress(true,"")
        fromCafePickup = intent.getBooleanExtra("is_from_cafe_pickup", false)

        // Timeline trace: the first tick at 1000 ms makes step 1, which shows nothing and reposts
        // after 800 ms. At 1800 ms step 2 shows the received state and reposts after 2300 ms. At
        // 4100 ms step 3 ends the chain.
        mRunnable= Runnable {
            step++
            when (step) {
                1 -> {

                }
                2 -> {
                        binding.layoutOrderProgress.ivOrderReceived.visibility = View.VISIBLE
                        binding.layoutOrderProgress.tvCustName.visibility = View.VISIBLE
                        showProgress(false,"")
                        binding.layoutOrderProgress.llProgressBarPIA.visibility = View.GONE
                        startZoomAnimation()
                            binding.layoutOrderProgress.tvOrderReceived.text = resources.getString(R.string.order_receive)
                            binding.layoutOrderProgress.tvCustName.text = "${getString(R.string.thanks)}, ${prefUtils.getUser()?.firstName}!"

                }
            }
            // Step 3 is terminal: nothing is reposted, so the runnable stops here.
            if (step ==3){
                // Only a customer's first order stays on this screen, swapping the progress panel
                // for the manual feedback form.
                if (firstOrder){
                    hide(binding.layoutOrderProgress.root)
                    show(binding.layoutSubmitFeedbackManual.root)
                }else{
                    navigateToNextScreen()
                }
            }else {
                // The delay is picked by the step just reached: 2300 ms after step 2 lets the
                // received state and its zoom play, and 800 ms otherwise.
                mHandler.postDelayed(mRunnable, if(step==2)2300 else 800)
            }
        }
        mHandler.postDelayed(mRunnable, 1000)
    }


    //shows or hides the progress bar
    fun showProgress(isDisplayed: Boolean, progressText: String) {
        if (isDisplayed) {
            show(binding.layoutOrderProgress.llProgressBarPIA)
        } else {
            hide(binding.layoutOrderProgress.llProgressBarPIA)
        }
    }


    /**
     * Sends the chosen or typed text as "reason" with an empty "note". The outcome is handled by
     * createOrderCallback, which also blocks repeat taps while loading.
     */
    private fun submitFeedback(message: String) {
        val map = JsonObject().apply {
            addProperty("reason", message)
            addProperty("note", "")
        }

        // Observing with this activity as lifecycle owner ties the callbacks to the activity's
        // lifecycle.
        viewModel.loadOrderProgress(map).observe(this, createOrderCallback())
    }

    /**
     * The reveal grows from the bottom centre. For a 1080x1920 view, cx is 540 and cy is 1920, the
     * start radius is 42 dp in pixels, and the final radius is 1920, the larger side.
     */
    private fun startCircularReveal(view: View) {
        val cx = view.width / 2
        val cy = view.height
        val finalRadius = maxOf(view.width, view.height).toFloat()

        val animator =
            ViewAnimationUtils.createCircularReveal(
                view,
                cx,
                cy,
                DensityUtils.dpToPx(42f, this),
                finalRadius
            )
        animator.duration = 1800
        // onCreate left the root INVISIBLE, so it must be made visible for the reveal to show
        // anything.
        view.visibility = View.VISIBLE
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // When the reveal starts, the progress panel fades to full alpha after a 700 ms delay
            // over 2000 ms. The end of that fade is what starts the timeline on first creation.
            override fun onAnimationStart(animation: Animator) {
                binding.layoutOrderProgress.root.animate().apply {
                    alpha(1f)
                    startDelay = 700
                    duration = 2000
                    setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                            TODO("Not yet implemented")
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            // The isDestroyed check keeps the timeline from being posted if the
                            // activity was torn down during the fade.
                            if (!isDestroyed) startProgress()
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            TODO("Not yet implemented")
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            // Until step 2, the panel shows the sending text.
                            binding.layoutOrderProgress.root.visibility = View.VISIBLE
                            binding.layoutOrderProgress.tvOrderReceived.text =
                                resources.getString(R.string.sending_order)
                        }
                    })
                }
            }
        })

        animator.start()
    }


    /**
     * Loading disables every feedback option so a second tap cannot send again. Error and
     * unauthorized re-enable them so the user can retry, and success leaves the screen.
     */
    private fun createOrderCallback(): ResourceObserver<SubmitFeedbackModel> {
        return object : ResourceObserver<SubmitFeedbackModel>() {
            override fun onUnauthorized() {
                showSessionExpiredDialog()
                enableFeedbackOptions()
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
                showErrorSnackbar(error.apiMessage, binding.rootLayout)
                enableFeedbackOptions()
            }

            override fun onLoading() {
                disableFeedbackOptions()
            }

            override fun onSuccess(data: SubmitFeedbackModel?, message: String?) {
                navigateToNextScreen()
            }
        }
    }

    /**
     * Slides the view right by its own width in 100 ms, speeding up as it goes.
     */
    private fun createSlideAnimation(): Animation {
        val mInAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )

        return mInAnimation.apply {
            duration = 100
            interpolator = AccelerateInterpolator()
        }
    }

    private fun navigateToNextScreen() {
        // Clearing the handler first keeps a remaining timeline step from firing after navigation
        // has begun.
        mHandler.removeCallbacksAndMessages(null)  //stop the pending progress steps before leaving the screen
        navigationController.navigateToOrderDetails(
            this,
            orderId,
            null,
            fragmentName,
            fromCafePickup
        )

    }

    /**
     * Covers each preset reason, the "other" entry and the manual submit button;
     * enableFeedbackOptions must list the same views.
     */
    private fun disableFeedbackOptions() {
        binding.run {
            layoutSubmitFeedback.tvWordOfMounthOPA.isEnabled = false
            layoutSubmitFeedback.tvSocialMediaOPA.isEnabled = false
            layoutSubmitFeedback.tvOutdoorAdvertisingOPA.isEnabled = false
            layoutSubmitFeedback.tvRetailStoreOPA.isEnabled = false
            layoutSubmitFeedback.tvNewsArticleOPA.isEnabled = false
            layoutSubmitFeedback.tvDirectMailOPA.isEnabled = false
            layoutSubmitFeedback.tvOtherFeedBackReasoOPA.isEnabled = false
            layoutSubmitFeedbackManual.btnSubmitFeedbacOPA.isEnabled = false
        }
    }

    private fun enableFeedbackOptions() {
        binding.run {
            layoutSubmitFeedback.tvWordOfMounthOPA.isEnabled = true
            layoutSubmitFeedback.tvSocialMediaOPA.isEnabled = true
            layoutSubmitFeedback.tvOutdoorAdvertisingOPA.isEnabled = true
            layoutSubmitFeedback.tvRetailStoreOPA.isEnabled = true
            layoutSubmitFeedback.tvNewsArticleOPA.isEnabled = true
            layoutSubmitFeedback.tvDirectMailOPA.isEnabled = true
            layoutSubmitFeedback.tvOtherFeedBackReasoOPA.isEnabled = true
            layoutSubmitFeedbackManual.btnSubmitFeedbacOPA.isEnabled = true
        }
    }

    /**
     * Wires both feedback layouts. The manual form can close, go back to the preset list, or
     * submit typed text. The preset list can close, open the manual form through "other", or
     * submit a preset's own label as the reason.
     */
    private fun setupClickListeners() {
        binding.run {

            // submit layout
            layoutSubmitFeedbackManual.run {
                closeButton.setOnClickListener { navigateToNextScreen() }
                // Going back hides the manual form with a slide, shows the preset list and
                // dismisses the keyboard left open by the notes field.
                backButton.setOnClickListener {
                    root.visibility = View.GONE
                    val transition = createSlideAnimation()
                    root.startAnimation(transition)
                    layoutSubmitFeedback.root.visibility = View.VISIBLE
                    this@OrderProgressActivity.hideActivityKeyboard()

                }
                btnSubmitFeedbacOPA.setOnClickListener {
                    // An empty note only shows a toast, and no request is made.
                    if (edtNotesOPA.text.toString().isEmpty()) {
                        Toast.makeText(
                            this@OrderProgressActivity,
                            "Please enter value",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        submitFeedback(edtNotesOPA.text.toString())
                    }
                }
            }

            //feedback layout
            layoutSubmitFeedback.run {
                closeImage.setOnClickListener { navigateToNextScreen() }
                tvOtherFeedBackReasoOPA.setOnClickListener {
                    layoutSubmitFeedback.root.visibility = View.GONE
                    layoutSubmitFeedbackManual.root.visibility = View.VISIBLE

                }

                // Each preset sends its own displayed text, so the label shown is exactly the
                // reason stored.
                tvWordOfMounthOPA.setOnClickListener { submitFeedback(tvWordOfMounthOPA.text.toString()) }
                tvSocialMediaOPA.setOnClickListener { submitFeedback(tvSocialMediaOPA.text.toString()) }
                tvOutdoorAdvertisingOPA.setOnClickListener {
                    submitFeedback(
                        tvOutdoorAdvertisingOPA.text.toString()
                    )
                }
                tvRetailStoreOPA.setOnClickListener { submitFeedback(tvRetailStoreOPA.text.toString()) }
                tvNewsArticleOPA.setOnClickListener { submitFeedback(tvNewsArticleOPA.text.toString()) }
                tvDirectMailOPA.setOnClickListener { submitFeedback(tvDirectMailOPA.text.toString()) }

            }
        }
    }

    /**
     * Zoom-out is started from zoom-in's end listener, so the image runs zoom-in first and then
     * zoom-out, once each.
     */
    private fun startZoomAnimation() {
        val zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        val zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        binding.layoutOrderProgress.ivOrderReceived.animation = zoomIn
        binding.layoutOrderProgress.ivOrderReceived.apply { animation = zoomOut }
        //zoom out once zoom in has finished
        zoomIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }
            override fun onAnimationEnd(animation: Animation) {
                binding.layoutOrderProgress.ivOrderReceived.startAnimation(zoomOut)
            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        binding.layoutOrderProgress.ivOrderReceived.startAnimation(zoomIn)
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context, orderId: Int, firstOrder: Boolean, fragmentName: String,isFromCafePickup: Boolean
        ): Intent {
            // Carries the order id, first-order flag, calling fragment name and cafe-pickup flag
            // that startProgress reads back.
            return Intent(context, OrderProgressActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("customersFirstOrder", firstOrder)
                .putExtra("fragment_name", fragmentName)
                .putExtra("is_from_cafe_pickup", isFromCafePickup)

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 201, this hands fragmentName back in an OK result on this activity's
        // intent and closes the screen.
        if (requestCode == 201) {
            intent.putExtra("fragment_name", fragmentName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so the custom enter and exit animations apply to
        // this launch.
        overridePendingTransition(R.anim.do_not_move,R.anim.fade_exit)
        super.onCreate(savedInstanceState)
        // The reveal runs only on first creation, where startProgress is reached from the end of
        // the reveal's fade-in. A restored activity starts the timeline directly, further below.
        if (savedInstanceState == null) {
            // The root is kept invisible until the first layout pass, because the reveal needs its
            // measured width and height. The listener removes itself, so the reveal runs once.
            binding.rootLayout.apply {
                visibility = View.INVISIBLE
                viewTreeObserver.run {
                    if (isAlive) {
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                startCircularReveal(this@apply)
                                this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
                }
            }
        }
        // Created here so that both the restored path below and the later reveal path find it set
        // when they reach startProgress.
        mHandler = Handler(Looper.getMainLooper())
        if (savedInstanceState != null) {
            // A restored activity skips the reveal, so the sending text the fade would have set is
            // set here before the timeline starts.
            binding.layoutOrderProgress.tvOrderReceived.text =
                resources.getString(R.string.sending_order)
            startProgress()
        }
        setupClickListeners()
    }

    override fun onDestroy() {
        // Drops pending steps so the runnable cannot touch the binding or navigate after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
