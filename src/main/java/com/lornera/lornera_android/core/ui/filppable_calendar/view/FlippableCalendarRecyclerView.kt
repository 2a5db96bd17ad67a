/*
 * Tracks whether the calendar list is moving vertically, so other code can tell a scroll or fling
 * from rest. Each constructor registers the same scroll listener, which records whether the latest
 * onScrolled step had a nonzero dy. It also registers the same fling listener, which records
 * whether the fling had vertical velocity. isScrolling combines these flags with RecyclerView's
 * scroll state.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView

class FlippableCalendarRecyclerView : WrapRecyclerView {

    private var scrolling: Boolean = false

    /**
     * Set only by the fling listener; it matters only while the scroll state isn't idle.
     */
    var isFling: Boolean = false

    val isScrolling: Boolean
        get() {
            if (scrollState == SCROLL_STATE_DRAGGING) return true
            // While settling, movement counts only if the last scroll step moved vertically or the
            // last fling had vertical velocity.
            if (scrollState != SCROLL_STATE_IDLE) {
                return this.scrolling || isFling
            }
            return false
        }

    constructor(context: Context) : super(context) {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A horizontal-only step resets this to false.
                scrolling = dy != 0
            }
        })

        this.setOnFlingListener(object : OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                isFling = velocityY != 0
                // Returning false leaves the fling to RecyclerView's own handling.
                return false
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolling = dy != 0
            }
        })

        this.setOnFlingListener(object : OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                isFling = velocityY != 0
                return false
            }
        })
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolling = dy != 0
            }
        })

        this.setOnFlingListener(object : OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                isFling = velocityY != 0
                return false
            }
        })
    }
}
