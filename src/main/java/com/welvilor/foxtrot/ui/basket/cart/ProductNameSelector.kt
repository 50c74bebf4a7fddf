/*
 * Maps a removed item to its title, giving empty text when the title is null.
 */
package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.model.ChangeStore

internal object ProductNameSelector : (ChangeStore.ItemsRemoved) -> CharSequence {
    override fun invoke(item: ChangeStore.ItemsRemoved) = item.title.orEmpty()
}
