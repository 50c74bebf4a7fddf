/*
 * Every item gets spacing on its left and top. The trailing side gets it only at the end of the
 * list, or in a grid at the last column and the last row, so gaps between neighbours stay one
 * spacing wide instead of doubling. The layout kind is either passed in or, with the auto value,
 * detected from the layout manager.
 */
package com.welvilor.foxtrot.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around the items of a RecyclerView laid out
 * horizontally, vertically or as a grid.
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LAYOUT_LINEAR_HORIZONTAL = 0;
    private static final int LAYOUT_LINEAR_VERTICAL = 1;
    private static final int LAYOUT_GRID = 2;
    /**
     * With auto, the first offset request overwrites layoutType with the detected kind. Detection
     * then runs only once, even if the layout manager is later swapped.
     */
    private static final int LAYOUT_AUTO = -1;

    private final int spacing;
    private int layoutType;

    public SpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();

        applyOffsets(out, parent.getLayoutManager(), itemPosition, itemCount);
    }

    private void applyOffsets(
            Rect out,
            RecyclerView.LayoutManager lm,
            int itemPosition,
            int itemCount) {

        if (layoutType == LAYOUT_AUTO) {
            layoutType = detectLayoutType(lm);
        }

        switch (layoutType) {
            case LAYOUT_LINEAR_HORIZONTAL:
                out.left = spacing;
                out.right = itemPosition == itemCount - 1 ? spacing : 0;
                out.top = spacing;
                out.bottom = spacing;
                break;

            case LAYOUT_LINEAR_VERTICAL:
                out.left = spacing;
                out.right = spacing;
                out.top = spacing;
                out.bottom = itemPosition == itemCount - 1 ? spacing : 0;
                break;

            case LAYOUT_GRID:
                // If the grid kind is used with a non-grid manager, or layoutType holds an unknown
                // value, nothing is written and out keeps the values it was given.
                if (lm instanceof GridLayoutManager) {
                    int column = ((GridLayoutManager) lm).getSpanCount();
                    // number of rows, counting a partly filled last row
                    int row = (itemCount + column - 1) / column;

                    out.left = spacing;
                    // For example, with 3 columns and 7 items there are 3 rows. Item 5 sits in
                    // column 2 and gets right spacing; item 6 is in row 2, the last row, and gets
                    // bottom spacing.
                    out.right = itemPosition % column == column - 1 ? spacing : 0;
                    out.top = spacing;
                    out.bottom = itemPosition / column == row - 1 ? spacing : 0;
                    break;
                }
        }
    }

    private int detectLayoutType(RecyclerView.LayoutManager lm) {
        if (lm instanceof GridLayoutManager) {
            return LAYOUT_GRID;
        }
        // Any non-grid manager that cannot scroll horizontally, including one that scrolls in
        // neither direction, is treated as vertical.
        return lm.canScrollHorizontally() ? LAYOUT_LINEAR_HORIZONTAL : LAYOUT_LINEAR_VERTICAL;
    }
}
