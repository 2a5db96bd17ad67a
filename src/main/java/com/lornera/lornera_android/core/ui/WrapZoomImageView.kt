package com.lornera.lornera_android.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * A WrapCompatImageView that zooms: pinch scales about the fingers (1x to 4x), a drag pans the
 * zoomed image, and a double tap zooms to 2x at the tap or back to 1x. The zoom is a Matrix
 * applied over the normally fitted image, kept inside the view's bounds, and reset on detach so a
 * recycled page starts unzoomed.
 */
open class WrapZoomImageView : WrapCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val zoomMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    private val currentScale: Float
        get() {
            zoomMatrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = currentScale
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            fitTranslation()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (currentScale <= MIN_SCALE) return false
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            fitTranslation()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // 확대 상태면 원래 크기로, 아니면 누른 곳을 중심으로 확대
            if (currentScale > MIN_SCALE) zoomMatrix.reset()
            else zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
            fitTranslation()
            return true
        }
    })

    /**
     * Keeps the zoomed content covering the view, so no empty edge can be dragged in.
     */
    private fun fitTranslation() {
        if (currentScale <= MIN_SCALE) zoomMatrix.reset()
        zoomMatrix.getValues(matrixValues)
        val scale = matrixValues[Matrix.MSCALE_X]
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]
        zoomMatrix.postTranslate(
            transX.coerceIn(width * (1 - scale), 0f) - transX,
            transY.coerceIn(height * (1 - scale), 0f) - transY
        )
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // 확대 중이거나 두 손가락일 때는 ViewPager가 터치를 가로채지 않도록 한다
        parent?.requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE || event.pointerCount > 1)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        zoomMatrix.reset()
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
        private const val DOUBLE_TAP_SCALE = 2f
    }
}
