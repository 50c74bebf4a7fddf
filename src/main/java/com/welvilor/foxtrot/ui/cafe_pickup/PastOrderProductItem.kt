/*
 * Groupie row for one product in a past order: it shows the product's image, name and chosen
 * customizations, and asks the view model for a current price. bind gets the listener from the
 * context, wires taps that open the product or add it to the cart, and observes a price LiveData
 * whose callback shows or hides the price and add-to-cart views. A stored removal lambda ties each
 * observation to the current binding, so bind and unbind must stay paired.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import timber.log.Timber
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel
import com.welvilor.foxtrot.model.CafePickupPriceCheckModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PastOrderProductItem(private val context: Context,
                           private val viewModel: CafePickupViewModel,
                           private val product: CafePickupOrderHistoryModel.Item,
                           private val viewLifecycleOwner: LifecycleOwner,
                           private val orderIndex: Int): Item() {
    override fun getLayout(): Int = R.layout.item_cafe_pickup_past_order_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Same contract as the header row: a host context that does not implement
        // PastOrderItemListener makes bind throw.
        listener = when {
            context !is PastOrderItemListener -> throw RuntimeException("$context must implement CafePickupPastOrderItemListener")
            else -> context
        }
        loadProductImage(viewHolder)
        val productNameText: TextView = viewHolder.containerView.findViewById(R.id.productNameText)
        productNameText.text = product.title
        val customizationsTitleText: TextView = viewHolder.containerView.findViewById(R.id.customizationsTitleText)
        val customizationsItemsText: TextView = viewHolder.containerView.findViewById(R.id.customizationsItemsText)
        val productImage: ImageView = viewHolder.containerView.findViewById(R.id.productImage)
        val addItemToCartImage: ImageView = viewHolder.containerView.findViewById(R.id.addItemToCartImage)
        // Rows are recycled and can be bound again, so the previous binding's observer is detached
        // first; otherwise two callbacks would update the same views.
        removePriceObserver?.invoke()
        // The price query is keyed by orderIndex, the product id and the ids of the chosen
        // modifiers, in their listed order.
        val priceData = viewModel.updateModifiers(orderIndex, product.productId, product.modifiers.map { it.id })
        val priceCallback = createPriceCallback(viewHolder)
        priceData.observe(viewLifecycleOwner, priceCallback)
        // Capturing priceData and priceCallback here lets unbind remove exactly this observer
        // later.
        removePriceObserver = { priceData.removeObserver(priceCallback) }
        if (product.modifiers.isNotEmpty()) {
            customizationsTitleText.show()
            customizationsItemsText.show()
            customizationsItemsText.text = formatCustomizations(product.modifiers)
        } else {
            customizationsTitleText.hide()
            customizationsItemsText.hide()
        }
        productImage.setOnClickListener {
            listener?.openProduct(product)
        }
        productNameText.setOnClickListener {
            listener?.openProduct(product)
        }
        addItemToCartImage.setOnClickListener {
            listener?.addToCart(product)
        }
    }

    /**
     * Detaching here stops a price response that arrives after unbind from changing a view now
     * used by another row; clearing the lambda makes a second call do nothing.
     */
    override fun unbind(viewHolder: GroupieViewHolder) {
        removePriceObserver?.invoke()
        removePriceObserver = null
        super.unbind(viewHolder)
    }

    private fun formatCustomizations(items: List<CafePickupOrderHistoryModel.Modifier>): String {
        // joinToString defaults to a comma and a space, so modifiers named Oat milk and Extra shot
        // read as "Oat milk, Extra shot".
        return items.map { it.name }.joinToString()
    }

    private fun hidePriceViews(viewHolder: GroupieViewHolder) {
        viewHolder.containerView.findViewById<View>(R.id.unitPriceText).hide()
        viewHolder.containerView.findViewById<View>(R.id.addItemToCartImage).hide()
    }

    private fun createPriceCallback(viewHolder: GroupieViewHolder): ResourceObserver<CafePickupPriceCheckModel> {
        return object: ResourceObserver<CafePickupPriceCheckModel>() {
            /**
             * Unauthorized and loading states leave the price views as they are.
             */
            override fun onUnauthorized() {}

            override fun onError(e: ApiException) {
                Timber.e(e)
                hidePriceViews(viewHolder)
            }

            override fun onLoading() {}

            override fun onSuccess(data: CafePickupPriceCheckModel?, message: String?) {
                // Only status 1 counts as success. A missing body or any other status is logged,
                // with a generic message when the server gives no error text, and the price and
                // add-to-cart views are hidden, so the row offers no add button without a price.
                if (data == null || data.status != 1) {
                    val errorMessage = data?.errorText ?: "Something went wrong on server side. Please try again."
                    Timber.e(ApiException(errorMessage))
                    hidePriceViews(viewHolder)
                    return
                }
                val unitPriceText: TextView = viewHolder.containerView.findViewById(R.id.unitPriceText)
                // A missing product or unit price shows as 0.0 rather than hiding the label.
                ViewBindings.setPrice(unitPriceText, data.product?.unitPrice ?: 0.0)
                unitPriceText.show()
                viewHolder.containerView.findViewById<View>(R.id.addItemToCartImage).show()
            }
        }
    }

    private fun loadProductImage(viewHolder: GroupieViewHolder) {
        // Glide is started only when an asset URL exists.
        if (product.assetUrl.isNotEmpty()) {
            Glide.with(viewHolder.root)
                    .load(product.assetUrl)
                    .into(viewHolder.containerView.findViewById<ImageView>(R.id.productImage))
        }
    }

    private var listener: PastOrderItemListener? = null

    /**
     * Holds the detach action for the active price observer; it is null when nothing is observed.
     */
    private var removePriceObserver: (() -> Unit)? = null

    interface PastOrderItemListener {
        fun addToCart(product: CafePickupOrderHistoryModel.Item)

        fun openProduct(product: CafePickupOrderHistoryModel.Item)
    }
}
