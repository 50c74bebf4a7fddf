/*
 * Shows a RecyclerView list of mixed model objects by giving each item to the first registered
 * KusItemView whose model class accepts it. That renderer supplies the item's view type and
 * creates and binds its holder. It also decides identity and contents when the list is diffed. A
 * renderer for a supertype placed earlier in the list claims every subtype after it.
 */
package com.dranebex.ui.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** How one kind of list item (model class [modelClass]) is shown; [feedItemType] is its view type. */
abstract class KusItemView<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {
    abstract val feedItemType: Int
    abstract fun createViewHolder(parent: ViewGroup): VH
    abstract fun bindViewHolder(model: M, viewHolder: VH)
    abstract fun areItemsTheSame(oldItem: M, newItem: M): Boolean
    abstract fun areContentsTheSame(oldItem: M, newItem: M): Boolean
}

/** A list of mixed items, each shown by the item view registered for its class. */
@Suppress("UNCHECKED_CAST")
class KusAdapter private constructor(private val renderers: List<KusItemView<Any, RecyclerView.ViewHolder>>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(Diff(renderers)) {

    /**
     * Takes the renderer list as a parameter because it is built as the superclass argument,
     * before the adapter's own members exist. An item that no renderer accepts makes first throw
     * NoSuchElementException.
     */
    private class Diff(val renderers: List<KusItemView<Any, RecyclerView.ViewHolder>>) : DiffUtil.ItemCallback<Any>() {
        fun of(item: Any) = renderers.first { it.modelClass.isInstance(item) }
        /**
         * Items handled by different renderers are never the same item, so a renderer's own check
         * only receives two items it accepts.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            of(oldItem) === of(newItem) && of(oldItem).areItemsTheSame(oldItem, newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = of(oldItem).areContentsTheSame(oldItem, newItem)
    }

    private fun rendererOf(item: Any) = renderers.first { it.modelClass.isInstance(item) }

    override fun getItemViewType(position: Int) = rendererOf(getItem(position)).feedItemType

    /**
     * Holders come from the first renderer with this type, so each renderer needs its own
     * feedItemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        renderers.first { it.feedItemType == viewType }.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        rendererOf(item).bindViewHolder(item, holder)
    }

    companion object {
        fun createInstance(vararg renderer: KusItemView<*, *>) =
            KusAdapter(renderer.map { it as KusItemView<Any, RecyclerView.ViewHolder> })

        /** One kind of item (the form a named argument takes). */
        fun createInstance(renderer: KusItemView<*, *>) = createInstance(*arrayOf(renderer))
    }
}
