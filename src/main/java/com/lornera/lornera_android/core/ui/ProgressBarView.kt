/*
 * Draws a full-width rounded track and, over it, a fill whose right edge is currentValue over
 * maxValue of the width. setValue runs a one-second ValueAnimator toward the clamped target. Each
 * frame stores the animated value in currentValue and invalidates, so onDraw repaints from that
 * field.
 */
package com.lornera.lornera_android.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded horizontal bar filled by today's steps out of the 10,000-step goal. setValue animates
 * from the shown value to the new one; values past the goal show a full bar.
 */
class ProgressBarView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val maxValue = 10000
    private var currentValue = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#f1f3f5") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#c734ff") }
    private val rect = RectF()

    fun isAnimating(): Boolean = animator?.isRunning == true

    fun setValue(value: Int) {
        // Cancelling first makes the next animation start from the value shown now, e.g. 3,000
        // midway, not from the old target.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentValue, value.coerceIn(0, maxValue).toFloat()).apply {
            duration = 1000L
            addUpdateListener {
                currentValue = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Only right shrinks, so 5,000 steps on a 300px view end the fill at 150px, and the same
        // radius rounds both ends.
        rect.right = width * currentValue / maxValue
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
