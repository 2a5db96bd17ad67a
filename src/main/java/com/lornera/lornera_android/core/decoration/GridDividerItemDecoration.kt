/*
 * Draws a divider drawable around grid cells and reserves room for it on the right and bottom of
 * each item. The drawable comes from the theme's listDivider attribute or from setDrawable.
 * getItemOffsets grows each item's bounds by the drawable's intrinsic width and/or height. onDraw
 * then paints strips inside that extra space, using drawVertical for horizontal lines between rows
 * and drawHorizontal for vertical lines between columns, as chosen by mOrientation. While no
 * drawable is set, both paths do nothing.
 */
package com.lornera.lornera_android.core.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.annotation.Orientation
import com.lornera.lornera_android.utils.Dlog
import kotlin.math.roundToInt

class GridDividerItemDecoration(
    context: Context, @Orientation orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rect reused for every child. getDecoratedBoundsWithMargins fills it, so it includes
     * the offsets added in getItemOffsets.
     */
    private val mBounds = Rect()
    private var mDrawable: Drawable? = null

    /**
     * Current orientation. Either [.HORIZONTAL], [.VERTICAL], or [.ALL].
     */
    @Orientation
    private var mOrientation = 0

    /**
     * Index 0 of the typed array is listDivider, the only entry in ATTRS. The array is recycled
     * right after reading.
     */
    init {
        context.obtainStyledAttributes(ATTRS).apply {
            mDrawable = getDrawable(0)
            if (mDrawable == null) {
                Dlog.w(
                    TAG,
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()"
                )
            }
        }.recycle()
        // Replaces the default of 0 set on mOrientation.
        this.setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider. This should be called if
     * [RecyclerView.LayoutManager] changes orientation.
     *
     * @param orientation [.HORIZONTAL], [.VERTICAL], or [.ALL]
     */
    fun setOrientation(@Orientation orientation: Int) {
        mOrientation = orientation
    }

    /**
     * Sets the [Drawable] for this divider.
     */
    fun setDrawable(drawable: Drawable?) {
        // Passing null throws IllegalArgumentException, so a drawable set here can't be cleared
        // back to null.
        require(drawable != null) { "Drawable cannot be null." }
        mDrawable = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager or a drawable there is nothing to measure against, so nothing
        // is drawn.
        if (parent.layoutManager == null || mDrawable == null) return

        // A value other than ALL, VERTICAL or HORIZONTAL matches no branch, and nothing is drawn.
        when (mOrientation) {
            ALL -> {
                drawVertical(c, parent)
                drawHorizontal(c, parent)
            }

            VERTICAL -> drawVertical(c, parent)

            HORIZONTAL -> drawHorizontal(c, parent)
        }
    }

    /**
     * 그리드에서 수직 방향으로 구분선을 그림
     * @param canvas Canvas
     * @param parent RecyclerView
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        // When clipToPadding is set, the clip keeps dividers out of the padding. The save and
        // restore calls undo the clip after drawing.
        if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        }

        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            parent.getDecoratedBoundsWithMargins(child, mBounds)

            // Children whose index is below spanCount (the first row on screen) also get a strip
            // from y 0 to the drawable's height, across the cell's width.
            if (i < spanCount) {
                mDrawable!!.let {
                    val top = 0
                    val bottom = it.intrinsicHeight

                    it.setBounds(mBounds.left, top, mBounds.right, bottom)
                    it.draw(canvas)
                }
            }
            // translationY moves the line with animated items. For example, bounds bottom 200,
            // translationY 10.4 and drawable height 2 give bottom 210 and top 208, inside the
            // bottom offset.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            mDrawable!!.let {
                val top = bottom - it.intrinsicHeight

                it.setBounds(mBounds.left, top, mBounds.right, bottom)
                it.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * 그리드에서 수평 방향으로 구분선을 그림
     * @param canvas Canvas
     * @param parent RecyclerView
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        if (parent.clipToPadding) {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom

            canvas.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        }

        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)

            // Children whose index is a multiple of spanCount get an extra strip at x 0 to the
            // drawable's width. With spanCount 3, these are children 0, 3 and 6.
            if (i % spanCount == 0) {
                mDrawable!!.let {
                    val left = 0
                    val right = it.intrinsicWidth

                    it.setBounds(left, mBounds.top, right, mBounds.bottom)
                    it.draw(canvas)
                }
            }

            // Same as the vertical case: the bar ends at the cell's decorated right edge plus any
            // horizontal translation.
            val right = mBounds.right + child.translationX.roundToInt()

            mDrawable!!.let {
                val left = right - it.intrinsicWidth

                it.setBounds(left, mBounds.top, right, mBounds.bottom)
                it.draw(canvas)
            }
        }
        canvas.restore()
    }

    /**
     * 각 항목의 오른쪽/아래쪽에 divider 크기만큼 오프셋을 지정한다.
     * @param outRect Rect
     * @param view View
     * @param parent RecyclerView
     * @param state State
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (mDrawable == null) {
            // This sets all four sides to 0 through Rect.set, so no space is reserved until a
            // drawable exists.
            outRect[0, 0, 0] = 0
            return
        }

        when (mOrientation) {
            // This sets right to the drawable's width and bottom to its height. Left and top stay
            // 0, so each divider falls in the gap after an item.
            ALL -> outRect[0, 0, mDrawable!!.intrinsicWidth] = mDrawable!!.intrinsicHeight

            VERTICAL -> outRect[0, 0, 0] = mDrawable!!.intrinsicHeight

            HORIZONTAL -> outRect[0, 0, mDrawable!!.intrinsicWidth] = 0
        }
    }

    companion object {
        /**
         * 위젯의 앱 테마에 설정된 listDivider android 상수
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        private const val TAG = "DividerItem"

        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val ALL = 2
    }
}
