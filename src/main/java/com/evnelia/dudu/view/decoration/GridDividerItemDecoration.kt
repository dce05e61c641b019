package com.evnelia.dudu.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid of spanCount columns: spaceWidth between columns, spaceHeight
 * under each row; a cell spanning the whole row has no side gaps.
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val spaceWidth: Int,
    private val spaceHeight: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (params != null && params.spanSize < spanCount) {
            val column = params.spanIndex
            outRect.left = column * spaceWidth / spanCount
            outRect.right = spaceWidth - (column + 1) * spaceWidth / spanCount
        }
        outRect.bottom = spaceHeight
    }
}
