/*
 * Shows the received-referrals tab and its credit amount, which may arrive before or after the
 * view exists. setAmount stores the value and writes the formatted text when a view is present.
 * onViewCreated replays any stored value once the layout is inflated. onCreateView inflates
 * fragment_received itself, without attaching it to the container.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvilor.foxtrot.base.BaseFragment
import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel
import com.foxtrotco.android.R

class ReceivedFragment : BaseFragment() {
    lateinit var viewModel : HistoryViewModel

    override fun getLayoutId(): Int = R.layout.fragment_received

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_received, container, false)
    }

    /** The credit received; shown on the page once its view is there. */
    private var amount: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed when setAmount ran before inflation; without it the earlier amount would never
        // reach the screen.
        amount?.let { setAmount(it) }
    }

    fun setAmount(amount: String) {
        this.amount = amount
        // view is null before onCreateView returns and after the view is destroyed, so the safe
        // calls skip the write and leave the stored value for onViewCreated.
        view?.findViewById<TextView>(R.id.tvAmount)?.text = getString(R.string.referrals_received_amount, amount)
    }


    companion object {

        fun create(): ReceivedFragment {

            return ReceivedFragment()
        }

        fun newInstance(): ReceivedFragment = create()
    }


}
