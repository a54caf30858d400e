/*
 * Puts a vertical divider of a given colour and width after every item of a horizontal
 * RecyclerView but the last. Built with Builder(context).color(...).sizeResId(...).build().
 */
package com.zalmefen.getaways.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.annotation.ColorInt
import android.support.annotation.DimenRes
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The constructor is private, so instances come only from Builder, whose defaults are a
 * transparent colour and a zero width, which draw nothing.
 */
class VerticalDividerItemDecoration private constructor(@ColorInt color: Int, private val size: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    /**
     * Reserves size pixels to the right of every item except the last adapter item; for example,
     * with 5 items, positions 0 to 3 get the gap and position 4 does not.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so count - 1 is -1 and no position gets a gap.
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.set(0, 0, size, 0)
        else outRect.set(0, 0, 0, 0)
    }

    /**
     * Paints into the gap that getItemOffsets reserved, starting past the child's right margin and
     * spanning the child's height.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Uses the same test as getItemOffsets, so a rectangle is drawn only where space was
            // reserved, and never for a view whose position is NO_POSITION.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
            canvas.drawRect(left.toFloat(), child.top.toFloat(), (left + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }

    /**
     * Values are read only when build is called, so calling color or sizeResId afterwards does not
     * change a decoration already built.
     */
    class Builder(private val context: Context?) {
        @ColorInt
        private var color: Int = Color.TRANSPARENT
        private var size: Int = 0

        fun color(@ColorInt color: Int): Builder {
            this.color = color
            return this
        }

        fun sizeResId(@DimenRes sizeId: Int): Builder {
            // Resolves the dimension to whole pixels at once; with a null context the width stays
            // 0.
            size = context?.resources?.getDimensionPixelSize(sizeId) ?: 0
            return this
        }

        fun build(): VerticalDividerItemDecoration = VerticalDividerItemDecoration(color, size)
    }
}
