/*
 * A badge view that wraps an inflated ViewSeoulBadgeBinding layout and styles its text from XML
 * attributes. The attribute-taking constructors read padding, text size and an optional font
 * through initAttrs. The context-only constructor skips that step, so the layout's own padding and
 * text size stay.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewSeoulBadgeBinding

class SeoulBadgeView : FrameLayout {
    constructor(context: Context) : super(context) {
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
        // A defStyle of 0 means no theme default style is looked up.
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        clipChildren = false
        clipToPadding = false
        addView(bind.root)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Hold the padding read in initAttrs; each stays 0 when its attribute is absent.
     */
    private var _paddingStart = 0
    private var _paddingEnd = 0
    private var _paddingTop = 0
    private var _paddingBottom = 0

    /**
     * Created on first access from a constructor, with attachToRoot false so addView attaches it.
     */
    private val bind: ViewSeoulBadgeBinding by lazy {
        ViewSeoulBadgeBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val styledAttrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SeoulBadgeView,
            defStyle,
            0
        )

        try {
            // Indices into R.styleable.SeoulBadgeView
            _paddingStart =
                styledAttrs.getDimensionPixelSize(4, 0)
            _paddingEnd =
                styledAttrs.getDimensionPixelSize(3, 0)
            _paddingTop =
                styledAttrs.getDimensionPixelSize(5, 0)
            _paddingBottom =
                styledAttrs.getDimensionPixelSize(2, 0)
            // Defaults to 13sp in pixels: at a scaled density of 2.0 that is 26 px.
            val textSize = styledAttrs.getDimensionPixelSize(
                0,
                (13 * resources.displayMetrics.scaledDensity).toInt()
            )

            // Font loading is skipped in the layout editor and when no font attribute is set,
            // which leaves the layout's typeface.
            if (styledAttrs.hasValue(1) && !isInEditMode) {
                val fontFamily = ResourcesCompat.getFont(
                    context,
                    styledAttrs.getResourceId(1, -1)
                )
                bind.text.typeface = fontFamily
            }

            // The size is already in pixels, so the px unit keeps it from being scaled a second
            // time.
            bind.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // Padding is applied to the inflated root rather than to this frame.
            bind.root.setPadding(
                _paddingStart,
                _paddingTop,
                _paddingEnd,
                _paddingBottom
            )
        } finally {
            // Runs even if a lookup throws, returning the TypedArray.
            styledAttrs.recycle()
        }
    }
}
