/*
 * Paints a circle sized to the view's width with one centered text label. The paints are built in
 * init and replaced completely by each setter, which then calls invalidate so draw repaints with
 * them. setBackground's paint keeps the default fill style, so the outline becomes a filled disc.
 */
package com.lornera.lornera_android.core.ui.calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R

class CalendarWorkStateView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * These initializers must stay above init, because Kotlin runs them in textual order and init
     * reads _color and _strokeWidth.
     */
    private var text = "취소"
    private var textPaint: Paint
    private var bgPaint: Paint
    private var _color = "#d93535"
    /**
     * The stroke is about 1.3 dp in pixels.
     */
    private var _strokeWidth = resources.displayMetrics.density * 1.3f

    init {
        textPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            // Scaled by density rather than font scale, so this text size ignores the user's font
            // size setting.
            textSize = resources.displayMetrics.density * 11
            color = Color.parseColor(this@CalendarWorkStateView._color)
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
        }

        bgPaint = Paint().apply {
            color = Color.parseColor(this@CalendarWorkStateView._color)
            strokeWidth =  this@CalendarWorkStateView._strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }
    }

    fun setText(text : String) {
        this.text = text
        invalidate()
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed hex string. This paint,
     * unlike the one from init, is anti-aliased.
     */
    fun setTextColor(hexColor: String) {
        this.textPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = resources.displayMetrics.density * 11
            color = Color.parseColor(hexColor)
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            isAntiAlias = true
        }
        invalidate()
    }

    fun setStrokeBackground(color: String) {
        bgPaint = Paint().apply {
            this.color = Color.parseColor(color)
            strokeWidth =  this@CalendarWorkStateView._strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }
        invalidate()
    }

    /**
     * The paint has no stroke style or width set, so draw fills the circle.
     */
    fun setBackground(color: String) {
        bgPaint = Paint().apply {
            this.color = Color.parseColor(color)
        }
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The stroke is centered on the path, so the radius shrinks by half the stroke to stay
        // inside bounds. For width 40 px and density 2, the stroke is 2.6 and the radius is 18.7.
        // Only the width is used, so a shorter height clips the circle.
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat() - _strokeWidth / 2, bgPaint)

        // Only ascent is halved. With ascent -20, descent 5 and density 2, the offset is -7, which
        // puts the baseline 7 px below the center.
        val textOffset = (textPaint.descent() + textPaint.ascent() / 2) - (resources.displayMetrics.density * 1)
        canvas.drawText(text, (width / 2).toFloat(), (height / 2) - textOffset, textPaint)
    }
}
