/*
 * Lists ProductGroupModel.Preview items in a RecyclerView, inflating item_physical_gift_card_list
 * for each row and setting the preview as that row's data-binding view model. Row taps go to the
 * OnItemClickListener passed in. The list is fixed at construction, so showing new data takes a
 * new adapter, as PhysicalGiftCardFragment does.
 */
package com.welvilor.foxtrot.di.injectors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.PickerBaseBinding
import com.welvilor.foxtrot.model.ProductGroupModel
import com.foxtrotco.android.R

class PhysicalGiftCardAdapter(val list: List<ProductGroupModel.Preview>,
                              val clickListener: OnItemClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only this adapter's ViewHolder is bound; position is ignored because bind reads
     * layoutPosition itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PickerBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.item_physical_gift_card_list, parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: PickerBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                setViewModel(list[layoutPosition])
                executePendingBindings()

                // The preview is looked up at tap time from layoutPosition rather than captured at
                // bind time.
                itemView.setOnClickListener {
                    clickListener.onItemClick(list[layoutPosition])
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(preview: ProductGroupModel.Preview)
    }
}
