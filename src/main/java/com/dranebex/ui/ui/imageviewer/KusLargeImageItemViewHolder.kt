/*
 * Shows one large image by having Glide load its URL into the inflated layout's image view, with
 * instances built only through the from factory.
 */
package com.dranebex.ui.ui.imageviewer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dranebex.ui.databinding.KusItemImageViewBinding

internal class KusLargeImageItemViewHolder private constructor(val binding: KusItemImageViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: KusLargeImage) {
        Glide.with(binding.root).load(data.url).into(binding.imageView)
    }

    companion object {
        fun from(parent: ViewGroup): KusLargeImageItemViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val kusItemImageViewBinding = KusItemImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return KusLargeImageItemViewHolder(kusItemImageViewBinding)
        }
    }
}
