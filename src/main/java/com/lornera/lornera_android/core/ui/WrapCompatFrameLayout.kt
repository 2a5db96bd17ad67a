/*
 * A FrameLayout that reads android:elevation through its own styleable and applies it with
 * setElevation after construction. The call is skipped when the value is 0 or when no attributes
 * were given, as in the single-argument constructor.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lornera.lornera_android.R

class WrapCompatFrameLayout : FrameLayout {

    /**
     * Elevation in pixels, because getDimension converts the XML dimension. It is 0 when the
     * attribute is absent.
     */
    private var mElevation: Float = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        initAttrs(context, attrs, defStyleAttr)

        if (mElevation == 0f) return

        setElevation(mElevation)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.WrapCompatFrameLayout, defStyleAttr, 0)

        mElevation = typeArray.getDimension(R.styleable.WrapCompatFrameLayout_android_elevation, 0f)

        typeArray.recycle()
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
    }
}
