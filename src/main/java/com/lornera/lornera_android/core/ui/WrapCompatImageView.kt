/*
 * An image view that can clip to its outline through an XML flag. It ignores null or recycled
 * bitmaps and errors thrown while drawing. It can also run or stop an AnimatedVectorDrawable it is
 * showing. startAnimation registers a callback that either restarts the drawable to loop or
 * reports completion, keeping isAnimating in step. stopAnimation clears those callbacks and stops
 * the drawable. Each constructor adds a listener that calls stopAnimation when the view is
 * detached from its window.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.lornera.lornera_android.R

open class WrapCompatImageView : AppCompatImageView {

    /**
     * Becomes true when the drawable reports its start. It becomes false at a non-looping end or
     * in stopAnimation.
     */
    var isAnimating = false

    constructor(context: Context) : super(context) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                stopAnimation()
            }

        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                stopAnimation()
            }

        })

        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                stopAnimation()
            }

        })

        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        initAttrsLayout(context, attrs, defStyleAttr)
    }

    private fun initAttrsLayout(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.WrapCompatImageView, defStyleAttr, 0)

        try {
            // Outline clipping stays off unless the attribute enables it.
            clipToOutline = typeArray.getBoolean(R.styleable.WrapCompatImageView_clipToOutline, false)
        } finally {
            typeArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Any RuntimeException from the superclass drawing is caught here, so it does not
        // propagate out of the draw pass.
        try {
            super.onDraw(canvas)
        } catch (e: RuntimeException) {
            //오류 무시
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // A null or recycled bitmap is ignored, so the image already shown stays in place.
        if (bm != null && !bm.isRecycled) {
            super.setImageBitmap(bm)
        }
    }

    /**
     * AnimatedVectorDrawableCompat 관련 코드.
     */

    /**
     * 애니메이션 시작부분.
     * @param loopInfinity 반복 유무
     * @param completion 애니메이션 종료시 콜백
     */
    fun startAnimation(loopInfinity: Boolean = true, completion: (() -> Unit)? = null) {

        (drawable as? AnimatedVectorDrawable)?.also { animationDrawable ->


            AnimatedVectorDrawableCompat.registerAnimationCallback(animationDrawable, object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationStart(drawable: Drawable) {
                        super.onAnimationStart(drawable)
                        isAnimating = true
                    }

                    // With loopInfinity the drawable restarts at every end, so completion never
                    // runs and isAnimating stays true until stopAnimation. Otherwise completion
                    // runs, and then isAnimating is cleared.
                    override fun onAnimationEnd(drawable: Drawable) {
                        super.onAnimationEnd(drawable)
                        if (loopInfinity) animationDrawable.start()
                        else {
                            completion?.invoke()
                            isAnimating = false
                        }
                    }
                }
            )

            // The drawable is started only after the callback is registered, so the start event
            // reaches onAnimationStart. If the current drawable is not an AnimatedVectorDrawable,
            // the whole call does nothing.
            animationDrawable.start()
        }
    }

    fun stopAnimation() {
        (drawable as? AnimatedVectorDrawable)?.also {
            isAnimating = false
            // Callbacks are cleared before stop, so any end event raised by stopping cannot
            // restart a looping animation or run completion.
            AnimatedVectorDrawableCompat.clearAnimationCallbacks(it)
            it.stop()
        }
    }
}
