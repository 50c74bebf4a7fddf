/*
 * Holds one inflated description row and sets its text to the description with surrounding
 * whitespace trimmed. The text is set plainly, without the Markdown rendering the article and
 * category rows use. Instances come only from from.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.databinding.KusItemKbCategoryDescriptionBinding

internal class KusKbCategoryDescriptionItemViewHolder private constructor(
    val binding : KusItemKbCategoryDescriptionBinding
) : RecyclerView.ViewHolder(binding.root){

    fun bind(data: KusKbCategoryDescription){
        binding.description.setText(data.description.trim())
    }

    companion object {
        /**
         * Inflates without attaching, since the RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup): KusKbCategoryDescriptionItemViewHolder {
            val binding = KusItemKbCategoryDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KusKbCategoryDescriptionItemViewHolder(binding)
        }
    }

}
