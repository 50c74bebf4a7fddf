/*
 * Paints a colored strip, a label and an icon behind a RecyclerView row while it is swiped, using
 * start values for rightward swipes and end values for leftward ones. Dragging is refused because
 * onMove returns false, and subclasses still supply onSwiped. The paint and background are set up
 * lazily on the first draw, so setTypeface only takes effect if called before then.
 */
package com.welvilor.foxtrot.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeActionCallback(dragDirs: Int, swipeDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    private var endText = ""
    private var endColor = Color.LTGRAY
    private var endIcon: Drawable? = null

    private var startText = ""
    private var startColor = Color.LTGRAY
    private var startIcon: Drawable? = null

    private var initialized = false
    private var typeface: Typeface? = null
    private val paint = Paint()
    /**
     * Created in initPaint and reused on every frame; drawBackground casts it, so it must stay a
     * ColorDrawable.
     */
    private lateinit var background: Drawable

    private fun drawBackground(
        canvas: Canvas,
        color: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        (background as ColorDrawable).color = color
        background.setBounds(left, top, right, bottom)
        background.draw(canvas)
    }

    private fun drawIcon(
        canvas: Canvas, icon: Drawable?,
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        icon?.setBounds(left, top, right, bottom)
        icon?.draw(canvas)
    }

    private fun drawText(canvas: Canvas, text: String, textLeft: Float, textBottom: Float) {
        canvas.drawText(text, textLeft, textBottom, paint)
    }

    private fun initPaint() {
        paint.color = Color.WHITE
        paint.textSize = 40f
        paint.textAlign = Paint.Align.CENTER
        // The typeface is read only here, once.
        paint.typeface = typeface
        background = ColorDrawable()
        initialized = true
    }

    fun setEndColor(color: Int) {
        endColor = color
    }

    fun setEndText(text: String) {
        endText = text
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView: View = viewHolder.itemView

        // Must run before any draw helper, because background is lateinit and the paint has no
        // color or size until then.
        if (!initialized) {
            initPaint()
        }

        // With dX zero nothing extra is painted and only the default drawing runs.
        if (dX != 0f) {
            val left: Int
            var top: Int
            val right: Int
            val bottom: Int
            val icon: Drawable?
            if (dX > 0) { // swiping from left to right
                val intrinsicWidth = startIcon?.intrinsicWidth ?: 0
                // Centers a square of the icon's width vertically: a row from 100 to 300 with a 48
                // px icon gives top 176 and bottom 224.
                top = itemView.top + (itemView.bottom - itemView.top - intrinsicWidth) / 2
                bottom = top + intrinsicWidth
                // Fills only the strip uncovered between the row's original left edge and its
                // shifted one.
                drawBackground(c, startColor, itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                drawText(c, startText, (itemView.left + 200).toFloat(), top.toFloat() + 10)
                icon = startIcon
                // With a 48 px icon on a row starting at 0, the icon spans x 98 to 146.
                left = itemView.left + (startIcon?.intrinsicWidth ?: 0) + 50
                top += 20
                right = itemView.left + (startIcon?.intrinsicWidth ?: 0) * 2 + 50
            } else { // swiping from right to left
                val intrinsicWidth = endIcon?.intrinsicWidth ?: 0
                top = itemView.top + (itemView.bottom - itemView.top - intrinsicWidth) / 2
                bottom = top + intrinsicWidth
                // dX is negative here, so right plus dX lies left of the row's right edge.
                drawBackground(c, endColor, itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                drawText(c, endText, (itemView.right - 120).toFloat(), top.toFloat() + 10)
                icon = endIcon
                // Mirrors the start side: a 48 px icon on a row ending at 1080 spans x 914 to 962.
                left = itemView.right - (endIcon?.intrinsicWidth ?: 0) * 2 - 70
                top += 20
                right = itemView.right - (endIcon?.intrinsicWidth ?: 0) - 70
            }
            // Adding 20 to bottom matches the earlier top shift, keeping the icon's height equal
            // to its intrinsic width.
            drawIcon(c, icon, left, top, right, bottom + 20)
        }

        // The superclass moves the row by dX and dY after the background is painted beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
