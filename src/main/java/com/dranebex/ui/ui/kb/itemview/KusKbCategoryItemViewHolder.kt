/*
 * Holds one inflated category row and fills it from a category. The title and description are
 * rendered as Markdown with inline HTML enabled, and tapping the row passes the category to the
 * listener. Creation goes through from, which inflates against the parent without attaching.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.databinding.KusItemKbCategoryBinding
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

internal class KusKbCategoryItemViewHolder private constructor(
    val binding: KusItemKbCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: KusKbCategory, clickListener: KbCategoryItemListener) {
        // A Markwon instance with the HTML plugin is built on each bind, so HTML tags in the text
        // are rendered.
        val builder = Markwon.builder(itemView.context)
        builder.usePlugin(HtmlPlugin.create())
        val markWon = builder.build()
        // A null title or description becomes an empty string, clearing text left from whatever
        // category the recycled row showed before.
        markWon.setMarkdown(binding.title, (data.title?.trim() ?: ""))
        markWon.setMarkdown(binding.description, (data.description?.trim() ?: ""))
        // Set again on each bind so the tap reports the category currently shown.
        binding.root.setOnClickListener {
            clickListener.onClick(data)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbCategoryItemViewHolder {
            val binding = KusItemKbCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KusKbCategoryItemViewHolder(binding)
        }
    }
}
