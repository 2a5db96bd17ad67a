/*
 * Builds a FrameLayout placeholder: at construction it inflates its shimmer layout and adds it as
 * its only child, and it has no other behaviour.
 */
package com.lornera.lornera_android.parents.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewParentsShopCoupangShimmerBinding

class ParentsShopCoupangShimmerView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * The layout is inflated with attachToRoot false, so init must call addView itself.
     */
    private val bind by lazy {
        ViewParentsShopCoupangShimmerBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
    }

    init {
        addView(bind.root)
    }
}
