package com.lornera.lornera_android.core.spannable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan

/**
 * Hanging indent for marked lines ("- ", "• "): the wrapped lines of a paragraph start under the
 * text after the mark instead of under the mark. The margin is the width of the widest mark and
 * the space after it.
 */
class IndentLeadingMarginSpan(private val indentText: List<String>) : LeadingMarginSpan {

    // measured at the default 14sp until the span is first drawn with the real paint
    private val paint = TextPaint().apply { textSize = 14 * Resources.getSystem().displayMetrics.scaledDensity }

    override fun getLeadingMargin(first: Boolean): Int {
        if (first) return 0
        return indentText.maxOfOrNull { paint.measureText("$it ") }?.toInt() ?: 0
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        paint.textSize = p.textSize
        paint.typeface = p.typeface
    }
}
