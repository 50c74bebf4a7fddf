/*
 * Applies one preset tip option when its button is tapped: it marks the button selected, then
 * posts the option's amount and type.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.view.View
import android.widget.TextView
import com.welvilor.foxtrot.model.TipModel

internal class TipOptionClickListener(
    private val option: TipModel.Options,
    private val fragment: CheckoutFragment,
    list: List<TipModel.Options>,
    fixedTipSelected: Boolean
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is cast to TextView, so attaching this listener to any other view type
        // throws ClassCastException.
        fragment.onTipSelected(view as TextView)
        fragment.viewModel.addTip(fragment.prefUtils.cartId, option.amount, option.type)
            .observe(fragment.viewLifecycleOwner, fragment.addTipCallback())
    }

}
