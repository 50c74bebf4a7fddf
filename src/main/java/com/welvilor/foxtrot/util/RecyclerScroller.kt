package com.welvilor.foxtrot.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Brings an item of a linear list into view, centred when the list has been laid out. */
object RecyclerScroller {

    fun scrollToPosition(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, position: Int) {
        if (position < 0) return
        recyclerView.post {
            val offset = (recyclerView.width - (layoutManager.findViewByPosition(position)?.width ?: 0)) / 2
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }
}
