/*
 * Shows shop categories as rows in a RecyclerView and passes the tapped category to a
 * CategoryClickListener. onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands
 * the item at that position to the holder. The holder then sets the binding variable and the click
 * handler. The adapter keeps the list by reference, so getItemCount reports its current size.
 */
package com.welvilor.foxtrot.ui.home.shop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ItemShopCategoryLayoutBinding
import com.welvilor.foxtrot.model.ShopCategories
import com.foxtrotco.android.R
import com.welvilor.foxtrot.util.setSingleOnClickListener

class CategoryAdapter(
    val list: ArrayList<ShopCategories.Category>,
    val clickListener: CategoryClickListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_shop_category_layout,
                parent,
                false
            )
        )
    }

    inner class CategoryViewHolder(private val binding: ItemShopCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ShopCategories.Category) {
            binding.setItem(data)
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // draws the previous category's values.
            binding.executePendingBindings()
            binding.root.setSingleOnClickListener {
                // Looks up the item by the holder's layoutPosition at tap time rather than using
                // the data passed to bind.
                clickListener.onItemClick(list[layoutPosition])
            }
        }
    }

    interface CategoryClickListener {
        fun onItemClick(item: ShopCategories.Category)
    }

}
