/*
 * Draws a horizontal pill-shaped progress bar with the percent value in bold to its right, two
 * caption labels below its ends and a dashed marker with an "평균" label at the average position.
 * Callers set percent and the three strings, then call drawProgress() to request a repaint. Each
 * onDraw pass recomputes the bar rectangle from the canvas size through getBackgroundRect, and
 * every draw step positions itself against that same rectangle. Captions can also come from XML
 * attributes read once in the constructor.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.CommonUtils

class ChildDevelopmentRecordDetailProgressView : View {
    /**
     * Null is shown as "-%" beside the bar, and the fill is still drawn at its minimum width.
     * Changing this does not repaint by itself; call drawProgress() afterwards.
     */
    var percent: Float? = null
    /**
     * Read from the first XML attribute, but onDraw never draws it.
     */
    var text: String = ""
    var subLeftText: String = ""
    var subRightText: String = ""

    private val strokePaint: Paint by lazy {
        Paint().apply {
            strokeWidth = 1f.dp.toFloat()
            style = Paint.Style.STROKE
            color = Color.parseColor("#e4e4e4")
        }
    }

    private val backgroundPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
        }
    }

    private val averageLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#cd00ff")
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(9f, 9f), 0f)
            strokeWidth = 1f.dp.toFloat()
            isAntiAlias = true
        }
    }

    private val progressPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#f6d8ff")
        }
    }

    private val rightTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#cd00ff")
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            textSize = 15f.dp.toFloat()
        }
    }

    private val topTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#5a5b6b")
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
            textSize = 11f.dp.toFloat()
        }
    }

    /**
     * Percent that fills the whole bar: 50 fills half of it.
     */
    private val maxValue: Float by lazy { 100f }
    /**
     * Position of the average marker on the same 0–100 scale.
     */
    private val avgValue: Float by lazy { 50f }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Reads attribute indices 0, 1 and 2 of the styleable; a missing attribute leaves an empty
     * string. recycle() sits in finally so the TypedArray is released even if a read throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ChildDevelopmentRecordProgressView,
            defStyleAttr,
            0
        ).apply {
            try {
                text = getString(0) ?: ""
                subLeftText = getString(1) ?: ""
                subRightText = getString(2) ?: ""
            } finally {
                recycle()
            }
        }
    }

    /**
     * Order matters: the white rounded track is painted first so the fill covers it, and the
     * average line comes last so it stays visible over the fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBackground(canvas)
        drawSubLeftText(canvas)
        drawRightText(canvas)
        drawSubRightText(canvas)
        drawProgress(canvas)
        drawAverageLine(canvas)
    }

    /**
     * The marker is a zero-width rectangle stroked with the dashed paint, running from 2 dp above
     * the bar to its bottom. With avgValue 50 and a 200 px bar it sits 100 px from the left edge,
     * with its label centred under it 4 dp below the bar.
     */
    private fun drawAverageLine(canvas: Canvas) {
        getBackgroundRect(canvas).let { rect ->
            val width = rect.right - rect.left
            val avgWidthPercent = (avgValue / 100f).coerceAtMost(1f)
            val avgWidth = width * avgWidthPercent
            canvas.drawRect(
                Rect(
                    rect.left + avgWidth.toInt(),
                    rect.top - 2.dp,
                    rect.left + avgWidth.toInt(),
                    rect.bottom
                ),
                averageLinePaint
            )

            val avgText = "평균"
            val avgTextRect = getTextBounds(topTextPaint, avgText)
            canvas.drawText(
                avgText,
                rect.left + avgWidth.toInt()  - (avgTextRect.width() / 2f),
                rect.bottom + avgTextRect.height() + CommonUtils.getDp(4),
                topTextPaint
            )
        }
    }

    private fun drawProgress(canvas: Canvas) {
        getBackgroundRect(canvas).apply {
            // Example: bar 200 px wide and 20 px tall, percent 5 gives 10 px, which is raised to
            // 20 px so the rounded ends still form a full circle; percent 50 gives 100 px.
            val progressWidth = ((percent ?: 0f) / maxValue * width()).toInt()
            this.right = this.left + if(progressWidth < height()) height() else progressWidth
        }.let { progressRect ->
            Path().apply {
                reset()

                // Half the height as the corner radius turns the ends into semicircles.
                val r = progressRect.height().toFloat() / 2f
                addRoundRect(
                    RectF(progressRect),
                    getAllRadiusArray(r),
                    Path.Direction.CW
                )
                close()
            }.let { backgroundPath ->
                canvas.drawPath(backgroundPath, progressPaint)
            }
        }
    }

    private fun drawBackground(canvas: Canvas) {
        getBackgroundRect(canvas).let { backgroundRect ->
            Path().apply {
                reset()

                val r = backgroundRect.height().toFloat() / 2f
                addRoundRect(
                    RectF(backgroundRect),
                    getAllRadiusArray(r),
                    Path.Direction.CW
                )
                close()
            }.let { backgroundPath ->
                canvas.drawPath(backgroundPath, backgroundPaint)
                // Stroked after filling so the grey outline stays on top of the white track.
                canvas.drawPath(backgroundPath, strokePaint)
            }
        }
    }

    private fun drawSubLeftText(canvas: Canvas) {
        getBackgroundRect(canvas).let { rect ->
            val textRect = getTextBounds(topTextPaint, subLeftText)
            canvas.drawText(subLeftText, rect.left.toFloat(), rect.bottom + textRect.height() + CommonUtils.getDp(4), topTextPaint)
        }
    }

    private fun drawSubRightText(canvas: Canvas) {
        getBackgroundRect(canvas).let { rect ->
            val textRect = getTextBounds(topTextPaint, subRightText)
            // Right-aligned by subtracting the measured text width from the bar's right edge.
            canvas.drawText(subRightText, rect.right.toFloat() - textRect.width(), rect.bottom + textRect.height() + CommonUtils.getDp(4), topTextPaint)
        }
    }

    private fun drawRightText(canvas: Canvas) {
        // A null percent makes !! throw, and the catch turns that into "-%". A value such as 72.9
        // is truncated to "72%".
        val text = try {
            "${percent!!.toInt()}%"
        } catch (_: Exception) {
            "-%"
        }

        getBackgroundRect(canvas).let { backgroundRect ->
            val textRect = getTextBounds(rightTextPaint, text)
            // Right-aligned 2 dp in from the view edge, inside the 56 dp kept free by
            // getBackgroundRect. The baseline is the bar's vertical centre plus half the text
            // height, which centres the glyphs on the bar.
            canvas.drawText(
                text,
                canvas.width - textRect.width() - CommonUtils.getDp(2),
                (backgroundRect.bottom + backgroundRect.top) / 2f + (textRect.height() / 2f),
                rightTextPaint
            )
        }
    }

    // Bar area: leaves room on the right for the percent text and below for the labels
    private fun getBackgroundRect(canvas: Canvas): Rect {
        // The fixed sample label is measured only to find how much text height to reserve under
        // the bar for the captions.
        getTextBounds(topTextPaint, "작은편")
            .let { textRect ->
                val rightPadding = 56.dp
                val left = CommonUtils.getDp(1).toInt()
                val top = CommonUtils.getDp(1).toInt()
                val right = canvas.width - rightPadding
                // Example at density 2 on a 60 px tall view with 22 px label height: 60 − 2 − 22 −
                // 8 leaves the bar bottom at 28.
                val bottom = canvas.height - 1.dp - textRect.height() - CommonUtils.getDp(4).toInt()

                return Rect(left, top, right, bottom)
            }
    }

    private fun getTextBounds(paint: Paint, text: String): Rect {
        return Rect().apply {
            paint.getTextBounds(text, 0, text.length, this)
        }
    }

    /**
     * addRoundRect takes an x and a y radius for each of the four corners, so the same value is
     * repeated eight times. That value is the given radius multiplied by display density.
     */
    private fun getAllRadiusArray(r: Float): FloatArray {
        return r.let {
            resources.displayMetrics.density.times(it)
        }.run {
            floatArrayOf(
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                this
            )
        }
    }

    private val Float.dp: Int
        get() = toDp(this)

    private val Int.dp: Int
        get() = toDp(this)

    /**
     * Multiplies by display density and truncates, so 15 at density 1.5 gives 22 px.
     */
    private fun toDp(value: Float): Int {
        return value.let { resources.displayMetrics.density.times(it) }.toInt()
    }

    private fun toDp(value: Int): Int {
        return value.let { resources.displayMetrics.density.times(it) }.toInt()
    }

    /**
     * Only calls invalidate(), which schedules onDraw with the current percent and texts.
     */
    fun drawProgress()  {
        invalidate()
    }
}
