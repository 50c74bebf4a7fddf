/*
 * Shows perk gallery cards in a RecyclerView, each card 60% of the list's width and full height,
 * and sends any card tap to one listener. The first card gets dark text, a card background and a
 * tinted icon with no lock, and the last becomes a learn-more card with no icon or lock. Middle
 * cards keep the layout's default look.
 */
package com.welvilor.foxtrot.ui.home.perks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ItemPerksGalleryBinding
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImage
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class PerksGalleryAdapter(
        val list: List<PerksFragment.PerkGallery>,
        val clickListener: OnPerkClickListener) : RecyclerView.Adapter<PerksGalleryAdapter.PerkViewHolder>() {

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        holder.bind (list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder styled for the first or last card is
        // never handed to a middle position; bind only adds styling and never resets it.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        val itemBinding: ItemPerksGalleryBinding = ItemPerksGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // For example, a list 1000 px wide gives cards 600 px wide.
        itemBinding.root.layoutParams = ViewGroup.LayoutParams((parent.width * 0.6).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        return PerkViewHolder(itemBinding)
    }

    inner class PerkViewHolder(private val binding: ItemPerksGalleryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(perkGallery: PerksFragment.PerkGallery, position: Int) {
            binding.tvTitle.text = perkGallery.title
            binding.tvDescription.text = perkGallery.description
            binding.ivIcon.loadImage(perkGallery.image)

            // In a one-item list both blocks run, so the single card ends up in the learn-more
            // style.
            if (position == 0) {
                binding.ivLockIcon.hide()
                binding.tvTitle.setTextColor(Color.parseColor("#121212"))
                binding.tvDescription.setTextColor(Color.parseColor("#121212"))
                binding.llRootView.setBackgroundResource(R.drawable.ic_card_background)
                binding.ivIcon.setColorFilter(Color.argb(255, 18, 18, 18))
            }

            if (position == list.size - 1) {
                binding.ivLockIcon.hide()
                binding.ivIcon.hide()
                binding.learnMoreConstraint.show()
                binding.tvTitle.setTextColor(Color.parseColor("#121212"))
                binding.tvDescription.setTextColor(Color.parseColor("#121212"))
                binding.llRootView.setBackgroundResource(R.drawable.ic_card_background)
            }

            // The listener gets no position or perk, so every card leads to the same action.
            binding.root.setOnClickListener {
                clickListener.onPerkClick()
            }
        }

    }

    interface OnPerkClickListener {

        fun onPerkClick()

    }
}
