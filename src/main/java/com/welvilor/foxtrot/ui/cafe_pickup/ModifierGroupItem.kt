/*
 * Renders one modifier-group row in the cafe pickup list. It shows the group name and, when the
 * caller passed selected modifier ids, the names of the group's modifiers whose foxtrotId is in
 * that id list, joined by commas. With no ids, the row shows a plus icon instead of the selection
 * text and the edit label. toMap exposes the group and its id as a plain map.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.widget.ImageView
import android.widget.TextView
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ModifierGroupItem(private val modifier: ProductModel.ModifierGroup, private val modifiers: List<Int>) : Item() {

    /**
     * Names come out in the group's order, not the order of selectedIds, and a null name becomes
     * an empty entry: ids [7, 3] matching "Oat" (id 3) and a nameless modifier (id 7) give ["Oat",
     * ""] if "Oat" comes first in the group.
     */
    private fun selectedModifierNames(modifier: List<ProductModel.Modifier>, selectedIds: List<Int>): List<String> {
        val selectedModifierNames = mutableListOf<String>()
        modifier.forEach {
            if (selectedIds.contains(it.foxtrotId)) {
                selectedModifierNames.add(it.name.orEmpty())
            }
        }
        return selectedModifierNames
    }

    override fun getLayout(): Int = R.layout.item_cafe_pickup_modifier

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val selectedModifiersText: TextView = viewHolder.containerView.findViewById(R.id.selectedModifiersText)
        val plusImage: ImageView = viewHolder.containerView.findViewById(R.id.plusImage)
        val modifierEditText: TextView = viewHolder.containerView.findViewById(R.id.modifierEditText)
        val modifierNameText: TextView = viewHolder.containerView.findViewById(R.id.modifierNameText)

        modifierNameText.text = modifier.name

        // A non-empty id list that matches nothing still takes the selected branch below, so the
        // row shows an empty string with the edit label visible.
        val selectedNames = if (modifiers.isEmpty()) null else
            selectedModifierNames(modifier.modifiers.orEmpty(), modifiers)

        if (selectedNames != null) {
            selectedModifiersText.text = selectedNames.joinToString(", ")
            selectedModifiersText.show()
            plusImage.hide()
            modifierEditText.show()
        } else {
            selectedModifiersText.hide()
            plusImage.show()
            modifierEditText.hide()
        }
    }

    fun toMap(): Map<String, Any> = mapOf(
            "modifierId" to modifier.id,
            "modifierGroup" to modifier
    )

}
