/*
 * Shows a list of products as data-bound rows. Each row's binding gets its product as status, and
 * then the price texts are set by hand: either a sale price with the regular unit price beside it,
 * or only the unit price. A tap on a row passes that row's product to the click listener.
 */
package com.welvilor.foxtrot.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.AbstractStatusBinding
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import java.text.DecimalFormat

class ProductListAdapter internal constructor(val products: List<ProductGroupModel.Product>, val clickListener: ProductGroupAdapter.ProductClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ProductViewHolder)?.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_product_list, parent, false) as AbstractStatusBinding)
    }

    override fun getItemCount() = products.size

    inner class ProductViewHolder(private val binding: AbstractStatusBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.status = products[layoutPosition]
            // Applies the status binding immediately, before the price texts below are set.
            binding.executePendingBindings()
            val product = products[layoutPosition]

            // On sale: the sale price is the main price and the regular unit price is shown beside it
            if (product.salePrice != null && product.unitPrice != product.salePrice) {
                ViewBindings.setPrice(binding.firstText, product.salePrice)
                // Hidden first so that a reused row shows no leftover regular price when unitPrice
                // is null.
                binding.secondText.hide()
                product.unitPrice?.let {
                    ViewBindings.setPrice(binding.secondText, it.toDouble())
                    binding.secondText.show()
                }
            } else {
                // A unit price of 4.5 becomes "$4.50". A null unit price leaves the text null.
                binding.firstText.text = product.unitPrice?.let { "$".plus(DecimalFormat("0.00").format(it)) }
                binding.secondText.hide()
            }

            // The product is looked up at tap time, by the row's position at that moment.
            itemView.setOnClickListener { clickListener.onProductClick(products[layoutPosition]) }
        }
    }
}
