/*
 * Click handler that turns the cart's gift status off on the server, and at the same time hides
 * the send-as-gift row and clears the fragment's flag.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.view.View
import com.welvilor.foxtrot.binding.CartBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.hide

internal class SendAsGiftClickListener(
    private val binding: CartBinding,
    private val cartFragment: CartFragment,
    private val cart: ModularCartModel.Cart
) : View.OnClickListener {


    override fun onClick(view: View?) {
        // Observed with the fragment as lifecycle owner, so cartDataCallback stops getting updates
        // once the fragment is destroyed; the row is hidden without waiting for the result.
        cartFragment.cartViewModel.setGiftStatus(cart.cartId, false).observe(
            cartFragment,
            cartFragment.cartDataCallback
        )

        binding.sendAsGiftLinear.hide()
        cartFragment.setSendAsGift(false)
        cartFragment.hideTagsIfEmpty()
    }
}
