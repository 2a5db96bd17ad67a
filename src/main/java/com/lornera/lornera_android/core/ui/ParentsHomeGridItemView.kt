/*
 * A home grid card that inflates its own binding and attaches it as its only child. It exposes
 * setters for the title, contents text and image, plus getters for the badge views. Both XML
 * constructors pass the declared attributes through initAttrs. The code-only constructor leaves
 * the fields empty until the setters are called.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewParentsHomeGridItemBinding
import com.renrerex.library.ShadowLayout

class ParentsHomeGridItemView: FrameLayout,View.OnClickListener {
    /**
     * The binding is inflated without a parent, so the root's XML layout attributes are dropped
     * and addView gives it FrameLayout's default match-parent size.
     */
    private val bind: ViewParentsHomeGridItemBinding by lazy { ViewParentsHomeGridItemBinding.inflate(LayoutInflater.from(context)) }

    var requireAnimate: Boolean = false
    var pendingAnimate: Boolean = false
    var animationCount: Int = 0
    
    constructor(context: Context): super(context) {
        // Clipping is turned off so children may draw beyond this frame's padding and bounds.
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)

        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)

        initAttrs(context, attributeSet, defStyleAttr)
    }

    override fun onClick(v: View?) {

    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ParentsHomeGridItemView, defStyle, 0)

        // Indices into R.styleable.ParentsHomeGridItemView
        try {
            // A missing title or contents attribute becomes empty text, and a missing drawable
            // leaves the image untouched. recycle runs in finally even if a setter throws.
            setTitle(typedArray.getString(2) ?: "")
            setContents(typedArray.getString(0) ?: "")
            typedArray.getDrawable(1)?.let { setDrawable(it) }
        } finally {
            typedArray.recycle()
        }
    }

    fun setTitle(text: String) { bind.title.text = text }
    fun setContents(text: String) { bind.contents.text = text }
    fun setDrawable(drawable: Drawable) { bind.img.setImageDrawable(drawable) }
    fun setDrawable(res: Int) { bind.img.setImageResource(res) }

    /**
     * Exposed so callers can change the badge views directly.
     */
    fun getBadgeContainer(): ShadowLayout = bind.badgeContainer
    fun getBadgeTextView(): VectorDrawableTextView = bind.badgeText
}
