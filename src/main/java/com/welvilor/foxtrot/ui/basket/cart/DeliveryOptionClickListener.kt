/*
 * Click handler that forwards the captured preview's id to the cart fragment's listener; the call
 * is skipped when that listener is null.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.view.View
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.model.ProductGroupModel

internal class DeliveryOptionClickListener(
    private val preview: ProductGroupModel.Preview,
    private val cartFragment: CartFragment,
    cart: ModularCartModel.Cart,
    private val list: List<ModularCartModel.Item>
) : View.OnClickListener {



    /**
     * Passes the id of the clicked preview to the fragment's listener
     */
    override fun onClick(view: View?) {


        cartFragment.listener?.onPreviewClicked(preview.id)
    }
}
