/*
 * A container that holds one inflated view_section_divider layout and turns off clipping, so that
 * layout may draw beyond this view's bounds and padding.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.R

class SectionDividerView : FrameLayout {
    constructor(context: Context) : super(context) {
        // Each constructor repeats the same setup: inflate without attaching, then add the result
        // as the only child.
        addView(
            LayoutInflater.from(getContext()).inflate(
                R.layout.view_section_divider, this, false
            )
        )
        // Turning off both kinds of clipping lets the child draw into the padding and outside this
        // frame.
        clipChildren = false
        clipToPadding = false
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(
            LayoutInflater.from(getContext()).inflate(
                R.layout.view_section_divider, this, false
            )
        )
        clipChildren = false
        clipToPadding = false
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(
            LayoutInflater.from(getContext()).inflate(
                R.layout.view_section_divider, this, false
            )
        )
        clipChildren = false
        clipToPadding = false
    }
}
