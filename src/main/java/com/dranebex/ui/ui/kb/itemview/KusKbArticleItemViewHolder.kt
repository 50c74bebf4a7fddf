/*
 * Holds one inflated article row and fills it from an article. The title and meta description are
 * rendered as Markdown with inline HTML enabled, and a tap on the row passes the article to the
 * listener. Instances are created only through from, which inflates the binding against the
 * parent.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.databinding.KusItemKbArticleBinding
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin

internal class KusKbArticleItemViewHolder private constructor(
    val binding: KusItemKbArticleBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: KusKbArticle, clickListener: KbArticleItemListener) {
        // A Markwon instance with the HTML plugin is built on each bind, so HTML tags inside the
        // text are rendered rather than shown literally.
        val builder = Markwon.builder(itemView.context)
        builder.usePlugin(HtmlPlugin.create())
        val markWon = builder.build()
        markWon.setMarkdown(binding.title, data.title!!.trim())
        // A missing meta description becomes an empty string, which clears text left from the
        // article a recycled row showed before.
        markWon.setMarkdown(binding.description, (data.metaDescription?.trim() ?: ""))
        // The listener is set again on each bind so a recycled row reports the article it
        // currently shows.
        binding.root.setOnClickListener {
            clickListener.onClick(data)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusKbArticleItemViewHolder {
            val binding = KusItemKbArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KusKbArticleItemViewHolder(binding)
        }
    }
}
