/*
 * Renders one selectable modifier option: its name, a price line, and a checked or unchecked icon
 * chosen from the selected flag fixed at construction. Out-of-stock modifiers show "Unavailable"
 * in place of a price and a gray name. In-stock ones show black text, and a price only when it is
 * non-zero. Each bind also reports the modifier's foxtrotId and row view to the listener the
 * caller supplied.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ModifierItem(
        private val context: Context,
        private val modifierItemListener: ModifierItemListener,
        private val modifier: ProductModel.Modifier,
        private val selected: Boolean) : Item() {

    private val detailMap = mutableMapOf<String, Any>()

    override fun getLayout(): Int = R.layout.item_modifier_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        val nameText: TextView = viewHolder.containerView.findViewById(R.id.modifierNameText)
        val priceText: TextView = viewHolder.containerView.findViewById(R.id.modifierPriceText)
        val selectImage: ImageView = viewHolder.containerView.findViewById(R.id.selectModifierImage)

        nameText.text = modifier.name

        // Text color and price visibility are set on every branch because RecyclerView reuses row
        // views, which would otherwise keep the state of an earlier bind.
        if (modifier.inStock) {
            nameText.setTextColor(context.resources.getColor(R.color.text_color_black))
            // Exact comparison with 0.0: a free modifier hides the price entirely, while a price
            // of 0.5 goes through ViewBindings.setPrice and is shown.
            if (modifier.unitPrice == 0.0) {
                priceText.hide()
            } else {
                ViewBindings.setPrice(priceText, modifier.unitPrice)
                priceText.show()
            }
        } else {
            priceText.text = "Unavailable"
            priceText.show()
            nameText.setTextColor(context.resources.getColor(R.color.color_dark_gray))
        }

        // Selection is fixed per item instance, so showing a changed selection needs a new item
        // rather than a rebind.
        val selectImageRes = if (selected) R.drawable.ic_selected_check else R.drawable.ic_unselected_check

        selectImage.setImageDrawable(context.resources.getDrawable(selectImageRes))

        modifierItemListener.onItemClick(modifier.foxtrotId, viewHolder.itemView)
    }

    fun toMap(): Map<String, Any> = mapOf("modifier" to modifier)

    interface ModifierItemListener {
        fun onItemClick(modifierId: Int, view: View)
    }

}
