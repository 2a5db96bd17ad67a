/*
 * Shows one news card: a FrameLayout that inflates its layout once, fixes the layout to a width of
 * 120 dp, and adds it as its only child. setInfo then fills in the category title, the title and
 * an optional emoji from an UpdateNewsInfo.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.databinding.ViewParentsHomeUpdateNewsBinding

class ParentsHomeUpdateNewsView : FrameLayout {

    /**
     * The binding is inflated on first access from a constructor. It is inflated without a parent,
     * so its root gets no layout params, which is why each constructor sets them before addView.
     */
    private val bind by lazy {
        ViewParentsHomeUpdateNewsBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    constructor(context: Context) : super(context) {
        // With clipping turned off, the inflated content can draw past this frame's padding and
        // bounds.
        clipToPadding = false
        clipChildren = false
        val scale = context.resources.displayMetrics.density
        // Converts 120 dp to pixels and truncates the result: density 2.625 gives 315 px and
        // density 1.5 gives 180 px.
        val pixels = (scale * 120.0f).toInt()
        bind.root.layoutParams = ViewGroup.LayoutParams(
            pixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        clipToPadding = false
        clipChildren = false
        val scale = context.resources.displayMetrics.density
        val pixels = (scale * 120.0f).toInt()
        bind.root.layoutParams = ViewGroup.LayoutParams(
            pixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        clipToPadding = false
        clipChildren = false
        val scale = context.resources.displayMetrics.density
        val pixels = (scale * 120.0f).toInt()
        bind.root.layoutParams = ViewGroup.LayoutParams(
            pixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(bind.root)
    }

    fun setInfo(
        news: UpdateNewsInfo
    ) {
        bind.subject.text = news.categoryTitle
        bind.title.text = news.title
        bind.emoji.apply {
            if (!news.emoji.isNullOrEmpty()) {
                text = news.emoji
                visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the emoji's space, so the other text does not
                // shift; the previous emoji text stays set but hidden.
                visibility = View.INVISIBLE
            }
        }
    }
}
