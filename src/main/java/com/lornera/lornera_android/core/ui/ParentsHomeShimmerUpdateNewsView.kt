/*
 * A placeholder update-news item that inflates its binding and attaches it at a fixed width. All
 * three constructors do the same work and ignore any XML attributes.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lornera.lornera_android.databinding.ViewParentsHomeShimmerUpdateNewsBinding

class ParentsHomeShimmerUpdateNewsView: FrameLayout {
    /**
     * Inflated without a parent, so the root has no layout params of its own until the constructor
     * assigns them.
     */
    private val bind: ViewParentsHomeShimmerUpdateNewsBinding by lazy { ViewParentsHomeShimmerUpdateNewsBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context): super(context) {
        this.clipToPadding = false
        this.clipChildren = false

        // This is 120dp converted to pixels and truncated, which gives 180 px at density 1.5 and
        // 330 px at 2.75.
        val width = (120f * context.resources.displayMetrics.density).toInt()
        // addView keeps this width and the wrap-content height, adapting them to FrameLayout
        // params, instead of applying the default match-parent size.
        bind.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        this.clipToPadding = false
        this.clipChildren = false

        val width = (120f * context.resources.displayMetrics.density).toInt()
        bind.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        this.clipToPadding = false
        this.clipChildren = false

        val width = (120f * context.resources.displayMetrics.density).toInt()
        bind.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(bind.root)
    }
}
