/*
 * Screen where the user writes free-text feedback. The text field is pre-filled from the
 * arguments. Either the trimmed text or a request to contact support is reported to the host
 * activity through FeedbackTextListener, which the host must implement or attaching throws. The
 * header joins two string resources, the first in dark gray and the second in blue, into one
 * clickable line.
 */
package com.welvilor.foxtrot.ui.feedback

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.EmailFormBinding
import com.foxtrotco.android.R

class RateOrderFeedbackFragment: BaseBindingFragment<EmailFormBinding>() {

    private var listener: FeedbackTextListener? = null
    /**
     * Starting text taken from the arguments, empty when none was given; it is only used to
     * pre-fill emailEdit.
     */
    private var feedbackText: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_rate_order_feedback
    }

    override fun bindView(binding: EmailFormBinding) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is FeedbackTextListener) {
            throw RuntimeException(context.toString() + " must implement FeedbackTextListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedbackText =  it.getString(ARGS_FEEDBACK_TEXT, "")
        }
    }

    /**
     * onViewCreated runs after onCreate, so feedbackText already holds the argument value when it
     * is put into the field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        binding.emailEdit.setText(feedbackText)
        styleHeaderText()
    }

    private fun bindClickListeners() {
        // Tapping formLayout submits the text from the input layout's edit text. The text is
        // trimmed, so "  great  " arrives as "great".
        binding.formLayout.setOnClickListener {
            val text = binding.feedbackTextInputLayout.editText?.text.toString()
            listener?.onFeedbackSubmitted(text.trim())
        }

        // The whole header line is one click target, so tapping either the gray part or the blue
        // part opens support.
        binding.tellUsAboutExperienceText.setOnClickListener {
            listener?.onContactSupportClicked()
        }
    }

    private fun styleHeaderText() {
        val tellUsText = resources.getString(R.string.feedback_tell_us_about_your_experience)
        val contactSupportText = resources.getString(R.string.feedback_contact_our_support_team)
        SpannableString(tellUsText).also { tellUsSpannable ->
            val fgTellUsTextColorSpan =
                ForegroundColorSpan(resources.getColor(R.color.color_dark_gray))
            // The span covers the whole string, from 0 to its length. EXCLUSIVE_EXCLUSIVE stops
            // the color from spreading to text inserted at either edge.
            tellUsSpannable.setSpan(fgTellUsTextColorSpan, 0, tellUsSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            SpannableString(contactSupportText).also { contactSupportSpannable ->
                val fgContactUsTextColorSpan = ForegroundColorSpan(resources.getColor(R.color.color_blue))
                contactSupportSpannable.setSpan(fgContactUsTextColorSpan, 0, contactSupportSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The gray text is set first and the blue part is appended after it, so each part
                // keeps its own span. The single space between them has no color span.
                binding.tellUsAboutExperienceText.let { texts ->
                    texts.text = tellUsSpannable
                    texts.append(" ")
                    texts.append(contactSupportSpannable)
                }
            }
        }

    }

    /**
     * Implemented by the host activity: onFeedbackSubmitted receives the trimmed text, and
     * onContactSupportClicked fires on taps on the header line.
     */
    interface FeedbackTextListener {
        fun onFeedbackSubmitted(feedbackText: String)
        fun onContactSupportClicked()
    }

    companion object {
        private const val ARGS_FEEDBACK_TEXT = "args_feedback_text"

        /**
         * Stores the text in the arguments so it survives the fragment being re-created.
         */
        @JvmStatic
        fun newInstance(feedbackText: String): RateOrderFeedbackFragment {
            val feedbackSubmitFragment = RateOrderFeedbackFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_FEEDBACK_TEXT, feedbackText)
            feedbackSubmitFragment.arguments = bundle
            return feedbackSubmitFragment
        }
    }
}
