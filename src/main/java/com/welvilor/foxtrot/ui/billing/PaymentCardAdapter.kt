/*
 * Lists saved payment cards in a RecyclerView and appends one final row for adding a card. Each
 * row binds its card (or null for the add row), sets a click handler that calls onAddCardClicked
 * or onCardSelected, and loads an icon chosen from the card type. setCards swaps the list and
 * redraws every row.
 */
package com.welvilor.foxtrot.ui.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.PaymentMethodBaseBinding
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.util.ViewBindings
import com.foxtrotco.android.R

/**
 * list is replaced wholesale by setCards, never edited in place.
 */
class PaymentCardAdapter(
    var list: List<PaymentCardModel.Data>,
    val clickListener: OnCardClickListener
) : RecyclerView.Adapter<PaymentCardAdapter.CardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding: PaymentMethodBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_payment_card,
            parent, false
        )
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind()
    }

    // One extra row at the end for adding a new card
    override fun getItemCount(): Int {
        return list.size + 1
    }

    fun setCards(list: List<PaymentCardModel.Data>) {
        this.list = list
        // Redraws every row, including the trailing add row, since the item count changes with the
        // list.
        notifyDataSetChanged()
    }

    inner class CardViewHolder(private val binding: PaymentMethodBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // The add row is the last position. With 2 cards there are 3 rows, and position 2
            // gives 2 + 1 == 3.
            val add = layoutPosition + 1 == itemCount

            // getOrNull yields null for the add row, so its binding receives a null view model.
            binding.setViewModel(list.getOrNull(layoutPosition))

            binding.executePendingBindings()

            itemView.setOnClickListener {
                if (add) {
                    clickListener.onAddCardClicked()
                } else {
                    // The add flag is fixed at bind time, but the card is looked up by
                    // layoutPosition when the row is clicked.
                    clickListener.onCardSelected(list[layoutPosition])
                }
            }

            ViewBindings.loadImage(binding.ivCardIcon, if (add) {
                R.drawable.ic_add_button_in_box
            } else {
                // Checks run in order and the first substring match wins. A null type becomes
                // empty, matches nothing and passes a null icon.
                when {
                    list[layoutPosition].type.orEmpty().contains("Visa") -> R.drawable.ic_visa_icon
                    list[layoutPosition].type.orEmpty().contains("MasterCard") -> R.drawable.ic_mastercard_icon
                    list[layoutPosition].type.orEmpty().contains("American Express") -> R.drawable.ic_american_express_icon
                    list[layoutPosition].type.orEmpty().contains("Discover") -> R.drawable.ic_discover_card_icon
                    else -> null
                }
            })
        }

    }

    /**
     * Implemented by the screen that shows the list, to react to a chosen card or the add row.
     */
    interface OnCardClickListener {
        fun onCardSelected(cardData: PaymentCardModel.Data)
        fun onAddCardClicked()
    }
}
