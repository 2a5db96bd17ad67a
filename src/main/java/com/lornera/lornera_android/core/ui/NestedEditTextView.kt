/*
 * Keeps a scrollable multi-line edit field from losing its drags to a scrolling parent. A flag
 * records whether the field has text and can scroll in either direction. The text watcher
 * refreshes it on every edit, and onTouch refreshes it on each new press. While the flag is set, a
 * press asks the parent not to intercept touch events, and a release lets the parent intercept
 * again.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView

class NestedEditTextView : WrapEditTextView, View.OnTouchListener {
    constructor(context: Context) : super(context) {
        // The view listens to its own touches, so onTouch receives this view as v.
        setOnTouchListener(this)
        addTextChangedListener(NestedTextWatcher())
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnTouchListener(this)
        addTextChangedListener(NestedTextWatcher())
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnTouchListener(this)
        addTextChangedListener(NestedTextWatcher())
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    /**
     * False until the first edit or press computes it, so a field that has never been edited or
     * pressed does not block parent scrolling.
     */
    private var preventParentScroll = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v ?: return false
        event ?: return false

        if (event.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            // Re-check against the current layout, which may have changed since the last edit.
            preventParentScroll = !text.isNullOrEmpty() &&
                (canScrollVertically(-1) || canScrollVertically(1))
        }
        if (!preventParentScroll) return false
        if (v.id == id) {
            when (event.action.and(MotionEvent.ACTION_MASK)) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                }
            }
        }
        // Returning false lets the edit field still handle every event itself, such as cursor
        // placement and scrolling.
        return false
    }

    private inner class NestedTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                preventParentScroll = false
            } else {
                // Checked in both directions, so a field scrolled to either end still counts as
                // scrollable.
                preventParentScroll = canScrollVertically(-1) || canScrollVertically(1)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
