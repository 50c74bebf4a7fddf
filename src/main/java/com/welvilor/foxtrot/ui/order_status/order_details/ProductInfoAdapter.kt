/*
 * Binds a fixed list of OrderItem entries into rows of the adapter_product_info_details layout,
 * showing the title, a quantity-and-price line and, when present, a line of modifier names. The
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its views in ProductViewHolder,
 * then onBindViewHolder to fill that row for a position. A tap on the row's info layout reports
 * the bound position to the OnProductClickListener passed in.
 */
package com.welvilor.foxtrot.ui.order_status.order_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.model.OrderItem
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class ProductInfoAdapter(
    private val alProductList: List<OrderItem>,
    private val listener: OnProductClickListener
) : RecyclerView.Adapter<ProductInfoAdapter.ProductViewHolder>() {

    interface OnProductClickListener {
        fun onProductClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_product_info_details, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.productNameText.text = alProductList[position].title
        // Quantity 2 gives "2 x  $" followed by unitPrice as text; the double space comes from
        // joining " x " with " $".
        holder.qtyAndPriceText.text =
            alProductList[position].quantity.toString() + " x " + " $" + alProductList[position].unitPrice
        // A null list and an empty list both take the else branch, which has to hide the view
        // because a recycled row may still show an earlier item's modifiers.
        if (alProductList[position].modifiers?.isNotEmpty() == true) {
            holder.modifiersText.show()
            // joinToString uses its default ", " separator, and a null name adds an empty entry.
            holder.modifiersText.text = alProductList[position].modifiers!!.joinToString { it.name.orEmpty() }
        } else {
            holder.modifiersText.visibility = View.GONE
        }
        holder.infoLayout.setOnClickListener {
            // The position is captured when the row is bound, so a tap reports that index until
            // the row is bound again.
            listener.onProductClick(position)
        }
    }

    override fun getItemCount(): Int {
        return alProductList.size
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val qtyAndPriceText: TextView = itemView.findViewById(R.id.tvQtyAndPriceAdapter)
        val productNameText: TextView = itemView.findViewById(R.id.tvProductNameAdapter)
        val modifiersText: TextView = itemView.findViewById(R.id.modifiersText)
        val infoLayout: LinearLayout = itemView.findViewById(R.id.llInfo)
    }
}
