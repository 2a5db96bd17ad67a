/*
 * Draws a small colored badge that names a contract type, set either from XML attributes or
 * through setters. Every constructor turns off child and padding clipping on this frame and adds
 * the inflated binding root. Only the constructors that take attributes run initAttrs, which reads
 * padding, text size and font, applies them to the inner root and text, and ends with
 * setContractType. setContractType maps an integer type to a label, a text and stroke color, and a
 * background color; the other public setters change opacity, inner padding or text size without
 * touching the type.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewContractBadgeBinding

class ContractBadgeView : FrameLayout {

    /**
     * Padding read from attributes; it goes to the inner binding root, not to this frame's own
     * padding.
     */
    private var _paddingStart: Int = 0
    private var _paddingEnd: Int = 0
    private var _paddingTop: Int = 0
    private var _paddingBottom: Int = 0

    constructor(context: Context) : super(context) {
        // With clipping off, anything the child draws outside its bounds or into this frame's
        // padding stays visible.
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    private val bind: ViewContractBadgeBinding by lazy {
        // Passing this as parent with attachToRoot false gives the root layout params from this
        // FrameLayout, and addView in the constructors does the attaching.
        ViewContractBadgeBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        val attrs = R.styleable.ContractBadgeView
        val array = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0)
        try {
            // index 2: contract type
            val contractType = array.getInt(2, -1)

            // indices 5/4/6/3: padding start/end/top/bottom
            _paddingStart = array.getDimensionPixelSize(5, 0)
            _paddingEnd = array.getDimensionPixelSize(4, 0)
            _paddingTop = array.getDimensionPixelSize(6, 0)
            _paddingBottom = array.getDimensionPixelSize(3, 0)

            // index 0: text size, defaults to 13sp
            val contractTypeTextSize = array.getDimensionPixelSize(
                0, (13 * context.resources.displayMetrics.scaledDensity).toInt()
            )
            // index 1: text font
            if (array.hasValue(1) && !isInEditMode) {
                // Runs only when a font is given and the view is not in the layout editor, so the
                // editor preview keeps the default typeface.
                val typeface =
                    array.getResourceId(1, -1).let { font ->
                        ResourcesCompat.getFont(context, font)
                    }
                bind.contractTypeText.typeface = typeface
            }

            // The default is 13 times scaledDensity, so 26 px at a scaled density of 2; it is set
            // in raw pixels because it is already converted.
            bind.contractTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contractTypeTextSize.toFloat())

            bind.root.setPadding(_paddingStart, _paddingTop, _paddingEnd, _paddingBottom)
            // Called last so the badge always gets a label and colors, even when no type attribute
            // is set.
            setContractType(contractType)

        } finally {
            array.recycle()
        }
    }

    fun setContractType(contractType: Int) {
        // Each case uses one color for both text and stroke, and a background with the same RGB
        // plus a leading alpha byte, which makes a translucent tint of that hue; any value other
        // than 1 to 4, including -1, gets the else styling.
        when (contractType) {
            1 -> {
                //정기
                val strokeColor = Color.parseColor("#357ce5")
                val backgroundColor = Color.parseColor("#19357ce5")
                bind.root.updateStrokeColor(strokeColor)
                bind.root.updateBackgroundColor(backgroundColor)
                bind.contractTypeText.text = "정기"
                bind.contractTypeText.setTextColor(strokeColor)
            }
            2 -> {
                //입주
                val strokeColor = Color.parseColor("#7854d3")
                val backgroundColor = Color.parseColor("#197854d3")
                bind.root.updateStrokeColor(strokeColor)
                bind.root.updateBackgroundColor(backgroundColor)
                bind.contractTypeText.text = "입주"
                bind.contractTypeText.setTextColor(strokeColor)
            }
            3 -> {
                //단기
                val strokeColor = Color.parseColor("#00a394")
                val backgroundColor = Color.parseColor("#1900a394")
                bind.root.updateStrokeColor(strokeColor)
                bind.root.updateBackgroundColor(backgroundColor)
                bind.contractTypeText.text = "단기"
                bind.contractTypeText.setTextColor(strokeColor)
            }
            4 -> {
                //긴급
                val strokeColor = Color.parseColor("#db374c")
                val backgroundColor = Color.parseColor("#19db374c")
                bind.root.updateStrokeColor(strokeColor)
                bind.root.updateBackgroundColor(backgroundColor)
                bind.contractTypeText.text = "긴급"
                bind.contractTypeText.setTextColor(strokeColor)

            }
            else -> {
                //하루
                val strokeColor = Color.parseColor("#fe5720")
                val backgroundColor = Color.parseColor("#19fe5720")
                bind.root.updateStrokeColor(strokeColor)
                bind.root.updateBackgroundColor(backgroundColor)
                bind.contractTypeText.text = "하루"
                bind.contractTypeText.setTextColor(strokeColor)
            }
        }
    }

    fun setEnable(isEnabled: Boolean, disableValue: Float = 0.5f) {
        // Only opacity changes; clicks and the enabled state stay as they are, and disableValue
        // defaults to half opacity.
        bind.root.alpha = if (isEnabled) 1f else disableValue
    }

    fun setInnerPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // This replaces the padding that initAttrs put on the inner root; the stored padding
        // fields are not updated.
        bind.root.setPadding(left, top, right, bottom)
    }

    fun setTextSize(size: Float) {
        // Takes sp, unlike initAttrs, which sets pixels, so 13f here matches the XML default and
        // scales with the user's font setting.
        bind.contractTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
