/*
 * Shows the other ways to shop as image rows and reports the tapped entry to an
 * OtherCategoryClickListener. Each bind sets the data-bound category and then picks the image. An
 * entry with aisleId -1 gets the local gift card drawable, shrunk and shown with the layout's own
 * scale type. Every other entry loads its assetUrl with CENTER_CROP.
 */
package com.welvilor.foxtrot.ui.home.shop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ItemShopOtherCategoryLayoutBinding
import com.welvilor.foxtrot.model.ShopOtherWayModel
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.foxtrotco.android.R

class OtherCategoryAdapter(
    val list: List<ShopOtherWayModel.ShopOtherWay>,
    val clickListener: OtherCategoryClickListener
) : RecyclerView.Adapter<OtherCategoryAdapter.OtherCategoryViewHolder>() {
    override fun onBindViewHolder(holder: OtherCategoryViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherCategoryViewHolder {
        return OtherCategoryViewHolder(
            ItemShopOtherCategoryLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class OtherCategoryViewHolder(private val binding: ItemShopOtherCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Saved once, when the holder is created and before any bind has changed it, so gift card
         * rows can restore the layout's scale type on a holder that last showed a CENTER_CROP row.
         */
        private val defaultScaleType = binding.ivCategoryImage.scaleType

        fun bind(data: ShopOtherWayModel.ShopOtherWay) {
            binding.category = data
            binding.executePendingBindings()
            // -1 marks the gift card entry, which uses a local drawable
            if (data.aisleId == -1) {
                // Draws the drawable at 60% of the view's size about its pivot, which is the
                // centre unless set elsewhere.
                binding.ivCategoryImage.scaleX = 0.6f
                binding.ivCategoryImage.scaleY = 0.6f
                binding.ivCategoryImage.scaleType = defaultScaleType
                binding.ivCategoryImage.setImageResource(R.drawable.gift_cards)
            } else {
                // Both branches set scale and scaleType because holders are reused: without these
                // resets, a row that once showed the gift card would stay at 0.6 for a URL image.
                binding.ivCategoryImage.scaleX = 1f
                binding.ivCategoryImage.scaleY = 1f
                binding.ivCategoryImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.ivCategoryImage.loadImageUrl(data.assetUrl)
            }

            binding.root.setSingleOnClickListener {
                clickListener.onItemClick(list[layoutPosition])
            }
        }
    }

    interface OtherCategoryClickListener {
        fun onItemClick(item: ShopOtherWayModel.ShopOtherWay)
    }

}
