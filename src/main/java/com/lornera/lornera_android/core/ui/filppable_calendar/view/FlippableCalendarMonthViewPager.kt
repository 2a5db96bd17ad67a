/*
 * Collapses and expands a month pager between minHeight and originalHeight, in pixels. A caller
 * feeds drag deltas to adjustHeight, which resizes the layout directly and stores the drag
 * direction in the view tag. Then expand or flip animate the rest of the way over 300 ms, first
 * calling clear. Nothing resizes until both bounds are set nonzero. Touches are swallowed whenever
 * the height sits strictly between the bounds or an animation runs.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2

import com.lornera.lornera_android.core.ui.WrapViewPager

class FlippableCalendarMonthViewPager : WrapViewPager {

    var minHeight: Float = 0f

    var originalHeight: Float = 0f

    private var animator: ValueAnimator? = null

    /**
     * -1 means no drag is under way; it is set to the height at the first adjustHeight call and
     * reset by clear.
     */
    private var adjustStartHeight: Int = -1

    val isAnimating get() = animator?.isStarted == true || animator?.isRunning == true

    /**
     * True whenever the height is strictly between the two bounds, whether a drag is in progress
     * or was left unfinished.
     */
    val isDragging get() = this.height != minHeight.toInt() && this.height != originalHeight.toInt()

    val isScrolling
        get() = this.viewPager2.scrollState == ViewPager2.SCROLL_STATE_DRAGGING

    // The tag holds the direction set while dragging; an unreadable tag counts as NONE
    val scrollingDirection: Int
        get() = try {
            // At either bound the result is NONE even if a tag is still set.
            if (this.height != minHeight.toInt() && this.height != originalHeight.toInt()) {
                this.tag.toString().toInt()
            } else NONE
        } catch (e: Exception) {
            NONE
        }

    companion object {
        const val NONE = 0
        const val UP = 1
        const val DOWN = 2

        private const val ANIMATE_DURATION = 300L
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun adjustHeight(deltaY: Float) {
        if (minHeight == 0f) return
        if (originalHeight == 0f) return
        if (isAnimating) return
        if (height == 0) return

        // Direction is judged against the height where this drag began, not against the previous
        // step.
        if (adjustStartHeight == -1) adjustStartHeight = height

        // A positive deltaY shrinks the view: with height 600 and deltaY 50 the target is 550,
        // then clamped to the range minHeight to originalHeight.
        val targetHeight = height - deltaY

        val adjustHeight: Float = when {
            targetHeight > originalHeight -> originalHeight
            targetHeight < minHeight -> minHeight
            else -> targetHeight
        }

        val adjustPixel = adjustHeight.toInt()

        this.tag = when {
            adjustPixel > adjustStartHeight -> DOWN
            adjustPixel < adjustStartHeight -> UP
            else -> {
                // At a bound the clamped height can match the start height, so the sign of deltaY
                // decides: pushing past originalHeight with deltaY -10 still reports DOWN.
                if (deltaY < 0) DOWN else UP
            }
        }

        this.updateLayoutParams {
            this.height = adjustPixel
        }
    }

    fun expand() {
        if (minHeight == 0f) return
        if (originalHeight == 0f) return
        if (isAnimating) return

        // Drops the drag's direction and start height so a later drag starts fresh.
        clear()

        val startHeight = height
        if (startHeight == originalHeight.toInt()) return

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATE_DURATION)
            .apply {
                interpolator = LinearInterpolator()
            }
            .also {
                it.addUpdateListener {
                    // Linear interpolation from the captured start height: with start 200,
                    // originalHeight 600 and fraction 0.5 the height becomes 400.
                    val gap = (originalHeight - startHeight) * it.animatedFraction
                    this.updateLayoutParams {
                        this.height = (startHeight + gap).toInt()
                    }
                }
            }

        animator?.start()
    }

    fun flip() {
        if (minHeight == 0f) return
        if (originalHeight == 0f) return
        if (isAnimating) return

        clear()

        val startHeight = height
        if (startHeight == minHeight.toInt()) return

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATE_DURATION)
            .apply {
                interpolator = LinearInterpolator()
            }
            .also {
                it.addUpdateListener {
                    // Mirrors expand: with start 600, minHeight 200 and fraction 0.25 the height
                    // becomes 500.
                    val gap = (startHeight - minHeight) * it.animatedFraction
                    this.updateLayoutParams {
                        this.height = (startHeight - gap).toInt()
                    }
                }
            }

        animator?.start()
    }

    fun clear() {
        this.tag = null
        this.adjustStartHeight = -1
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Consumes every touch without passing it on while resizing is unfinished or animating, so
        // the pager can't be swiped mid-resize.
        if (isDragging) return true
        if (isAnimating) return true
        return super.dispatchTouchEvent(ev)
    }
}
