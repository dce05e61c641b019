/* Stand-in for RecyclerView-FlexibleDivider (not served): a divider of one colour and size after each item, at its right or under it. */
package com.yqritc.recyclerviewflexibledivider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FlexibleDividerDecoration(private val size: Int, color: Int, private val vertical: Boolean) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (vertical) outRect.set(0, 0, size, 0) else outRect.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Every child gets a divider and an offset, the last one too. The library leaves out the
        // divider after the last item unless the builder's showLastDivider() is called.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (vertical) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            } else {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            }
        }
    }

    abstract class Builder<T : FlexibleDividerDecoration>(private val create: (Int, Int) -> T) {
        private var size = 1
        private var color = 0xFF000000.toInt()

        fun size(size: Int) = apply { this.size = size }

        fun color(color: Int) = apply { this.color = color }

        fun build() = create(size, color)
    }
}
