/*
 * Replaces its text with a stroke pass in strokeColor, then the normal fill on top, so the fill
 * covers the stroke's inner half.
 */
package com.lornera.lornera_android.core.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * Draws the text with an outline of strokeColor (strokeWidth px) under its own fill.
 */
class OutlineSpan(
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's metrics keeps the line height of plain text.
        fm?.let { paint.getFontMetricsInt(it) }
        // The width ignores the stroke, so the outline can spread strokeWidth/2 px past each side.
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        text ?: return
        // The paint is shared, so its fill settings are saved and put back after the stroke pass.
        val fillColor = paint.color
        val fillStyle = paint.style
        val fillWidth = paint.strokeWidth

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        paint.style = fillStyle
        paint.strokeWidth = fillWidth
        paint.color = fillColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
