/*
 * Adds horizontal spacing around each item of a LinearLayoutManager list. The first item can drop
 * its left space and the last item can drop its right space, and top and bottom are always zero.
 */
package com.lornera.lornera_android.core.decoration

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearHorizontalSpacesItemDecoration(
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val ignoreLeftSpacingOfLeft: Boolean = false,
    private val ignoreRightSpacingOfRight: Boolean = false
):
    RecyclerView.ItemDecoration() {

    /**
     * RecyclerView's default four-argument getItemOffsets calls this overload with the item's
     * layout position. If the layout manager is not a LinearLayoutManager, outRect is left as it
     * came in.
     */
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        (parent.layoutManager as? LinearLayoutManager)?.also {
            outRect.top = 0
            outRect.bottom = 0

            // The first-item check runs first, so a lone item with both flags gets left 0 and
            // rightSpacing. With 8 and 8, two neighbouring middle items are 16 apart.
            if (ignoreLeftSpacingOfLeft && itemPosition == 0) {
                outRect.right = rightSpacing
                outRect.left = 0
            } else if (ignoreRightSpacingOfRight && itemPosition == (it.itemCount - 1)) {
                outRect.right = 0
                outRect.left = leftSpacing
            } else {
                outRect.right = rightSpacing
                outRect.left = leftSpacing
            }
        }
    }
}
