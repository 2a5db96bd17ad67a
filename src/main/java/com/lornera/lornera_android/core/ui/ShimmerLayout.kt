/*
 * Draws a rounded-rectangle placeholder filled with a moving diagonal gradient in place of its
 * children, and runs that animation whenever it is attached, visible and laid out. Layout builds a
 * horizontal LinearGradient as wide as the view plus the path and paint, and startShimmer runs an
 * endless ValueAnimator whose updates rotate and slide the gradient through its local matrix and
 * then redraw. The gradient arrays are filled once in each constructor, while shader, paint and
 * path are rebuilt only when the bounds change. Detaching stops the animator, and
 * stopShimmer(Boolean) hands the non-shimmer descendants to ViewAnimationUtils.
 */
package com.lornera.lornera_android.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.tan

class ShimmerLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        // Restarts on attach only when visible; stopping on detach cancels the infinite animator
        // so its updates no longer invalidate this view.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (visibility == VISIBLE) startShimmer()
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopShimmer()
            }

        })

        // Property initializers run after super and before this body, so baseColor and
        // highlightColor are already set when the colors array is filled.
        updatePositions()
        updateColors()

        // A new view is normally not laid out yet, so the listener path is the usual one: it
        // starts after the first layout, when width, height and shader exist.
        if (isLaidOut && !isLayoutRequested) {
            startShimmer()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first call so later layouts do not restart the animation.
                    view.removeOnLayoutChangeListener(this)
                    startShimmer()
                }
            })
        }
    }

    /**
     * Same setup as the single-argument constructor; the attributes are only passed to
     * FrameLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (visibility == VISIBLE) startShimmer()
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopShimmer()
            }

        })

        updatePositions()
        updateColors()

        if (isLaidOut && !isLayoutRequested) {
            startShimmer()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    startShimmer()
                }
            })
        }
    }

    /**
     * Same setup again, also passing defStyleAttr to FrameLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (visibility == VISIBLE) startShimmer()
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopShimmer()
            }

        })

        updatePositions()
        updateColors()

        if (isLaidOut && !isLayoutRequested) {
            startShimmer()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    startShimmer()
                }
            })
        }
    }

    /**
     * Four entries each, matching the four gradient stops base, highlight, highlight, base.
     */
    private val colors by lazy { IntArray(4) }
    private val positions by lazy { FloatArray(4) }
    private val layoutRect by lazy { RectF() }
    private val paint by lazy { Paint() }
    private val path by lazy { Path() }

    private var valueAnimator: ValueAnimator? = null
    private var shader: LinearGradient? = null
    private var baseColor: Int = Color.parseColor("#EAEDEF")
    private var highlightColor: Int = Color.parseColor("#FFFFFF")

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Unchanged bounds keep the existing shader and path, so these are rebuilt only on a
        // resize or move.
        if (!changed) return

        // Width and height are sizes in local coordinates, so the rect starts at 0,0.
        val width = abs((right - left).toFloat())
        val height = abs((bottom - top).toFloat())

        layoutRect.set(0F, 0F, width, height)
        updateShader(width)
        updatePaint()
        updatePath()
    }

    // Children are not drawn; only the shimmering placeholder shape is.
    override fun dispatchDraw(canvas: Canvas) {
        // The gradient comes from the paint's shader, whose local matrix startShimmer updates on
        // each frame.
        canvas.drawPath(path, paint)
    }

    /**
     * Collects every descendant depth-first, placing a nested ViewGroup before its own children;
     * any ShimmerLayout and its subtree are skipped.
     */
    private fun findChildViews(layout: ViewGroup): List<View> {
        val result = ArrayList<View>()

        for (index in 0 until layout.childCount) {
            val child = layout.getChildAt(index)

            if (child is ViewGroup && child !is ShimmerLayout) {
                result.add(child)
                result.addAll(findChildViews(child))
            } else if (child !is ShimmerLayout) {
                result.add(child)
            }
        }

        return result
    }

    /**
     * Stops at 0.25, 0.4995, 0.5005 and 0.75 of the width: base color up to a quarter, a ramp to a
     * highlight band 0.001 wide in the middle, then back to base by three quarters.
     */
    private fun updatePositions() {
        positions[0] = Math.max(1F * 0.25F, 0F)
        positions[1] = Math.max(1F * 0.4995F, 0F)
        positions[2] = min(1F * 0.5005F, 1F)
        positions[3] = min(1F * 0.75F, 1F)
    }

    private fun updateColors() {
        colors[0] = baseColor
        colors[1] = highlightColor
        colors[2] = highlightColor
        colors[3] = baseColor
    }

    /**
     * The gradient runs horizontally over the laid-out width; CLAMP extends the base color past
     * both ends as the matrix moves it.
     */
    private fun updateShader(width: Float) {
        shader = LinearGradient(0F, 0F, width, 0F, colors, positions, Shader.TileMode.CLAMP)
    }

    /**
     * Path.addRoundRect takes an x and y radius for each of the four corners, so eight equal
     * values round every corner alike.
     */
    private fun getRadiusArray(radius: Float): FloatArray {
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    private fun updatePaint() {
        paint.apply {
            isAntiAlias = true
            color = Color.parseColor("#ffffff")
            style = Paint.Style.FILL
            // Re-assigning on every frame keeps the paint pointing at the current shader after
            // onLayout creates a new one.
            shader = this@ShimmerLayout.shader
        }
    }

    private fun updatePath() {
        path.apply {
            reset()
            addRoundRect(
                layoutRect,
                getRadiusArray(CommonUtils.getDp(8)),
                Path.Direction.CW
            )
            close()
        }
    }

    /**
     * Safe to call more than once: any running animator is cancelled before a new one replaces it.
     */
    fun startShimmer() {
        valueAnimator?.cancel()
        // The highlight is rotated by 20 degrees, so it has to travel further than the width
        val tilt = tan(Math.toRadians(20.0)).toFloat()
        // Distance the band travels each way. For width 300 and height 100, tan 20° is about
        // 0.364, so the band slides from about -336.4 to +336.4 pixels.
        val maxHeight = width + tilt * height

        // Values go from 0 to 1 linearly once per second and restart endlessly, so the sweep
        // always moves left to right.
        val animator = ValueAnimator.ofFloat(0F, 1F).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }

        animator.addUpdateListener {
            val percent = it.animatedValue as Float
            val translation = offset(-maxHeight, maxHeight, percent)

            val matrix = Matrix()
            // A new matrix is built per frame: rotate 20° about the center, then translate
            // horizontally, so the tilt stays fixed while the band moves.
            matrix.setRotate(20F, width / 2F, height / 2F)
            matrix.postTranslate(translation, 0F)

            shader?.setLocalMatrix(matrix)
            updatePaint()
            invalidate()
        }

        valueAnimator = animator
        animator.start()
    }

    /**
     * Only cancels the animator; the last gradient position stays drawn.
     */
    fun stopShimmer() {
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * Passes every non-shimmer descendant from findChildViews along with this view and the flag;
     * valueAnimator itself is left as it is.
     */
    fun stopShimmer(enableAnimation: Boolean) {
        ViewAnimationUtils.startFadeOutShimmerAnimation(this, enableAnimation, *findChildViews(this).toTypedArray())
    }

    /**
     * Linear interpolation: 0 gives start, 1 gives end, and 0.5 gives the midpoint, which is 0 for
     * a symmetric range.
     */
    private fun offset(start: Float, end: Float, percent: Float): Float {
        return start + (end - start) * percent
    }
}
