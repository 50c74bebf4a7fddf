/*
 * Shows the pending-referrals tab from fragment_pending through a TextBinding. bindView does
 * nothing, and each time the tab resumes its text view gets a click listener that ignores clicks.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract

import android.view.View
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.TextBinding
import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel
import com.foxtrotco.android.R

class PendingFragment : BaseBindingFragment<TextBinding>() {

    companion object {

        fun create(): PendingFragment {

            return PendingFragment()
        }

        fun newInstance(): PendingFragment = create()
    }

    lateinit var viewModel : HistoryViewModel

    override fun getLayoutId(): Int = R.layout.fragment_pending

    override fun bindView(binding: TextBinding) {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but the listener is one shared object, so repeat calls only
        // set the same instance again.
        binding.textView.setOnClickListener(NoOpClickListener)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

}

/** The tab's one text. */
private val TextBinding.textView: android.widget.TextView get() = tvTesting
