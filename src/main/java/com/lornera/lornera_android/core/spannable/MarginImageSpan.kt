/*
 * An ImageSpan that reserves extra width after the image and shifts the image down without
 * changing the line metrics.
 */
package com.lornera.lornera_android.core.spannable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image in the text with marginRight px of space after it, moved down by marginTop px.
 */
class MarginImageSpan(
    context: Context,
    @DrawableRes drawableId: Int,
    private val marginRight: Int,
    private val marginTop: Int
) : ImageSpan(context, drawableId) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The extra width only moves the following text; the image itself is drawn at its own
        // size.
        return super.getSize(paint, text, start, end, fm) + marginRight
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Save and restore keep the translation from shifting anything drawn after the image.
        canvas.save()
        canvas.translate(0f, marginTop.toFloat())
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        canvas.restore()
    }
}
