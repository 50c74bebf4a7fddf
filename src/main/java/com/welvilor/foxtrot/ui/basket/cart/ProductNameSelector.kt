package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.model.ChangeStore

/**
 * Maps a removed item to its title, which is the shape of a joinToString transform.
 */
internal object ProductNameSelector : (ChangeStore.ItemRemoved) -> CharSequence {
    override fun invoke(item: ChangeStore.ItemRemoved) = item.title
}
