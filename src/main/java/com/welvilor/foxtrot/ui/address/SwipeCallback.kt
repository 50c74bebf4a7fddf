package com.welvilor.foxtrot.ui.address

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.util.SwipeActionCallback

/**
 * Swipe-to-delete for the address list: the row swiped away shows a red "Delete" background and
 * is reported, with its adapter position, to the listener, which asks before deleting.
 */
class SwipeCallback(dragDirs: Int, swipeDirs: Int, private val listener: SwipeDeleteListener) :
    SwipeActionCallback(dragDirs, swipeDirs) {

    interface SwipeDeleteListener {
        fun onSwipeDelete(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }

    init {
        setEndText("Delete")
        setEndColor(Color.RED)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwipeDelete(viewHolder, direction, viewHolder.adapterPosition)
    }
}
