/*
 * A placeholder version of the home grid card. It has the same title, contents and image setters
 * and the same attribute handling, but no badge accessors. It inflates its own binding, adds it as
 * its only child and applies the declared attributes in both XML constructors. Built from code
 * alone, it stays empty.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewParentsHomeShimmerGridItemBinding

class ParentsHomeShimmerGridItemView: FrameLayout,View.OnClickListener {
    /**
     * The binding is built with no parent, so the root's XML layout attributes are lost and
     * addView sizes it to match this frame.
     */
    private val bind: ViewParentsHomeShimmerGridItemBinding by lazy { ViewParentsHomeShimmerGridItemBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context): super(context) {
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
        // Passing defStyle lets a theme style supply these attributes; the default style resource
        // is 0.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ParentsHomeShimmerGridItemView, defStyle, 0)

        // Indices into R.styleable.ParentsHomeShimmerGridItemView
        try {
            // An absent title or contents turns into empty text, an absent drawable keeps the
            // layout's image, and the array is recycled whatever happens.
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
}
