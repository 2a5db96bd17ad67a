/*
 * Builds a FrameLayout that serves only as a loading placeholder: its shimmer layout is inflated
 * lazily and added as the single child during construction, and it has no other state or methods.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectShimmerBinding

class ParentsShopSubjectShimmerView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Inflated with attachToRoot false, so init attaches the root explicitly.
     */
    private val bind by lazy { ViewParentsShopSubjectShimmerBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(bind.root)
    }
}
