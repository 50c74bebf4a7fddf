/*
 * Lists product groups, one row per group, and each row holds a nested list of that group's
 * products. The view holder binds the group to its data-binding layout. It then gives the row's
 * nested RecyclerView a new ProductListAdapter built from the group's products, along with the one
 * click listener this adapter was made with, so product taps from every row reach the same
 * callback.
 */
package com.welvilor.foxtrot.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.RecyclerListBinding3
import com.welvilor.foxtrot.model.ProductGroupModel
import com.foxtrotco.android.R

class ProductGroupAdapter(
    val list: List<ProductGroupModel.Group>,
    val clickListener: ProductClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ProductGroupViewHolder, so the safe cast succeeds and
        // bind runs for each row.
        val viewHolder = holder as? ProductGroupViewHolder
        viewHolder?.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecyclerListBinding3 =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_product_group, parent, false
            )
        return ProductGroupViewHolder(binding)
    }

    inner class ProductGroupViewHolder(private val binding: RecyclerListBinding3): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The group is looked up by layoutPosition, and executePendingBindings applies it at
            // once, before the nested list is set.
            binding.setItem(list[layoutPosition])
            binding.executePendingBindings()
            val itemBinding = binding
            val recyclerView = itemBinding.rvGroup
            // A fresh adapter is made on every bind, so a recycled row shows the current group's
            // products; a null product list becomes an empty one.
            recyclerView.adapter = ProductListAdapter(list[layoutPosition].products.orEmpty(), clickListener)
        }
    }

    interface ProductClickListener {
        fun onProductClick(product: ProductGroupModel.Product)
    }
}
