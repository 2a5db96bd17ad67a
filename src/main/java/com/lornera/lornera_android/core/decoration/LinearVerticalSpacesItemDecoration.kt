/*
 * Adds vertical spacing around each item of a LinearLayoutManager list. The top item can skip its
 * top space and the bottom item can skip its bottom space, while left and right are forced to
 * zero.
 */
package com.lornera.lornera_android.core.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearVerticalSpacesItemDecoration(
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val ignoreTopSpacingOfTop: Boolean = false,
    private val ignoreBottomSpacingOfBottom: Boolean = false
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // GridLayoutManager extends LinearLayoutManager, so grids also pass this check. Other
        // layout managers return early and leave outRect unchanged.
        if (parent.layoutManager !is LinearLayoutManager) return
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager

        outRect.left = 0
        outRect.right = 0

        // Position 0 is tested before the last position, so a single item with both flags keeps
        // bottomSpacing. With top 4 and bottom 4, the gap between two middle items is 8.
        if (ignoreTopSpacingOfTop && itemPosition == 0) {
                outRect.bottom = bottomSpacing
                outRect.top = 0
            } else if (ignoreBottomSpacingOfBottom && itemPosition == (linearLayoutManager.itemCount - 1)) {
                outRect.bottom = 0
                outRect.top = topSpacing
            } else {
                outRect.bottom = bottomSpacing
                outRect.top = topSpacing
            }
    }
}
