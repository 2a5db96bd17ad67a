/*
 * Animates the shown number from previousValue up or down to value, and composes the text as
 * prefix followed by the formatted number and suffix, with the number and suffix emphasized.
 * Layout attributes fill the fields once at inflation. startCounterAnimation drives a
 * ValueAnimator whose update listener rebuilds the text on every frame and moves previousValue
 * forward when the target is reached. State saving keeps the last target, so a recreated view
 * shows that number and the next animation starts from it.
 */
package com.lornera.lornera_android.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class AnimateTextView: AppCompatTextView {
    /**
     * Kept so that a later start or stop can cancel the running animation.
     */
    private var valueAnimator: ValueAnimator? = null


    /**
     * Target of the next animation. previousValue is its starting point and is moved to value once
     * the animation lands or is stopped.
     */
    var value: Int = 0
    var previousValue: Int = 0

    /**
     * Animation length in milliseconds. It is copied into the animator on each start, so a change
     * applies to the next animation.
     */
    var duration: Long = 1000
    private var isAnimating: Boolean = false
    var timerPeriod: Long = 20
    var delay: Int = 500

    /**
     * Resource id of the font for the emphasized part. When it is null, getCounterText sets no
     * typeface.
     */
    var emphasizedFontFamily: Int? = null
    /**
     * Given in scaled pixels. A dimension attribute is divided by scaledDensity, so 42px at a
     * scaledDensity of 3 gives 14f.
     */
    var emphasizedFontSize: Float = 14f
    var suffixText = ""
    var prefixText = ""
    var seperator = ""

    /**
     * This constructor reads no attributes, so every field keeps its default until it is set in
     * code.
     */
    constructor(context: Context):super(context) {
    }
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int):super(
        context,
        attributeSet, defStyleAttr
    ) {
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Wraps the superclass state in a Bundle. The target value is stored under the "previousValue"
     * key, so after restore the counter starts from the number it was heading to.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("previousValue", value)
        return bundle
    }

    /**
     * A non-Bundle state gets no counter restore. The superclass then receives null instead of
     * that state.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        if (bundle != null) {
            previousValue = bundle.getInt("previousValue", 0)
            // Shows the restored number at once, without animating.
            text = getCounterText(previousValue)
            super.onRestoreInstanceState(bundle.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(null)
        }
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AnimateTextView, defStyle, 0)
        try {
            value = typedArray.getInt(R.styleable.AnimateTextView_value, 0)
            suffixText = typedArray.getString(R.styleable.AnimateTextView_suffix) ?: ""
            prefixText = typedArray.getString(R.styleable.AnimateTextView_prefix) ?: ""
            seperator = typedArray.getString(R.styleable.AnimateTextView_seperator) ?: ""
            delay = typedArray.getInt(R.styleable.AnimateTextView_delay, 500)
            duration = typedArray.getInt(R.styleable.AnimateTextView_duration, 1000).toLong()

            // The timer period never goes below 20
            typedArray.getInt(R.styleable.AnimateTextView_timer_period, 20).apply {
                timerPeriod = if (this < 20) {
                    20
                } else {
                    this.toLong()
                }
            }


            if (typedArray.hasValue(R.styleable.AnimateTextView_emphasized_font_size)) {
                emphasizedFontSize = typedArray.getDimensionPixelSize(R.styleable.AnimateTextView_emphasized_font_size, emphasizedFontSize.toInt()).toFloat() / context.resources.displayMetrics.scaledDensity
            }
            if (typedArray.hasValue(R.styleable.AnimateTextView_emphasized_font_family)) {
                emphasizedFontFamily = typedArray.getResourceId(R.styleable.AnimateTextView_emphasized_font_family, -1)
            }
        } finally {
            typedArray.recycle()
        }
        // The counter starts out showing 0, even when the value attribute is set, until an
        // animation or stop updates it.
        text = getCounterText(0)
    }

    /**
     * The number and suffix are passed as the emphasized text and the prefix is left plain. The
     * emphasized size is truncated to an Int, so 14.6f becomes 14.
     */
    private fun getCounterText(calValue: Int): CharSequence? {
        val value = StringUtils.setKoreanWonMark(calValue.toString()) + suffixText
        return TextStyleBuilder(context)
            .setText(prefixText + value)
            .setEmphasizedText(value)
            .setTextSize(emphasizedFontSize.toInt())
            .apply {
                emphasizedFontFamily?.also {
                    setTypeFace(it)
                }
            }
            .getText()
    }

    fun startCounterAnimation() {
        // Cancelling a running animation snaps the text back to its last confirmed start value.
        // The new animation then begins from that value and not from the frame it was on.
        if (isAnimating) {
            valueAnimator?.cancel()
            text = getCounterText(previousValue)
        }

        // A zero target starts nothing. If an animation was just cancelled, the text stays at
        // previousValue.
        if (value == 0) return

        this.visibility = View.VISIBLE
        // Counts from previousValue to value, either upward or downward. For example, 0 to 500
        // passes through the intermediate integers over duration milliseconds.
        valueAnimator = ValueAnimator.ofInt(previousValue, value).apply {
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as? Int
                animatedValue?.let {
                    text = getCounterText(it)
                    // Only the frame that equals the target commits it as the new starting point
                    // and clears the running flag.
                    if (value == animatedValue) {
                        previousValue = value
                        isAnimating = false
                    }
                }
            }
            this.duration = this@AnimateTextView.duration
            interpolator = AccelerateDecelerateInterpolator()
            isAnimating = true
            start()
        }
    }

    /**
     * Jumps straight to the target and commits it, so the next animation starts from here.
     */
    fun stopCounterAnimation() {
        valueAnimator?.cancel()
        isAnimating = false
        text = getCounterText(value)
        previousValue = value
    }
}
