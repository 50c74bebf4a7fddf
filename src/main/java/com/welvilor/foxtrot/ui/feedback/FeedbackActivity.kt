/*
 * Runs the feedback flow for one order, whose id is taken from the last path segment of the launch
 * URI. RateOrderFragment is the root of the feedbackContainer stack, and the other fragments are
 * pushed over it with addFragment. Fragment callbacks collect the rating, the selected tag
 * positions and the feedback text into this activity's fields, and onSubmitClicked sends them
 * together through feedbackViewModel. The back and close images in the header are swapped so that
 * close shows on the root screen and back shows on screens stacked above it. When
 * RateOrderFragment becomes the top fragment again, backStackListener passes the stored text back
 * to it.
 */
package com.welvilor.foxtrot.ui.feedback

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.ImageCardBinding
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import timber.log.Timber

class FeedbackActivity : BaseBindingActivity<ImageCardBinding>(),
    HasAndroidInjector,
    RateOrderFragment.RateOrderListener,
    RateOrderFeedbackFragment.FeedbackTextListener,
    OrderDetailsFragment.OrderDetailsListener,
    ProductGroupFragment.ProductFragmentListener,
    OfferProductFragment.OfferListener,
    BuyOneFragment.ProductGroupListener,
    GetOneFragment.GetOneListener {

    /**
     * Returned from androidInjector() so that Dagger can inject the fragments hosted by this
     * activity.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var feedbackViewModel: FeedbackViewModel

    /**
     * Stays empty until the text fragment submits it or the save option in the dismiss dialog
     * stores it. It prefills RateOrderFeedbackFragment and is pushed into RateOrderFragment by
     * backStackListener.
     */
    private var feedbackText: String = ""
    /**
     * -1 means no rating has been chosen yet, and that value is sent as it is if submit runs
     * before any selection.
     */
    private var rating: Int = -1

    /**
     * Order id read from the intent URI. It stays "" when the intent carries no data.
     */
    private var lastPathSegment: String = ""

    /**
     * Positions of the selected tags, emptied each time a rating is picked.
     */
    private var selectedIds: MutableList<Int> = ArrayList()

    /**
     * readLastPathSegment must run before showRateOrderFragment because the root fragment receives
     * the order id when it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readLastPathSegment()
        showRateOrderFragment()
        setupClickListeners()
        supportFragmentManager.addOnBackStackChangedListener {
            supportFragmentManager.findFragmentById(R.id.feedbackContainer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; any earlier registration is removed first, so only one stays.
        registerBackStackListener()
    }

    /**
     * Example: ".../orders/123?src=mail" splits on "/" to give "123?src=mail", and the part before
     * "?" gives "123". A URI that ends in "/" gives "".
     */
    private fun readLastPathSegment() {
        intent.data?.let { finalUri ->
            val uri = finalUri.toString()
            val pathSegments = uri.split("/")
            val lastSegment = pathSegments.last()
            lastPathSegment = if (lastSegment.contains("?")) {
                val idWithoutParameter = lastSegment.split("?")
                idWithoutParameter.first()
            } else {
                lastSegment
            }
        }
    }

    private fun showRateOrderFragment() {
        val rateOrderFragment = RateOrderFragment.newInstance(lastPathSegment)
        addFragment(
            supportFragmentManager,
            rateOrderFragment,
            R.id.feedbackContainer,
            false
        )
    }

    /**
     * Back goes through onDismissed so that text typed on the feedback screen can be kept or
     * dropped; close ends the activity at once.
     */
    private fun setupClickListeners() {
        binding.apply {
            backImage.setOnClickListener {
                onDismissed()
            }

            closeImage.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Choosing a rating throws away every tag position chosen before it.
     */
    override fun onRatingSelected(rating: Int) {
        this.rating = rating
        selectedIds.clear()
    }

    /**
     * On a MutableList<Int> this removes the first element equal to position, not the element at
     * that index. If a position was added twice, one copy remains.
     */
    override fun onTagDeselected(position: Int) {
        selectedIds.remove(position)
    }

    override fun onTagSelected(position: Int) {
        selectedIds.add(position)
    }

    /**
     * Opens the text screen prefilled with any saved text and switches the header to show back.
     */
    override fun onCloseClicked() {
        val rateOrderFeedbackFragment = RateOrderFeedbackFragment.newInstance(feedbackText)
        binding.apply {
            backImage.show()
            closeImage.hide()
        }
        addFragment(
            supportFragmentManager,
            rateOrderFeedbackFragment,
            R.id.feedbackContainer
        )
    }

    override fun onPositionChanged(position: Int) {

    }

    /**
     * onBackPressed pops the text screen, and the header then goes back to showing close.
     * backStackListener passes the new text on to RateOrderFragment.
     */
    override fun onFeedbackSubmitted(feedbackText: String) {
        this.feedbackText = feedbackText
        onBackPressed()
        binding.apply {
            backImage.hide()
            closeImage.show()
        }
    }

    override fun onOrderInfoClicked() {
        val orderDetailsFragment = OrderDetailsFragment.newInstance(lastPathSegment)
        binding.apply {
            backImage.show()
            closeImage.hide()
        }
        addFragment(
            supportFragmentManager,
            orderDetailsFragment,
            R.id.feedbackContainer
        )
    }

    /**
     * Each click starts a new request and attaches a new observer to the LiveData it returns.
     */
    override fun onSubmitClicked() {
        feedbackViewModel.submitFeedback(
            lastPathSegment,
            rating,
            selectedIds,
            feedbackText
        ).observe(
            this,
            createFeedbackCallback()
        )
    }

    /**
     * On success only status 1 is handled: a rating below 2 opens the thank-you dialog, and any
     * other rating finishes the activity through onFeedbackSubmitFailed. Other statuses do
     * nothing.
     */
    private fun createFeedbackCallback(): ResourceObserver<BaseResponse> {
        return object : ResourceObserver<BaseResponse>() {

            override fun onLoading() {}

            override fun onSuccess(result: BaseResponse?, message: String?) {
                if (result?.status == 1) {
                    if (rating < 2) {
                        showThankYouDialog()
                    } else {
                        onFeedbackSubmitFailed()
                    }
                }
            }

            /**
             * Errors are logged and shown as a snackbar anchored to cardFrame.
             */
            override fun onError(error: ApiException) {
                Timber.e(error)
                showSnackbar("Please give us some feedback", binding.cardFrame)
            }

            override fun onUnauthorized() {

            }
        }
    }

    override fun onFeedbackSubmitFailed() {
        finish()
    }

    /**
     * The action depends on the fragment now in the container. The text screen asks to save or
     * discard when its field holds non-blank text and is otherwise popped. The root screen
     * finishes the activity. Any other screen is popped.
     */
    override fun onDismissed() {
        supportFragmentManager.findFragmentById(R.id.feedbackContainer).let { fragment ->
            if (fragment is RateOrderFeedbackFragment) {
                val currentFragment = fragment as Fragment
                val feedbackLayout = currentFragment.view
                if (feedbackLayout != null) {
                    val feedbackEditText =
                        feedbackLayout.findViewById<EditText>(R.id.emailEdit)
                    // Read only to decide whether to ask. The save option reads the field again
                    // when it is clicked, so edits made while the dialog is open are kept.
                    val text = feedbackEditText.text.toString().trim()
                    val backButton = feedbackLayout.findViewById<View>(R.id.backImage)
                    backButton.hide()
                    val crossButton = feedbackLayout.findViewById<View>(R.id.closeImage)
                    crossButton.show()
                    if (text.isNotBlank()) {
                        val builder = AlertDialog.Builder(currentFragment.context)
                        val dialogView = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_feedback_text, null)
                        builder.setView(dialogView)
                        val dialog = builder.create()
                        dialog.show()
                        val saveText = dialogView.findViewById<TextView>(R.id.saveText)
                        val dontSaveText = dialogView.findViewById<TextView>(R.id.dontSaveText)

                        saveText.setOnClickListener {
                            // Save stores the trimmed text, while don't save leaves feedbackText
                            // as it was.
                            feedbackText = feedbackEditText.text.toString().trim()
                            dialog.dismiss()
                            onBackPressed()
                            binding.backImage.hide()
                            binding.closeImage.show()
                        }

                        dontSaveText.setOnClickListener {
                            dialog.dismiss()
                            onBackPressed()
                            binding.backImage.hide()
                            binding.closeImage.show()
                        }
                    } else {
                        onBackPressed()
                    }
                }
            } else if (fragment is RateOrderFragment) {
                finish()
            } else {
                onBackPressed()
            }
        }
        // Sets the header from the fragment found in the container after the branch above: close
        // for RateOrderFragment, back for every other fragment.
        if (supportFragmentManager.findFragmentById(R.id.feedbackContainer) is RateOrderFragment) {
            binding.apply {
                backImage.hide()
                closeImage.show()
            }
        } else {
            binding.apply {
                backImage.show()
                closeImage.hide()
            }
        }
    }

    /**
     * Gives Dagger the dispatching injector from HasAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * The base class inflates this layout into the ImageCardBinding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback
    }

    override fun onMessage(flag: Boolean, progressText: String) {
    }

    override fun setupBinding(binding: ImageCardBinding) {
    }

    /**
     * Pushes product details for the given position and switches the header to show back, like the
     * other product and offer callbacks below.
     */
    override fun onProductClick(position: Int) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position),
            R.id.feedbackContainer
        )
    }

    override fun onAddToCart(offer: OffersModel.Offers) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            OfferProductFragment.newInstance(offer),
            R.id.feedbackContainer
        )
    }

    override fun onShowDetails(offer: OfferItemModel.Offers) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            TermsAndConditionsFragment.newInstance(offer),
            R.id.feedbackContainer
        )
    }

    override fun onGroupSelected(position: Int) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position),
            R.id.feedbackContainer
        )
    }

    fun onOfferProductClick(position: Int) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position),
            R.id.feedbackContainer
        )
    }

    fun onProductSelected(position: Int) {
        binding.backImage.show()
        binding.closeImage.hide()
        addFragment(
            supportFragmentManager,
            ProductInfoFragment.newInstance(position),
            R.id.feedbackContainer
        )
    }

    override fun onRetry() {
    }

    /**
     * Handled the same way as a product click.
     */
    override fun onItemSelected(position: Int) {
        onProductClick(position)
    }

    override fun onContactSupportClicked() {
        navigateHome()
    }

    /**
     * The transparent window background leaves only the inflated layout's own background visible.
     * Both actions close the dialog and finish the activity, and contact support also opens the
     * home screen.
     */
    private fun showThankYouDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_thank_you_for_your_feedback, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()

        val crossImage = dialogView.findViewById<ImageView>(R.id.closeImage)
        val contactSupportText = dialogView.findViewById<TextView>(R.id.contactSupportText)

        crossImage.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        contactSupportText.setOnClickListener {
            dialog.dismiss()
            finish()
            navigateHome()
        }
    }

    private fun navigateHome() {
        navigationController.openHome(
            this
        )
    }

    /**
     * Removal matches the add because both use the same backStackListener instance.
     */
    private fun registerBackStackListener() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Created when the activity is constructed but only registered in onResume. It reads
     * feedbackText at the moment the back stack changes, not when it was created.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        val fragment = supportFragmentManager.findFragmentById(R.id.feedbackContainer)
        if(fragment is RateOrderFragment) {
            fragment.setMessage(feedbackText)
        }
    }

}
