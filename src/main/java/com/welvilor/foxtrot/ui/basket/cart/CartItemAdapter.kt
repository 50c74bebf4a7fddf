/*
 * Fills a RecyclerView with cart line items from a fixed list, one data-bound row per item.
 * onCreateViewHolder inflates the row and records the parent's context, which bind then uses to
 * load each thumbnail with Glide. bind also sets the price texts and wires the row's taps to the
 * optional listener, passing the item or its ids. The adapter itself never changes the list;
 * removals and quantity changes are left to the listener.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.CartItemBaseBinding2
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

/**
 * Recycler adapter class for displaying items in the cart
 */
class CartItemAdapter(
    private val list: List<ModularCartModel.Item>,
    private val listener: CartItemActionListener?
) :
    RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {

    /**
     * Captured in onCreateViewHolder, so it is set before any holder is bound; the null check in
     * bind only guards the image load.
     */
    private var context: Context? = null

    /**
     * Callbacks the host implements; each call is skipped when the adapter's listener is null.
     */
    interface CartItemActionListener {
        fun onProductClicked(foxtrotId: Int)
        fun onStoreItemClicked(cartId: String, foxtrotId: Int)
        fun onQuantityChanged(item: ModularCartModel.Item, quantity: Int)
    }

    /**
     * Class CartItemViewHolder
     */
    inner class CartItemViewHolder(val binding: CartItemBaseBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModularCartModel.Item) {
            binding.setViewModel(data)
            // Applies the data binding now, before the manual price and visibility changes that
            // follow.
            binding.executePendingBindings()

            // With any discountAmount above 0 the main price shows lineItemDiscountedTotal and
            // removeText shows lineItemTotal; otherwise removeText is set to GONE so a recycled
            // row does not keep a price from an earlier item.
            if (data.discountAmount > 0) {
                ViewBindings.setPrice(binding.itemPriceTextView, data.lineItemDiscountedTotal)
                ViewBindings.setPrice(binding.removeText, data.lineItemTotal)
                binding.removeText.show()
            } else {
                ViewBindings.setPrice(binding.itemPriceTextView, data.lineItemTotal)
                binding.removeText.visibility = View.GONE

            }

            //show the image
            context?.let {

                // Loads the thumbnail at high priority and falls back to the app icon drawable if
                // loading fails.
                com.bumptech.glide.Glide.with(it)
                    .load(data.thumbnailUrl)
                    .apply(
                        com.bumptech.glide.request.RequestOptions().priority(
                            com.bumptech.glide.Priority.HIGH
                        ).error(R.drawable.ic_app_icon)
                    )
                    .into(binding.itemIconImageView)

            }


            // Listeners are set again on every bind so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener { _: View? ->
                listener?.onProductClicked(data.foxtrotId)
            }

            binding.itemCloseImageView.setOnClickListener { _: View? ->
                listener?.onStoreItemClicked(data.cartId, data.foxtrotId)

            }

            binding.itemQuantityViewGroup.setOnClickListener {

                // The quantity is parsed from titleText's current text; text that is not an
                // integer makes toInt throw NumberFormatException.
                listener?.onQuantityChanged(
                    data,
                    binding.titleText.text.toString().toInt()
                )

            }
        }

    }

    /**
     * Method - Initialise view holder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartItemViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the row to the parent
        // itself.
        val binding = DataBindingUtil.inflate<CartItemBaseBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_cart_product,
            parent,
            false
        )
        context = parent.context
        return CartItemViewHolder(binding)
    }

    /**
     * Method - Bind view holder
     */
    override fun onBindViewHolder(
        holder: CartItemViewHolder,
        position: Int
    ) {
        // RecyclerView only asks for positions from 0 until getItemCount, which is list.size.
        holder.bind(list[position])
    }

    /**
     * Method - Return number of elements in list
     */
    override fun getItemCount(): Int {
        return list.size
    }


}
