/*
 * Lists the items of a past order using the same row layout and view ids as ProductInfoAdapter,
 * but over OrderHistoryResponse.Item, with modifier titles instead of names. Rows are inflated and
 * cached in OrderProductViewHolder, then filled in onBindViewHolder. Taps on the info layout
 * report the position to a ProductInfoAdapter.OnProductClickListener.
 */
package com.welvilor.foxtrot.ui.order_status.order_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.ui.order_status.order_details.ProductInfoAdapter
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

// Adapter
class OrderProductAdapter(
    private val alProductList: MutableList<OrderHistoryResponse.Item>,
    private val listener: ProductInfoAdapter.OnProductClickListener
) : RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_product_info_details, parent, false)
        return OrderProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        holder.productNameText.text = alProductList[position].title
        // Same text shape as ProductInfoAdapter: quantity, then " x ", then " $" and the unit
        // price.
        holder.qtyAndPriceText.text = alProductList[position].quantity.toString() + " x " + " $" + alProductList[position].unitPrice
        // A null or empty list hides the view, which recycled rows need so they do not keep an
        // earlier item's modifiers.
        if (alProductList[position].modifiers?.isNotEmpty() == true) {
            holder.modifiersText.show()
            // Entries may be null themselves; a null entry or a null title adds an empty string
            // between the ", " separators.
            holder.modifiersText.text = alProductList[position].modifiers!!.joinToString { it?.title.orEmpty() }
        } else {
            holder.modifiersText.visibility = View.GONE
        }
        holder.infoLayout.setOnClickListener {
            // The position is captured when the row is bound, so a tap reports that index until
            // the row is bound again.
            listener.onProductClick(position)
        }
    }

    /**
     * The list is held by reference, so changes made to it elsewhere only appear after the adapter
     * is notified.
     */
    override fun getItemCount(): Int {
        return alProductList.size
    }

    // ViewHolder
    class OrderProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val qtyAndPriceText: TextView = itemView.findViewById(R.id.tvQtyAndPriceAdapter)
        val productNameText: TextView = itemView.findViewById(R.id.tvProductNameAdapter)
        val modifiersText: TextView = itemView.findViewById(R.id.modifiersText)
        val infoLayout: LinearLayout = itemView.findViewById(R.id.llInfo)
    }
}
