/*
 * Draws one chart legend marker across the whole view: either a horizontal line through the
 * vertical centre, solid or dashed, or a filled rectangle. XML attributes read once in initAttrs
 * choose the marker type, line style and colour, and the colour is copied into both paints. onDraw
 * then branches on the stored type on every draw.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lornera.lornera_android.R

class ChartLegendView: View {

    companion object {
        private const val LEGEND_LINE_TYPE = 0
        private const val LEGEND_SQUARE_TYPE = 1

        private const val LEGEND_LINE_SOLID = 0
        private const val LEGEND_LINE_DOT = 1
    }


    private val squarePaint: Paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }
    }

    private val linePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            // Stroke width is 3 dp in pixels, e.g. 9 px at density 3.
            strokeWidth = 3f * context.resources.displayMetrics.density
            style = Paint.Style.STROKE
        }
    }



    private var legendType = 0
    private var legendLineStyle = 0
    private var legendColor = Color.parseColor("#000000")

    /**
     * Without attributes the type and style stay 0 (line, solid), and the paints keep Paint's
     * default colour.
     */
    constructor(context: Context): super(context)


    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initAttrs(context, attrs,0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        initAttrs(context, attrs,  defStyle)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyle: Int) {
        // defStyle is passed as the default style attribute, and recycle in finally releases the
        // typed array even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.ChartLegendView, defStyle, 0).run {
            try {
                legendType = getInt(R.styleable.ChartLegendView_legend_type, 0)
                legendLineStyle = getInt(R.styleable.ChartLegendView_legend_linestyle, 0)
                legendColor = getColor(R.styleable.ChartLegendView_legend_color, Color.parseColor("#000000"))
                squarePaint.color = legendColor
                linePaint.color = legendColor
            } finally {
                recycle()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Any other type value draws nothing.
        when(legendType) {
            LEGEND_LINE_TYPE -> {
                drawLine(canvas)
            }

            LEGEND_SQUARE_TYPE -> {
                drawSquare(canvas)
            }
        }
    }


    private fun drawLine(canvas: Canvas) {

        when(legendLineStyle) {

            LEGEND_LINE_SOLID -> {
                linePaint.pathEffect = null
            }

            LEGEND_LINE_DOT -> {
                // Dash and gap both equal a fifth of the canvas width, e.g. 100 px wide gives 20
                // px on and 20 px off, so three dashes show.
                with(canvas.width / 5f) {
                    linePaint.pathEffect = DashPathEffect(floatArrayOf(this, this), 0f)
                }
            }
        }

        (canvas.height / 2f).toInt().run {
            // Top equals bottom, so stroking this zero-height rectangle yields a horizontal line
            // at mid-height, e.g. y = 20 for a 40 px tall canvas.
            canvas.drawRect(Rect(0, this, canvas.width, this), linePaint)
        }
    }

    private fun drawSquare(canvas: Canvas) {
        canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), squarePaint)
    }
}
