/*
 * Shows a list of gift-card products whose layout depends on the shared isSelected flags of the
 * items. Until any item is selected, every row uses the selectable layout; once one is, the
 * selected row keeps that layout and all others switch to the disabled layout. Click handlers
 * change those flags in place, report the change to OnGiftCardClickListener, and then call
 * notifyDataSetChanged so every row gets its view type again.
 */
package com.welvilor.foxtrot.ui.basket.gifting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ListItemBinding
import com.welvilor.foxtrot.binding.SelectableItemBinding
import com.welvilor.foxtrot.model.ProductModel.Product
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class GiftCardListAdapter(
    val items: List<Product>,
    val clickListener: OnGiftCardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These three values are returned by getItemViewType and are matched again in
     * onCreateViewHolder and onBindViewHolder.
     */
    private val selectedViewType: Int = 1
    private val unselectedViewType: Int = 2
    private val noneSelectedViewType: Int = 3

    override fun getItemCount(): Int = items.size

    /**
     * The whole list is scanned for each position. For example, with [A selected, B unselected], A
     * gets 1 and B gets 2; with neither selected, both get 3.
     */
    override fun getItemViewType(position: Int): Int {
        val isItemSelected = items.any { it.isSelected == true }
        return when {
            isItemSelected.not() -> noneSelectedViewType
            items[position].isSelected == true -> selectedViewType
            else -> unselectedViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The safe casts skip binding if a holder's class does not match its view type.
            noneSelectedViewType, selectedViewType ->
                (holder as? SelectableViewHolder)?.bind()
            else -> (holder as? DisabledViewHolder)?.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            // The selected and none-selected types share one layout; every other type falls
            // through to the disabled layout below.
            selectedViewType, noneSelectedViewType -> {
                val binding: ListItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_gift_card_list,
                    parent,
                    false
                )
                return SelectableViewHolder(
                    binding
                )
            }
        }
        val binding: SelectableItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_gift_card_list_disable,
            parent,
            false
        )
        return DisabledViewHolder(binding)
    }

    inner class DisabledViewHolder(
        private val disabledBinding: SelectableItemBinding
    ) : RecyclerView.ViewHolder(disabledBinding.root) {
        fun bind() {
            disabledBinding.setItem(items[layoutPosition])
            disabledBinding.executePendingBindings()

            // Clicking a disabled row moves the selection to that row. The item is read again at
            // click time, so it follows the row's current position.
            itemView.setOnClickListener {
                val item = items[layoutPosition]
                item.isSelected = true
                clickListener.onGiftCardClicked(item, true, itemView)

                items.filter { it.id != item.id }.forEach {
                    it.isSelected = false
                }
                // A full refresh is needed because a change of selection changes the view type of
                // every row, not only the clicked one.
                notifyDataSetChanged()
            }
        }
    }

    inner class SelectableViewHolder(
        val bind: ListItemBinding
    ) : RecyclerView.ViewHolder(bind.root) {
        fun bind() {
            bind.setItem(items[layoutPosition])
            bind.executePendingBindings()

            val item = items[layoutPosition]
            if (item.isSelected == true)
                bind.ivProductSelected.show()

            // This handler uses the item captured at bind time. Clicking the selected row clears
            // its flag, so the list goes back to the none-selected state. Clicking an unselected
            // row selects it and clears the flag on items with other ids.
            itemView.setOnClickListener {
                if (item.isSelected == true) {
                    item.isSelected = false
                    bind.ivProductSelected.hide()
                    clickListener.onGiftCardClicked(item, false, itemView)
                } else {
                    item.isSelected = true
                    clickListener.onGiftCardClicked(item, true, itemView)
                    items.filter { it.id != item.id }.forEach {
                        it.isSelected = false
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    interface OnGiftCardClickListener {
        fun onGiftCardClicked(item: Product, isSelected: Boolean, modifierView: View)
    }
}
