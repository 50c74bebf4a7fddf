/*
 * Bottom sheet that lets the user tick modifiers of one modifier group and keeps the chosen ids in
 * modifiersSelected. After the view is inflated, onActivityCreated writes the group name and
 * min/max text. It then fills a Groupie list with one ModifierItem per modifier, pre-ticked when
 * its id is already selected. A tap on an in-stock row toggles its id and icon; if the new
 * selection breaks the group's limits, the last id in the list is toggled back. Every tap reports
 * the whole list through callback, and row views reach modifierViews through ModifierItem's own
 * click callback.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvilor.foxtrot.binding.DialogCafePickupModifiersBinding
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.util.hide
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener

/**
 * modifiersSelected is stored as the list object passed in and is changed in place on each toggle.
 */
class ModifierBottomSheetFragment(
    private val callback: ModifierListener,
    private val modifierGroup: ProductModel.ModifierGroup,
    private var modifiersSelected: MutableList<Int>
) : BottomSheetDialogFragment(), ModifierItem.ModifierItemListener {

    private var binding: DialogCafePickupModifiersBinding? = null
    private val modifierViews: MutableMap<Int, View> = mutableMapOf()

    private fun getBinding(): DialogCafePickupModifiersBinding {
        // Throws until onCreateView has set binding.
        return binding!!
    }

    private var listener: ModifierListener? = null

    interface ModifierListener {
        fun onModifiersChanged(groupId: Int, modifiers: List<Int>)
    }

    /**
     * A maximum of 0 accepts any count. Otherwise, with minimum 1 and maximum 2, two selected ids
     * pass and three fail because three exceeds the maximum.
     */
    private fun isSelectionValid(modifiers: List<Int>): Boolean {
        val numSelected = modifiers.size
        val minimum = modifierGroup.requiredMinimum
        val maximum = modifierGroup.maximumAllowed

        return when {
            maximum == 0 || (maximum + 1 > minimum || numSelected <= minimum) && (minimum > maximum || numSelected <= maximum) -> true
            else -> false
        }
    }

    private fun bindTitleAndRestrictions(modifierGroup: ProductModel.ModifierGroup) {
        getBinding().modifierTitleText.text = modifierGroup.name

        val min = modifierGroup.requiredMinimum
        val max = modifierGroup.maximumAllowed

        when {
            // The branches are checked in order. Min and max both 0 hides the text, and min equal
            // to max (2 and 2) shows "2 Required". Min 0 and max 3 shows "3 Max", and min 1 and
            // max 3 shows "1 To 3 Allowed". Negative values match no branch and leave the text as
            // it is.
            min == 0 && max == 0 -> getBinding().modifierRestrictionsText.hide()
            min > 0 && max == 0 || min == max -> getBinding().modifierRestrictionsText.text = "$min Required"
            min == 0 && max > 0 -> getBinding().modifierRestrictionsText.text = "$max Max"
            min > 0 && max > 0 -> getBinding().modifierRestrictionsText.text = "$min To $max Allowed"
        }
    }

    private fun setupModifierList(modifierGroup: ProductModel.ModifierGroup) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.addAll(
            createModifierItems(
                modifierGroup.modifiers.orEmpty(),
                requireContext(),
                this,
                modifiersSelected
            )
        )

        with(getBinding().modifierRecycler) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                item: Item<*>,
                view: View
            ) {
                // Clicks on any item that is not a ModifierItem are ignored.
                if (item !is ModifierItem) return

                val itemAsMap = item.toMap()
                // The map from toMap() must hold a Modifier under "modifier"; otherwise the cast
                // throws.
                val modifier = itemAsMap["modifier"] as ProductModel.Modifier

                // Out-of-stock rows are not toggled, but the callback below still fires with the
                // unchanged list.
                if (modifier.inStock) {
                    toggleCheckmark(modifier.foxtrotId, view)
                }

                // The validity check only runs when at least one id is selected, which also keeps
                // last() in refreshLastSelection from throwing on an empty list.
                if (modifiersSelected.isNotEmpty()) {
                    if (!isSelectionValid(modifiersSelected)) {
                        refreshLastSelection()
                    }
                }

                callback.onModifiersChanged(modifierGroup.id, modifiersSelected)
            }
        })
    }

    private fun createModifierItems(
        list: List<ProductModel.Modifier>,
        context: Context,
        listener: ModifierItem.ModifierItemListener,
        startingSelections: List<Int>
    ): List<ModifierItem> {
        // Each modifier whose foxtrotId is already in startingSelections starts ticked.
        return list.map { modifier ->
            ModifierItem(
                context,
                listener,
                modifier,
                startingSelections.contains(modifier.foxtrotId)
            )
        }
    }

    override fun onItemClick(position: Int, view: View) {
        //want to track all views that are onscreen so we can refresh / update as needed
        modifierViews[position] = view
    }

    private fun toggleCheckmark(position: Int, view: View) {
        // remove deletes the id by value. The icon shown afterwards reflects the state after the
        // toggle.
        val resId = if (modifiersSelected.contains(position)) {
            modifiersSelected.remove(position)
            R.drawable.ic_unselected_check
        } else {
            modifiersSelected.add(position)
            R.drawable.ic_selected_check
        }
        view.findViewById<ImageView>(R.id.selectModifierImage)
            .setImageDrawable(resources.getDrawable(resId))
    }

    private fun refreshLastSelection() {
        // Toggles off the last id in the list, which after an add is the one just added. It uses
        // the row view stored in modifierViews under that id; if no view is stored there, the !!
        // throws.
        val removedPosition = modifiersSelected.last()
        val removedView = modifierViews[modifiersSelected.last()]
        toggleCheckmark(removedPosition, removedView!!)
    }

    /**
     * Runs after onCreateView, so binding is set by the time the title and list are bound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTitleAndRestrictions(modifierGroup)
        setupModifierList(modifierGroup)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ModifierListener or attaching throws; the changes
        // themselves go to the constructor callback.
        if (context is ModifierListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ModifierBottomSheetListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCafePickupModifiersBinding.inflate(inflater, container, false)
        return getBinding().root
    }
}
