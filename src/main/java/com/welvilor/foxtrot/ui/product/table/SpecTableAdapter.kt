/*
 * Shows a product's specification rows as a table that collapses to four rows or expands to all of
 * them. visibleSpecs, which starts empty, is the prefix of allSpecs that is actually shown. Both
 * update methods change it row by row, with a matching notify call for each row.
 */
package com.welvilor.foxtrot.ui.product.table

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.AbstractTitleBinding
import com.welvilor.foxtrot.model.ProductModel
import com.foxtrotco.android.R

class SpecTableAdapter internal constructor(val allSpecs: List<ProductModel.DataInfo>) : RecyclerView.Adapter<SpecTableAdapter.SpecViewHolder>() {

    var visibleSpecs: MutableList<ProductModel.DataInfo> = mutableListOf()
        private set

    // Collapses the table to its first four rows, or fills in those rows when it is empty
    fun updateVisibleSpecs() {
        if (visibleSpecs.size > 4) {
            // Removing from the end keeps lower indices valid for each notifyItemRemoved. With 7
            // rows, indices 6, 5 and 4 are removed and 4 rows remain.
            for (i in (visibleSpecs.size - 1) downTo 4) {
                visibleSpecs.removeAt(i)
                notifyItemRemoved(i)
            }
        } else if (visibleSpecs.size == 0) {
            // Adds at most the first four specs, so with two specs both are added. A table of one
            // to four rows is left unchanged.
            for ((i, spec) in allSpecs.withIndex()) {
                if (i < 4) {
                    visibleSpecs.add(spec)
                    notifyItemInserted(i)
                }
            }
        }
    }

    // Shows every row not yet visible
    fun appendSpecs() {
        if (allSpecs.size > visibleSpecs.size) {
            // Starts at the visible count, which relies on visibleSpecs being a prefix of
            // allSpecs. With 4 of 10 shown, indices 4 to 9 are added.
            for (j in visibleSpecs.size until allSpecs.size) {
                visibleSpecs.add(allSpecs[j])
                notifyItemInserted(j)
            }
        }
    }

    override fun onBindViewHolder(holder: SpecViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecViewHolder {
        return SpecViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.table_item_layout, parent, false) as AbstractTitleBinding)
    }

    override fun getItemCount() = visibleSpecs.size

    inner class SpecViewHolder(private val binding: AbstractTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are the layout's own values. They are kept so that a holder reused after a
         * "location" row gets them back.
         */
        private val defaultMaxLines = binding.subtitleText.maxLines
        private val defaultGravity = binding.subtitleText.gravity

        fun bind() {
            val spec = visibleSpecs[adapterPosition]
            binding.executePendingBindings()
            if (spec.title.equals("location", ignoreCase = true)) {
                with(binding.subtitleText) {
                    maxLines = 3
                    gravity = Gravity.END
                }
            } else {
                with(binding.subtitleText) {
                    maxLines = defaultMaxLines
                    gravity = defaultGravity
                }
            }
            binding.titleText.text = spec.title
            binding.subtitleText.text = spec.body
        }
    }
}
