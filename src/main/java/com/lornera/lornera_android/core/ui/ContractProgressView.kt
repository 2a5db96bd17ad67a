/*
 * Draws a three-step contract progress indicator. Its labels, spots and a sliding arrow show
 * whether the user is on the first step or past it. The XML constructors read the three labels
 * from attributes. setPrimaryColor stores the highlight color and tints the range, the border and
 * the arrow. setStep then restyles the texts and spots with that color and starts the arrow slide.
 * Call setPrimaryColor before setStep, because setStep reads selectedColor only when it runs.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewContractProgressBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

class ContractProgressView : FrameLayout {
    constructor(context: Context) : super(context) {
        // Turning clipping off lets the inflated layout draw outside its own bounds and into this
        // view's padding.
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
        initAttrs(context, attributeSet, defStyle)
    }

    /**
     * Inflated once, on first access from a constructor, so the binding exists before initAttrs
     * writes the labels.
     */
    private val bind: ViewContractProgressBinding by lazy { ViewContractProgressBinding.inflate(LayoutInflater.from(context), this, false) }

    private val selectedFont by lazy { ResourcesCompat.getFont(context, R.font.noto_sans_medium) }
    private val unselectedFont by lazy { ResourcesCompat.getFont(context, R.font.noto_sans_regular) }
    private val unselectedTextColor by lazy { Color.parseColor("#b4b4b4") }
    private var step: Int = 0

    /**
     * Highlight color used by setStep. It starts as white and is replaced only through
     * setPrimaryColor.
     */
    private var selectedColor = Color.WHITE
    private val unselectedColor by lazy { Color.parseColor("#ffffff") }

    /**
     * Loaded once and tinted in place by each setPrimaryColor call, so the arrow keeps showing
     * this same drawable.
     */
    private val moveDrawable by lazy { ResourcesCompat.getDrawable(resources, R.drawable.ic_move_arrow, null) }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        // Indices 0, 1 and 2 below are positions in the ContractProgressView styleable array and
        // must follow its attribute order. A missing label becomes empty, and recycle in finally
        // runs even if a read throws.
        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.ContractProgressView, defStyle, 0)
        try {
            bind.firstStepText.text = attrs.getString(0) ?: ""
            bind.secondStepText.text = attrs.getString(1) ?: ""
            bind.thirdStepText.text = attrs.getString(2) ?: ""
        } finally {
            attrs.recycle()
        }
    }

    fun setStep(step: Int) {
        this.step = step

        // Only 0 counts as the first step; any other value, negatives included, takes the
        // later-step branch.
        if (step == 0) {

            // INVISIBLE rather than GONE keeps the range view's measured width, which the slide
            // values below depend on.
            bind.firstRangeView.visibility = View.INVISIBLE

            bind.firstStepText.apply {
                setTextColor(selectedColor)
                if (!isInEditMode) {
                    typeface = selectedFont
                }
            }
            bind.secondStepText.apply {
                setTextColor(unselectedTextColor)
                if (!isInEditMode) {
                    typeface = unselectedFont
                }
            }

            bind.firstSpot.run {
                updateBackgroundColor(selectedColor)
                updateStrokeColor(unselectedColor)
            }
            bind.secondSpot.run {
                updateBackgroundColor(unselectedColor)
                updateStrokeColor(selectedColor)
            }
            // Before the first layout, or while one is pending, the widths can be zero or stale,
            // so the slide waits for the next layout pass. The listener removes itself after
            // firing once, and each early call adds another.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        // Example: a 300 px range and a 20 px spot pass 20 and 300 - 60 = 240f.
                        ViewAnimationUtils.startInfiniteSlide(bind.moveView, bind.secondSpot.width, bind.firstRangeView.width - (bind.secondSpot.width * 3f))
                    }

                })
            } else {
                ViewAnimationUtils.startInfiniteSlide(bind.moveView, bind.secondSpot.width, bind.firstRangeView.width - (bind.secondSpot.width * 3f))
            }
        } else {

            bind.firstRangeView.visibility = View.VISIBLE

            bind.firstStepText.apply {
                setTextColor(selectedColor)
                if (!isInEditMode) {
                    typeface = selectedFont
                }
            }
            bind.secondStepText.apply {
                setTextColor(selectedColor)
                if (!isInEditMode) {
                    typeface = selectedFont
                }
            }

            bind.firstSpot.run {
                updateBackgroundColor(selectedColor)
                updateStrokeColor(unselectedColor)
            }
            bind.secondSpot.run {
                updateBackgroundColor(selectedColor)
                updateStrokeColor(unselectedColor)
            }

            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        // Same second value as step 0, but the first value is the full range
                        // width: 300 and 240f for the same sizes.
                        ViewAnimationUtils.startInfiniteSlide(bind.moveView, bind.firstRangeView.width, bind.firstRangeView.width - (bind.secondSpot.width * 3f))
                    }

                })
            } else {
                ViewAnimationUtils.startInfiniteSlide(bind.moveView, bind.firstRangeView.width, bind.firstRangeView.width - (bind.secondSpot.width * 3f))
            }
        }
    }

    fun setPrimaryColor(color: Int) {
        // Labels and spots that are already styled keep their old color until setStep runs again.
        selectedColor = color

        bind.firstRangeView.updateBackgroundColor(color)
        bind.progressContainerView.updateStrokeColor(color)
        bind.thirdSpot.updateStrokeColor(color)

        // getDrawable may return null, in which case the arrow keeps its current image.
        moveDrawable?.let {
            DrawableCompat.setTint(it, color)
            bind.moveView.setImageDrawable(it)
        }

    }

    fun stopAnimation() {
        bind.moveView.clearAnimation()
    }
}
