/*
 * Slides a tappable bar up into place and down out of view, passing taps on its content to a
 * listener. show and hide each cancel the running animation first, then either switch visibility
 * at once or animate translationY for 200 ms. Resting at translationY 0 counts as shown. An
 * animated hide leaves the bar below its resting place, offset by its bottom margin plus its
 * height, and the next show starts from there.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.lornera.lornera_android.databinding.ViewAddKeywordAlarmToastBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

class AddKeywordAlarmToastView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Inflated without attaching to this view, because init adds the root itself after wiring its
     * click and detach listeners.
     */
    private val bind by lazy {
        ViewAddKeywordAlarmToastBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Called on each tap on the inflated root; a tap does not hide the view by itself.
     */
    var listener: (() -> Unit)? = null

    override fun onClick(v: View?) {
        v?.also {
            when (it.id) {
                this.bind.root.id -> {
                    listener?.invoke()
                }
            }
        }
    }

    init {
        this.clipChildren = false
        this.clipToPadding = false

        bind.root.setOnClickListener(this)

        // remove any animations that are applied to this view when the view is detached from window
        bind.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                bind.root.clearAnimation()
            }
        })

        addView(bind.root)
    }

    fun show(immediate: Boolean = false) {
        // If the view isn't attached or is already visible,
        // don't do anything
        if (!isAttachedToWindow || this.visibility == View.VISIBLE) {
            return
        }
        // Cancels any running slide so its transformation no longer drives translationY before a
        // new start position is read.
        clearAnimation()
        if (immediate) {
            this.visibility = View.VISIBLE
            translationY = 0f
        } else {
            // VISIBLE, SLIDE UP
            val function = fun () {
                val startY = this.translationY
                // targetY is the distance to travel, not a position: a start of 64 gives -64, so
                // the slide ends at 0.
                val targetY = 0f - startY
                val animation: Animation = object : Animation() {
                    override fun applyTransformation(
                        interpolatedTime: Float,
                        t: Transformation?
                    ) {
                        translationY = startY + (targetY * interpolatedTime)
                    }
                }
                animation.duration = 200
                animation.interpolator = AccelerateDecelerateInterpolator()
                // Made visible before the animation starts so the first frames are drawn.
                visibility = View.VISIBLE
                startAnimation(animation)
            }

            // If the view rests at Y 0, first move it below its bottom edge
            // before the next draw so it can slide up from there
            if (translationY == 0f) {
                // Deferred to the pre-draw pass, after layout; with a bottom margin of 16 and a
                // reported height of 48 the slide starts at 64 and ends at 0.
                OneShotPreDrawListener.add(this, Runnable {
                    translationY =
                        (((this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) +
                            ViewAnimationUtils.getTargetViewHeight(
                                this,
                                0f
                            )).toFloat()
                    function.invoke()
                })
            } else {
                function.invoke()
            }
        }
    }

    fun hide(immediate: Boolean = false) {
        // If the view is already gone, return early
        if (this.visibility == View.GONE) {
            return
        }
        // Stops a running show so the slide down starts from wherever it was interrupted.
        clearAnimation()
        if (immediate) {
            // translationY is left as it is, so a later show from 0 takes the pre-draw path.
            this.visibility = View.GONE
        } else {
            // HIDDEN, SLIDE DOWN
            val currentY: Float = translationY
            // A distance, not a position: margin 16 and height 48 from a start of 20 give 44, so
            // the slide always ends at 64.
            val targetY: Float =
                ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) + height - currentY
            val animation: Animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation?
                ) {
                    translationY = currentY + (targetY * interpolatedTime)
                }
            }
            animation.duration = 200
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // If the view was detached before the slide ended, visibility is left
                    // unchanged.
                    if (!isAttachedToWindow) {
                        return
                    }
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            startAnimation(animation)
        }
    }

    /**
     * False mid-slide in either direction, since translationY is not 0 until a show completes.
     */
    fun isVisible(): Boolean {
        return this.visibility == View.VISIBLE && this.translationY == 0f
    }

    fun setText(text: String) {
        bind.contents.text = text
    }
}
