/*
 * Covers its whole area with an overlay in the paint colour, leaving a circular hole over a chosen
 * target view, and draws its own children on top outside that hole. The constructors read colour
 * and offset attributes. setTargetView turns the target's on-screen bounds into two paths, either
 * at once or after the next layout pass. dispatchDraw clips out the circle before painting the
 * overlay and the children. Until setTargetView has run, both paths are empty and nothing is
 * covered.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.ViewUtils
import kotlin.math.max

class GuideView : ConstraintLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        // Passing null still marks the view clickable, so it consumes taps instead of letting them
        // reach views beneath.
        setOnClickListener(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener(null)
        initAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnClickListener(null)
        initAttrs(context, attrs, defStyleAttr)
    }

    /**
     * Lazy, so initAttrs can change the colour on the same Paint instance that dispatchDraw later
     * uses.
     */
    private val bgPaint by lazy {
        Paint().apply {
            color = "#b3000000".toColorInt()
        }
    }

    private val targetViewPath by lazy { Path() }
    private val bgPath by lazy { Path() }

    /**
     * A value of 1 means no percentage attribute was set. setTargetView then adds the pixel offset
     * instead of scaling the centre.
     */
    private var xOffsetPercent = 1f
    private var yOffsetPercent = 1f

    private var xOffset = 0
    private var yOffset = 0

    /**
     * Runs in the constructor body, after the property initialisers, so the values stored here are
     * not reset to their defaults. Attributes are read by index within R.styleable.GuideView, and
     * a missing attribute keeps the default. Example: a stored float of 0.1 gives a percent of
     * 0.9.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.GuideView, defStyleAttr, 0).apply {
            try {
                bgPaint.color = getColor(0, "#b3000000".toColorInt())
                xOffsetPercent = 1f - getFloat(2, 0f)
                yOffsetPercent = 1f - getFloat(4, 0f)
                xOffset = getDimensionPixelSize(1, 0)
                yOffset = getDimensionPixelSize(3, 0)
            } finally {
                // The TypedArray must be recycled even if a read throws, hence the finally block.
                recycle()
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            id -> {
            }// 뷰 자체 클릭
            else -> {
            }
        }
    }

    /**
     * Runs at once only when the view has a completed layout and none pending. Otherwise the
     * bounds could be stale or zero, so the work waits for the next layout change.
     */
    fun setTargetView(v: View) {
        if (isLaidOut && !isLayoutRequested) {
            val targetRect = Rect()
            val selfRect = Rect()

            getGlobalVisibleRect(selfRect)
            v.getGlobalVisibleRect(targetRect)

            val statusHeight = ViewUtils.getStatusBarHeight(context)

            // Both rectangles are shifted up by the same status bar height, so they stay in one
            // coordinate system relative to each other.
            targetRect.top -= statusHeight
            targetRect.bottom -= statusHeight

            selfRect.top -= statusHeight
            selfRect.bottom -= statusHeight

            bgPath.apply {
                reset()
                addRect(RectF(selfRect), Path.Direction.CW)
                close()
            }

            targetViewPath.apply {
                reset()
                // The radius covers the target's larger side. A 100 by 60 px target gives 50, and
                // at density 2 the added 43 dp makes the radius 136 px.
                val r = max(targetRect.height(), targetRect.width()).toFloat() / 2f

                val centerX = (targetRect.left + targetRect.right).toFloat() / 2f
                val centerY = (targetRect.top + targetRect.bottom).toFloat() / 2f

                // The centre is either shifted or scaled. With centerY 400, yOffset 20 and percent
                // 1, the circle sits at 420. With percent 0.9 it sits at 360, and yOffset is
                // ignored.
                val y =
                    if (yOffsetPercent == 1f) centerY + yOffset else centerY * yOffsetPercent

                val x =
                    if (xOffsetPercent == 1f) centerX + xOffset else centerX * xOffsetPercent

                addCircle(x, y, r + (43f * context.resources.displayMetrics.density), Path.Direction.CW)
                close()
            }

            invalidate()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the deferred computation runs once rather than on every
                    // later layout change.
                    removeOnLayoutChangeListener(this)

                    val targetRect = Rect()
                    val selfRect = Rect()

                    getGlobalVisibleRect(selfRect)
                    v.getGlobalVisibleRect(targetRect)

                    val statusHeight = ViewUtils.getStatusBarHeight(context)

                    targetRect.top -= statusHeight
                    targetRect.bottom -= statusHeight

                    selfRect.top -= statusHeight
                    selfRect.bottom -= statusHeight

                    bgPath.apply {
                        reset()
                        addRect(RectF(selfRect), Path.Direction.CW)
                        close()
                    }

                    targetViewPath.apply {
                        reset()
                        val r = max(targetRect.height(), targetRect.width()).toFloat() / 2f

                        val centerX = (targetRect.left + targetRect.right).toFloat() / 2f
                        val centerY = (targetRect.top + targetRect.bottom).toFloat() / 2f

                        val y =
                            if (yOffsetPercent == 1f) centerY + yOffset else centerY * yOffsetPercent

                        val x =
                            if (xOffsetPercent == 1f) centerX + xOffset else centerX * xOffsetPercent

                        addCircle(x, y, r + (43f * context.resources.displayMetrics.density), Path.Direction.CW)
                        close()
                    }

                    invalidate()
                }
            })
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The clip is never restored, so it also applies to super.dispatchDraw and children
            // are not drawn inside the hole. Older API levels get the same effect from the
            // DIFFERENCE region op.
            canvas.clipOutPath(targetViewPath)
        } else {
            canvas.clipPath(targetViewPath, Region.Op.DIFFERENCE)
        }
        canvas.drawPath(bgPath, bgPaint)
        super.dispatchDraw(canvas)
    }

    /**
     * Sends the colour to the overlay paint without calling super, so the view's own background
     * stays unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }
}
