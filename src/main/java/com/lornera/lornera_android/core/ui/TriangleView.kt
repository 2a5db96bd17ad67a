/*
 * Draws a filled triangle across the view's bounds, with its base on one edge and its tip on the
 * opposite edge. The direction, colour and tip offset come from XML attributes read in initAttrs.
 * initPath builds the path from the view's current width and height, so it runs after the first
 * layout and again from onSizeChanged. onDraw only paints the stored path.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lornera.lornera_android.R

class TriangleView : View {

    /**
     * These values name the side the tip points to. initPath matches currentDirect against them,
     * and for any other value the path stays empty.
     */
    companion object {
        /**
         * 우측
         */
        const val DIRECTION_RIGHT = 3

        /**
         * 왼쪽
         */
        const val DIRECTION_LEFT = 2

        /**
         * 아래
         */
        const val DIRECTION_BOTTOM = 1

        /**
         * 위
         */
        const val DIRECTION_UP = 0
    }

    private val trianglePaint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
            style = Paint.Style.FILL
        }
    }
    /**
     * initPath rebuilds this path in place, and reset clears the previous triangle first.
     */
    private val trianglePath by lazy { Path() }

    /**
     * This stays RIGHT only when the view is created in code. initAttrs replaces it with the
     * attribute value, which defaults to 0 (UP).
     */
    private var currentDirect = DIRECTION_RIGHT

    /**
     * Pixel shift of the tip from the centre. It is used only when the matching percent is 0.
     */
    private var xOffset = 0
    private var yOffset = 0

    /**
     * Fraction of half the width or height by which the tip is shifted from the centre. Any
     * non-zero value overrides the pixel offset: 1 puts the tip on the far edge, and -1 puts it on
     * the near edge.
     */
    private var xOffsetPercent = 0F
    private var yOffsetPercent = 0F

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int): super(context, attributeSet, defStyle) {
        initAttrs(context, attributeSet, defStyle)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyle: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TriangleView, defStyle, 0)

        try {
            currentDirect = array.getInt(R.styleable.TriangleView_currentDirect, 0)
            trianglePaint.color =
                array.getColor(R.styleable.TriangleView_triangleColor, Color.parseColor("#ffffff"))
            xOffsetPercent = array.getFloat(R.styleable.TriangleView_xOffsetPercent, 0F)
            yOffsetPercent = array.getFloat(R.styleable.TriangleView_yOffsetPercent, 0F)
            xOffset = array.getDimensionPixelSize(R.styleable.TriangleView_xOffset, 0)
            yOffset = array.getDimensionPixelSize(R.styleable.TriangleView_yOffset, 0)

            // During construction the view normally has no size yet, so building the path waits
            // for the first layout change. The listener removes itself after that one call.
            if (isLaidOut.not() || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        initPath()
                        invalidate()
                    }
                })
            } else {
                initPath()
                invalidate()
            }
        } finally {
            // The typed array is recycled in finally, so it is returned even if reading an
            // attribute throws.
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(trianglePath, trianglePaint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initPath()
        invalidate()
    }

    private fun initPath() {
        with(trianglePath) {
            reset()

            // The local xOffset and yOffset shadow the fields, but inside their own initializers
            // the names still mean the fields. Example: width 100, height 40 and yOffsetPercent
            // 0.5 give yOffset 20 + 20 * 0.5 = 30, so DIRECTION_RIGHT draws (0,0), (100,30),
            // (0,40).
            val halfWidth = width / 2F
            val halfHeight = height / 2F

            //절대좌표
            val xOffset = halfWidth + if (xOffsetPercent == 0F) xOffset.toFloat() else (halfWidth * xOffsetPercent)
            val yOffset = halfHeight + if (yOffsetPercent == 0F) yOffset.toFloat() else (halfHeight * yOffsetPercent)

            val x = 0F
            val y = 0F

            val width = width.toFloat()
            val height = height.toFloat()

            // Each branch lays the base along one full edge and puts the tip on the opposite edge
            // at the offset coordinate.
            when (currentDirect) {
                DIRECTION_BOTTOM -> {
                    moveTo(x, y)
                    lineTo(xOffset, height)
                    lineTo(width, y)

                }
                DIRECTION_UP -> {
                    moveTo(x, height)
                    lineTo(xOffset, y)
                    lineTo(width, height)
                }
                DIRECTION_LEFT -> {
                    moveTo(width, y)
                    lineTo(x, yOffset)
                    lineTo(width, height)
                }
                DIRECTION_RIGHT -> {
                    moveTo(x, y)
                    lineTo(width, yOffset)
                    lineTo(x, height)
                }
            }

            // close adds the third side back to the first point.
            close()
        }
    }
}
