/*
 * Drives a screen for rating one order. onCreate reads the order id from the arguments built by
 * newInstance, and onActivityCreated wires the close and support buttons and then asks
 * feedbackViewModel whether feedback can still be left. Only when that check passes are the rating
 * grid and the order details requested; otherwise the host is told through onFeedbackSubmitFailed.
 * Tapping a rating highlights it, updates the selector text, loads that rating's tags into a
 * second grid and enables submit. Every user action goes to the RateOrderListener that the host
 * context must implement, while this fragment keeps only the selection state of the two grids.
 */
package com.welvilor.foxtrot.ui.feedback

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.ProductListBinding
import com.welvilor.foxtrot.model.FeedbackCheckModel
import com.welvilor.foxtrot.model.FeedbackRatingModel
import com.welvilor.foxtrot.model.FeedbackTagsModel
import com.welvilor.foxtrot.model.OrderDetailsModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class RateOrderFragment : BaseBindingFragment<ProductListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(orderId: String): RateOrderFragment {
            val fragment = RateOrderFragment()
            val args = Bundle()
            args.putString("args_feedback_order_id", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host context and captured in onAttach; the fragment submits nothing
     * itself and only reports clicks and selections through these callbacks.
     */
    interface RateOrderListener {

        fun onCloseClicked()

        fun onContactSupportClicked()

        fun onOrderInfoClicked()

        fun onRatingSelected(ratingId: Int)

        fun onTagSelected(tagId: Int)
        fun onTagDeselected(tagId: Int)

        fun onFeedbackSubmitFailed()

        fun onSubmitClicked()
    }

    private var listener: RateOrderListener? = null
    /**
     * Read in onActivityCreated, so it must be assigned before that point or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var feedbackViewModel: FeedbackViewModel

    /**
     * Stays empty when the fragment has no arguments, and the empty id is then passed to every
     * view-model request.
     */
    private var orderId = ""
    /**
     * Makes enableSubmitButton do its work only on the first rating tap.
     */
    private var submitEnabled = false
    /**
     * showRatings and showTags can run more than once, and each call would add another decoration,
     * stacking the spacing; these flags make sure each grid gets exactly one.
     */
    private var ratingsInitialized = false
    private var tagsInitialized = false
    /**
     * Remembers the last tapped rating item and its view, so that selectRating can switch its
     * image back to the unselected state.
     */
    private var selectedRatingItem: FeedbackRatingAdapter? = null
    private var selectedRatingView: View? = null
    /**
     * The set of tag views that are currently selected; a tap toggles a tag by checking whether
     * its view is in this list.
     */
    private var selectedTagViews: MutableList<View> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_rate_order
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupButtons()
        // Observing with viewLifecycleOwner stops the callbacks once the fragment's view is
        // destroyed, so the callbacks can touch binding.
        feedbackViewModel.getOrder(orderId).observe(viewLifecycleOwner, createOrderInfoCallback())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment cannot work without the host callbacks, so attaching it to any other
        // context fails immediately.
        if (context is RateOrderListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement RateOrderListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            orderId = args.getString("args_feedback_order_id", "")
        }
    }

    override fun bindView(binding: ProductListBinding) {
    }

    fun setMessage(message: String) {
        // A blank message clears and hides the field. A longer one is cut after 120 characters and
        // given "...", so a 150-character message shows as 123 characters.
        if (message.isBlank()) {
            binding.feedbackMessage.text = ""
            binding.feedbackMessage.hide()
        } else {
            binding.feedbackMessage.show()

            var messageLocal = message
            if (messageLocal.length > 120) {
                messageLocal = messageLocal.substring(0, 120) + "..."
            }

            binding.feedbackMessage.text = messageLocal
        }
    }

    private fun createOrderCallback(): ResourceObserver<OrderDetailsModel> {
        return object : ResourceObserver<OrderDetailsModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }

            override fun onSuccess(data: OrderDetailsModel?, command: String?) {
                data?.let { model ->
                    showDateTime(model.status!!.dtSubmitted!!)
                    // The order-info click is enabled only after the order details have loaded.
                    binding.orderDetailsConstraint.setOnClickListener {
                        listener?.onOrderInfoClicked()
                    }
                }
            }
        }
    }

    private fun createOrderInfoCallback(): ResourceObserver<FeedbackCheckModel> {
        return object : ResourceObserver<FeedbackCheckModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                // A failed eligibility check is reported to the host the same way as feedback that
                // already exists.
                Timber.e(error)
                listener?.onFeedbackSubmitFailed()
            }

            override fun onLoading() {
            }

            override fun onSuccess(data: FeedbackCheckModel?, command: String?) {
                // Ratings and order details are only loaded while no feedback exists for the order
                if (data != null && data.status == 1 && data.feedback?.exists == false && !data.feedback.expired) {
                    feedbackViewModel.getFeedbackOptions().observe(viewLifecycleOwner, createRatingCallback())
                    feedbackViewModel.getOrderDetails(orderId).observe(viewLifecycleOwner, createOrderCallback())
                } else {
                    showSnackbar("Feedback already submitted", binding.linearLayout)
                    listener?.onFeedbackSubmitFailed()
                }
            }
        }
    }

    private fun createRatingCallback(): ResourceObserver<FeedbackRatingModel> {
        return object : ResourceObserver<FeedbackRatingModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }

            override fun onSuccess(data: FeedbackRatingModel?, command: String?) {
                // A response with any status other than 1 is ignored, and a null ratings list
                // shows an empty grid.
                if (data != null && data.status == 1) {
                    showRatings(data.ratings.orEmpty())
                }
            }
        }
    }


    private fun createTagCallback(): ResourceObserver<FeedbackTagsModel> {
        return object : ResourceObserver<FeedbackTagsModel>() {
            override fun onUnauthorized() {
            }

            override fun onError(error: ApiException) {
                Timber.e(error)
            }

            override fun onLoading() {
            }

            override fun onSuccess(data: FeedbackTagsModel?, command: String?) {
                if (data != null && data.status == 1) {
                    // The new tag adapter replaces every tag view, so views remembered from the
                    // previous rating would never match again.
                    selectedTagViews.clear()
                    showTags(data.tags.orEmpty())
                }
            }
        }
    }

    private fun showDateTime(order: String) {
        // The stored timestamp is parsed as UTC and then formatted in the device's time zone.
        val formatInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        formatInput.timeZone = TimeZone.getTimeZone("UTC")
        val formatOutput = SimpleDateFormat("EEEE, MMM d", Locale.getDefault())
        val formatTime  = SimpleDateFormat("h:mmaa", Locale.getDefault())
        val validDate = formatInput.parse(order)
        val day = formatOutput.format(validDate)
        var time = formatTime.format(validDate)
        // "h:mmaa" produces a value such as "2:05PM", which becomes "2:05pm"; the replacement
        // changes only the "AM" and "PM" markers.
        time = time.replace("AM", "am").replace("PM", "pm")
        binding.dateTimeText.text = day
        binding.dateTimeText.append(" at ")
        binding.dateTimeText.append(time)
    }

    private fun showRatings(rating: List<FeedbackRatingModel.Rating>) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        // The adapter, the layout manager and the decoration below must all agree on three columns
        // for the spacing to line up.
        adapter.spanCount = 3
        adapter.addAll(mapRatings(rating))

        binding.ratingRecycler.apply {
            layoutManager = GridLayoutManager(context, adapter.spanCount).apply {
                spanSizeLookup = adapter.spanSizeLookup
            }
            this.adapter = adapter
            if (!ratingsInitialized) {
                ratingsInitialized = true
                addItemDecoration(GridSpacingItemDecoration(3, 50, false))
            }
        }

        // The order on a tap is: selector text, highlight, host notification, tag request, then
        // submit enabled.
        adapter.setOnItemClickListener { section, view ->
            when(section) {
                is FeedbackRatingAdapter -> {
                    val rating = section
                    val id = rating.getExtras()["feedbackRatingId"] as Int
                    showSelectorText(id)
                    selectRating(rating, view)
                    listener?.onRatingSelected(id)
                    // Each rating tap starts a new tag request, and its result rebuilds the tag
                    // grid, discarding the tags chosen for the previous rating.
                    feedbackViewModel.getFeedbackTag(id).observe(viewLifecycleOwner, createTagCallback())
                    enableSubmitButton()
                }
            }
        }
    }

    private fun enableSubmitButton() {
        if (!submitEnabled) {
            // Until this runs the submit area has no click listener, so submit is possible only
            // after a rating has been chosen.
            submitEnabled = true
            binding.submitRatingConstraint.isClickable = true
            binding.submitRatingConstraint.setBackgroundResource(R.drawable.bg_blue_square_round_corner_4)
            binding.addToOrderText.setTextColor(resources.getColor(R.color.color_white))
            binding.submitRatingConstraint.setOnClickListener {
                listener?.onSubmitClicked()
            }
        }
    }

    private fun showTags(tags: List<FeedbackTagsModel.Tag>) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.spanCount = 2
        adapter.addAll(mapTags(tags))
        // The tag recycler is cleared first and then given a fresh adapter built from the new
        // list.
        binding.quickSelectTagsRecycler.adapter = null
        binding.quickSelectTagsRecycler.apply {
            layoutManager = GridLayoutManager(context, adapter.spanCount).apply {
                spanSizeLookup = adapter.spanSizeLookup
            }
            this.adapter = adapter
            if (!tagsInitialized) {
                tagsInitialized = true
                binding.quickSelectTagsRecycler.addItemDecoration(GridSpacingItemDecoration(2, 16, false))
            }
        }

        adapter.setOnItemClickListener { section, view ->
            when(section) {
                is FeedbackTagItem -> {
                    val params = section.toMap()
                    val id = params["feedbackTagId"] as Int
                    // Selection is tracked by view identity, so a second tap on the same view
                    // deselects it and notifies the host with onTagDeselected.
                    if (selectedTagViews.contains(view)) {
                        listener?.onTagDeselected(id)
                        section.setSelected(view, false)
                        selectedTagViews.remove(view)
                    } else {
                        listener?.onTagSelected(id)
                        section.setSelected(view, true)
                        selectedTagViews.add(view)
                    }
                }
            }
        }
    }

    private fun mapRatings(rating: List<FeedbackRatingModel.Rating>): List<FeedbackRatingAdapter> {
        return rating.map {
            FeedbackRatingAdapter(it)
        }
    }

    private fun mapTags(tags: List<FeedbackTagsModel.Tag>): List<FeedbackTagItem> {
        return tags.map {
            FeedbackTagItem(it)
        }
    }

    private fun selectRating(rating: FeedbackRatingAdapter, view: View) {
        // The previous selection is turned off before the new one is turned on. Tapping the same
        // rating again therefore switches it off and then back on, leaving it selected.
        if (selectedRatingView != null && selectedRatingItem != null) {
            selectedRatingItem!!.loadRatingImage(selectedRatingView!!, false)
        }

        selectedRatingItem = rating
        selectedRatingView = view

        rating.loadRatingImage(view, true)
    }

    private fun setupButtons() {
        binding.addFeedbackConstraint.setOnClickListener {
            listener?.onCloseClicked()
        }

        binding.contactSupportText.setOnClickListener {
            listener?.onContactSupportClicked()
        }
    }

    private fun showSelectorText(id: Int) {
        binding.selectorConstraint.show()
        // Rating ids below 2 get the apology text and all others the positive text; for example,
        // id 1 shows "sorry" and id 2 shows "glad".
        if (id < 2) {
            binding.selectorTitleText.text = resources.getString(R.string.feedback_were_sorry_to_hear_that)
            binding.selectorSubtitleText.text = resources.getString(R.string.feedback_what_went_wrong)
        } else {
            binding.selectorTitleText.text = resources.getString(R.string.feedback_were_glad_you_enjoyed_it)
            binding.selectorSubtitleText.text = resources.getString(R.string.feedback_what_went_well)
        }
    }

}
