/*
 * Click handler that removes the first listed item from the cart, then hides the gift-wrapping row
 * and clears the fragment's gift-wrap flag.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.view.View
import com.welvilor.foxtrot.binding.CartBinding
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.hide

internal class GiftWrapClickListener(
    private val binding: CartBinding,
    private val cartFragment: CartFragment,
    private val list: List<ModularCartModel.Item>,
    private val cart: ModularCartModel.Cart

) : View.OnClickListener {



    override fun onClick(view: View?) {

        // Takes list[0], so the list must not be empty or this throws IndexOutOfBoundsException.
        cartFragment.removeCartItemFromAdapter(cart.cartId, list[0].foxtrotId)

        binding.giftWrappingLinear.hide()
        cartFragment.setGiftWrapFlag(false)
        cartFragment.hideTagsIfEmpty()
    }
}
