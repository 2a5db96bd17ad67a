/*
 * A nested scroll view that holds a header view above a contents group containing a
 * WrapRecyclerView. The header scrolls away before the list scrolls. onFinishInflate finds both
 * views from the attribute ids, and onMeasure sizes the contents group to this view's own height.
 * The nested-scroll hooks decide whether a drag moves this view or the list. onScrollChange then
 * clamps the position to where the list fills the view, or pins it at 0 when header and list
 * already fit.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView

class WrapNestedScrollView : NestedScrollView, NestedScrollView.OnScrollChangeListener {

    /**
     * Resource ids from XML, where -1 means unset. The views themselves are looked up in
     * onFinishInflate, once the children exist.
     */
    private var topViewId = -1
    private var contentsViewId = -1

    private var topView: View? = null
    private var contentsView: ViewGroup? = null

    private var recyclerView: WrapRecyclerView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.WrapNestedScrollView, defStyleAttr, 0)

        topViewId = typeArray.getResourceId(R.styleable.WrapNestedScrollView_topViewId, -1)
        contentsViewId = typeArray.getResourceId(R.styleable.WrapNestedScrollView_contentsViewId, -1)

        typeArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Both lookups search this view's descendants. The list, however, must be a direct child
        // of the contents view.
        if (topViewId != -1) topView = findViewById(topViewId)

        if (contentsViewId != -1) findViewById<View>(contentsViewId)?.also {
            if (it is ViewGroup) {
                contentsView = it
                recyclerView = findFirstRecyclerview(it)
            }
        }

        setOnScrollChangeListener(this)

        // Inflation fails unless both the header and a list inside the contents view were found.
        if (topView == null || recyclerView == null) {
            throw IllegalStateException("topView or recyclerView must not null")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (recyclerView == null || topView == null) return

        if (contentsView != null) {

            // The contents are measured at exactly this view's height. On the first pass, when
            // height is still 0, the height from the spec is used instead. This makes the list
            // area fill one view height below the header.
            contentsView
                ?.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(if (height == 0) MeasureSpec.getSize(heightMeasureSpec) else height, MeasureSpec.EXACTLY)
                )

            // measuredHeight here is this scroll view's own, so the contents keep that height in
            // later layouts.
            contentsView?.layoutParams = contentsView?.layoutParams.apply {
                this?.height = measuredHeight
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // When a fling from the list still has upward distance left but this view is already at
        // the top, the fling is stopped and that distance is dropped.
        if (target is NestedScrollingChild2 && dyConsumed == 0 && dyUnconsumed < 0 && type == ViewCompat.TYPE_NON_TOUCH && scrollY == 0) {
            target.stopNestedScroll(type)
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }

    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (topView == null) return


        if (target !is NestedScrollingChild2) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        // An upward fling while the header is fully shown is stopped instead of being passed on.
        if (dy < 0 && type == ViewCompat.TYPE_NON_TOUCH && scrollY == 0) {
            target.stopNestedScroll(type)
            return
        }

        // Once the header has scrolled fully out, normal nested scrolling applies.
        if (scrollY >= topView!!.height) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        // While the header is partly visible, scrolling toward the end (positive dy) is consumed
        // here and moves the header out before the list moves. Upward scrolling goes to the list
        // first. Only when the list is at its top does this view scroll back, and at scrollY 0 the
        // scroll is handed to the parent.
        if (dy > 0) {
            consumed[0] = dx
            consumed[1] = dy
            scrollBy(0, dy)
        } else if (!canScrollUp(target)) {
            if (scrollY == 0) {
                consumed[0] = dx
                consumed[1] = 0
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            } else {
                consumed[0] = dx
                consumed[1] = dy
                scrollBy(0, dy)
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (topView == null || topView?.height == 0) return
        // When the header and list together fit within this view, the scroll position is held at
        // 0.
        if (preventScroll()) {
            scrollTo(0, 0)
            return
        }

        // Example: header 200, list 800 and view 700 give a limit of 200 + 800 - 700 = 300, so any
        // scrollY of 300 or more is set back to 300.
        if (isLimitYOffset(scrollY)) {
            scrollTo(0, getLimitOffset())
        }
    }

    private fun isLimitYOffset(scrollY: Int) = !preventScroll() && scrollY >= getLimitOffset()
    private fun getLimitOffset(): Int {
        // Falls back to the view height when either view is missing.
        return if (recyclerView == null || topView == null) height
        else topView!!.height + recyclerView!!.height - height
    }

    private fun preventScroll() =
        if (topView == null || recyclerView == null) false
        else height >= topView!!.height + recyclerView!!.height

    private fun canScrollUp(target: View?): Boolean {
        if (target == null) return false
        return target.canScrollVertically(-1)
    }

    /**
     * Checks direct children only and returns the first match in child order, or null if none
     * matches.
     */
    private fun findFirstRecyclerview(views: ViewGroup): WrapRecyclerView? {
        val cnt = views.childCount
        for (i in 0 until cnt) {
            val v = views.getChildAt(i)
            if (v is WrapRecyclerView) {
                return v
            }
        }
        return null
    }
}
