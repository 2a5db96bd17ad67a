/*
 * Shows a placeholder layout inflated from its binding that fills the parent's width and wraps its
 * height. In every constructor the inner scroll view gets a touch listener that returns true,
 * which consumes each touch event so the user cannot scroll the placeholder.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lornera.lornera_android.databinding.ViewParentsShopSubjectThemeShimmerBinding

class ParentsShopSubjectThemeShimmerView : FrameLayout {
    /**
     * The binding is inflated without attaching to this view, so each constructor has to call
     * addView with its root itself.
     */
    private val bind by lazy { ViewParentsShopSubjectThemeShimmerBinding.inflate(LayoutInflater.from(context), this, false) }

    constructor(context: Context) : super(context) {
        bind.shimmerScrollView.setOnTouchListener { _, _ -> true }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bind.shimmerScrollView.setOnTouchListener { _, _ -> true }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        bind.shimmerScrollView.setOnTouchListener { _, _ -> true }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(bind.root)
    }
}
