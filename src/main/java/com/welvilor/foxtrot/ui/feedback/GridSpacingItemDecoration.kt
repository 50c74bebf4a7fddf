/*
 * Sets per-item offsets for a grid RecyclerView so that the space between columns is split evenly
 * across neighbouring items. When includeEdge is set, the outer left and right edges and the top
 * of the first row also get spacing.
 */
package com.welvilor.foxtrot.ui.feedback

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Each column takes column*spacing/spanCount on its left and the remainder on its
            // right. With spanCount 3 and spacing 50 this gives 0/34, 16/17 and 33/0, so every gap
            // between columns adds up to 50.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
