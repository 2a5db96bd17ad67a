/*
 * Draws an animated bar chart of twelve step counts, one per two-hour slot labelled 0 to 22, with
 * a dashed scale at the maximum and half of it, a highlighted tallest bar and a value label over
 * the selected bar. Callers pass values to setData, which stores them in the fixed dataSet and
 * picks the maximum and the selection. They then call drawChart, which animates each bar's
 * animatedValue from preValue to currentValue and fades in the label and scale. Every animation
 * frame invalidates, and onDraw repaints from dataSet plus the shared alpha and offset fields.
 * Once a bar settles, onDraw stores its column as a tap region, which onTouchEvent uses to change
 * the selection and notify clickListener.
 */
package com.lornera.lornera_android.core.ui.chart

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.DataRegionModel
import com.lornera.lornera_android.core.model.PedometerChartDataSetModel

/**
 * Every layout helper below recomputes its geometry from the canvas size on each call, so nothing
 * is cached across size changes.
 */
class PedometerStepByTimeChartView : View {
    /**
     * Invoked on a tap release inside a settled bar's column, with that bar's entry from dataSet.
     */
    var clickListener: ((PedometerChartDataSetModel) -> Unit)? = null

    /**
     * One label per bar; its size of twelve also sets the bar count in getBarMargin, so it has to
     * match dataSet and regions.
     */
    private val axisX by lazy {
        arrayOf(0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22)
    }

    /**
     * Both values are pixels after density scaling; minBarHeight is the stub height for any bar
     * that would otherwise draw shorter, including zero values.
     */
    private var barWidth = toDp(14)
    private var minBarHeight = toDp(4)
    /**
     * These twelve entries are reused across setData calls, so animatedValue keeps the last drawn
     * height and can seed the start of the next animation.
     */
    private val dataSet by lazy {
        arrayOf(
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
        )
    }

    /**
     * Tap targets with the same indices as dataSet; region and data stay null until onDraw sees
     * that bar's animation finish.
     */
    private val regions by lazy {
        arrayOf(
            DataRegionModel<PedometerChartDataSetModel>(null, null, 0),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 1),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 2),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 3),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 4),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 5),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 6),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 7),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 8),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 9),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 10),
            DataRegionModel<PedometerChartDataSetModel>(null, null, 11),
        )
    }

    /**
     * Stays -1 until the first setData; 0 means all values are zero, which drawChart and onDraw
     * treat as an empty chart.
     */
    private var maxValue = -1
    /**
     * -1 means no bar is highlighted as the maximum, and through selectedIndex no value label is
     * drawn.
     */
    private var maxIndex = -1
    private var selectedIndex = -1
    /**
     * Pixel offset added to the scale lines and labels; it falls from 100 toward 0 as axisAlpha
     * rises past 155, sliding the scale into place.
     */
    private var axisDiff = 100
    /**
     * Both run from 0 to 255; axisAlpha stops following labelAlpha once it reaches 255, so later
     * drawChart calls fade in only the label.
     */
    private var axisAlpha = 0
    private var labelAlpha = 0
    /**
     * Defaults for the context-only constructor; initAttrs overwrites both when attributes are
     * given, with 1200 as its bar default.
     */
    private var alphaDuration = 600L
    private var barDuration = 1300L


    /**
     * Draws the "h" and "0" markers and is used to measure "h" for the axis area sizes, so
     * changing its text size moves the whole layout.
     */
    private val textPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#9b9b9b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            textSize = toDp(12F).toFloat()
        }
    }

    /**
     * Kept apart from textPaint because drawXAxis changes its typeface and color per label to mark
     * the selected slot.
     */
    private val axisXtextPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#9b9b9b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            textSize = toDp(12F).toFloat()
        }
    }

    /**
     * Also measures the space reserved above the tallest bar in getBarBounds, drawBarChart and
     * drawSelectedValueLabel, so the value label has room.
     */
    private val maxValueTextPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#c734ff")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold_italic)
            textSize = toDp(15F).toFloat()
            isAntiAlias = true
        }
    }

    /**
     * Its color is set on every drawBarChart call before drawing.
     */
    private val barPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * The alpha of this paint and of dashPaint is overwritten from axisAlpha on every drawYAxis
     * call.
     */
    private val dashTextPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#9b9b9b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            textSize = toDp(12F).toFloat()
            isAntiAlias = true
        }
    }

    private val dashPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#dee2e6")
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(14F, 14F), 0F)
            strokeWidth = toDp(1F).toFloat()
            isAntiAlias = true
        }
    }

    /**
     * Holds every started animator, both bar and fade ones, so drawChart and detachment can cancel
     * them all.
     */
    private val valueAnimator by lazy {
        arrayListOf<ValueAnimator>()
    }

    /**
     * Set when the view detaches mid-animation, so that reattaching replays drawChart.
     */
    private var animationInterrupted = false

    constructor(context: Context) : super(context) {
        // Being clickable makes View.onTouchEvent return true for ACTION_DOWN, which lets the
        // later ACTION_UP reach this view.
        isClickable = true
        // The replay restarts each bar from its preValue, not from where it stopped, because
        // drawChart builds fresh animators.
        this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (animationInterrupted) {
                    animationInterrupted = false
                    drawChart()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                // Checked before cancelling, because cancelled animators no longer report running.
                animationInterrupted = valueAnimator.any { it.isRunning }
                valueAnimator.forEach {
                    it.cancel()
                }
                valueAnimator.clear()
            }
        })
    }

    /**
     * Same attach handling as the context-only constructor, then reads the durations from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        isClickable = true
        this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (animationInterrupted) {
                    animationInterrupted = false
                    drawChart()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                animationInterrupted = valueAnimator.any { it.isRunning }
                valueAnimator.forEach {
                    it.cancel()
                }
                valueAnimator.clear()
            }
        })
        initAttrs(context, attributeSet, 0)
    }

    /**
     * Same as the two-argument constructor, but defStyle is passed through as the default style
     * attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        isClickable = true
        this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (animationInterrupted) {
                    animationInterrupted = false
                    drawChart()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                animationInterrupted = valueAnimator.any { it.isRunning }
                valueAnimator.forEach {
                    it.cancel()
                }
                valueAnimator.clear()
            }
        })
        initAttrs(context, attributeSet, defStyle)
    }

    /**
     * Reads barDuration and alphaDuration in milliseconds; the array is recycled in finally even
     * if a read throws.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.PedometerStepByTimeChartView,
            defStyle,
            0
        )
        try {
            barDuration = typedArray.getInt(R.styleable.PedometerStepByTimeChartView_barDuration, 1200).toLong()
            alphaDuration = typedArray.getInt(R.styleable.PedometerStepByTimeChartView_alphaDuration, 600).toLong()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * On ACTION_UP, checks regions in index order and acts on the first whose column contains the
     * touch point.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            for (model in regions) {
                if (model.region != null && model.region!!.contains(event.x.toInt(), event.y.toInt())) {
                    // The listener fires on every tap, even on the already selected bar; a redraw
                    // happens only when the selection changes.
                    if (model.data != null) clickListener?.invoke(model.data!!)
                    if (selectedIndex != model.index) {
                        selectedIndex = model.index
                        invalidate()
                    }
                    break
                }
            }
            // Returns false for the release, so the superclass's ACTION_UP click handling does not
            // run; other actions still go to super.
            return false
        } else {
            return super.onTouchEvent(event)
        }
    }

    /**
     * Has to be followed by drawChart, because this only updates values and selection without
     * invalidating. Only the first twelve entries are used, and a shorter array leaves the
     * remaining slots with their previous currentValue.
     */
    fun setData(dataArray: Array<PedometerChartDataSetModel>) {
        // This local shadows the model's preValue; it is the new array's highest value.
        val preValue = dataArray.maxByOrNull { it.currentValue }?.currentValue ?: 0
        // Clearing makes every tap miss until onDraw rebuilds the regions for settled bars.
        regions.forEach {
            it.region = null
            it.data = null
        }
        dataArray.forEachIndexed { index, pchart ->
            dataSet.getOrNull(index)?.apply {
                // maxValue still holds the previous maximum here, so the drawn height fraction
                // carries over to the new scale. With old max 1000, animatedValue 500 and new max
                // 2000, preValue becomes 1000, still half height, so the bar animates from where
                // it is drawn.
                if (maxValue != 0) {
                    this.preValue = ((preValue * (this.animatedValue / maxValue))).toInt()
                } else {
                    this.preValue = this.animatedValue.toInt()
                }
                this.currentValue = pchart.currentValue
            }
        }
        maxValue = dataSet.maxByOrNull { it.currentValue }?.currentValue ?: 0
        // maxByOrNull returns the first highest element, so ties highlight the lowest index; the
        // selection then resets to that bar.
        maxIndex = if (maxValue == 0) -1 else dataSet.indexOf(dataSet.maxByOrNull { it.currentValue })
        selectedIndex = maxIndex
    }

    /**
     * Earlier animators are cancelled first, so two animations never write the same animatedValue.
     */
    fun drawChart() {
        valueAnimator.forEach { it.cancel() }
        valueAnimator.clear()
        // Hides the selected value label until the tallest bar nears its target.
        labelAlpha = 0
        if (maxValue != 0) {
            dataSet.forEach { model ->
                val animator = ValueAnimator.ofFloat(model.preValue.toFloat(), model.currentValue.toFloat())
                // Allows one fade per bar animation, since the update listener keeps firing after
                // the 80 percent mark.
                var hasInsert = false
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    model.animatedValue = value

                    invalidate()

                    // Only bars equal to maxValue trigger the fade; if several tie, each starts
                    // its own fade animator.
                    if (model.currentValue == maxValue && maxValue != 0) {
                        // For example, a target of 5000 reaching 4100 gives 0.82, which starts the
                        // fade.
                        val per = value / model.currentValue
                        if (!hasInsert && per > 0.8) {
                            hasInsert = true
                            val animator = ValueAnimator.ofInt(0, 255)
                            animator.addUpdateListener {
                                labelAlpha = it.animatedValue as Int
                                if (axisAlpha != 255) {
                                    axisAlpha = labelAlpha
                                    // Between alpha 155 and 255 the offset shrinks from 100 to 0,
                                    // so alpha 200 gives 55 pixels; below 155 the offset keeps its
                                    // value.
                                    if (axisAlpha > 155) {
                                        axisDiff = 255 - axisAlpha
                                    }
                                }
                                invalidate()
                            }
                            animator.duration = alphaDuration
                            animator.start()
                            valueAnimator += animator
                        }
                    }
                }
                animator.duration = barDuration
                animator.start()
                valueAnimator += animator
            }
        } else {
            // All-zero data: the scale is hidden and reset, and every bar drops straight to its
            // minBarHeight stub without animation.
            axisAlpha = 0
            axisDiff = 100
            dataSet.forEach {
                it.animatedValue = 0F
            }
            invalidate()
        }
    }


    /**
     * Axis labels and baseline are drawn first, then the bars, then the scale lines and the
     * selected value, so those sit on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawXAxis(canvas)
        drawChartBackground(canvas)

        dataSet.forEachIndexed { index, pchart ->
            drawBarChart(canvas, index, pchart.animatedValue, maxValue, index == maxIndex, index == selectedIndex)
            // animatedValue is truncated, so a bar counts as settled once it reaches its integer
            // target; only then does its column become tappable.
            if (pchart.animatedValue.toInt() == pchart.currentValue) {
                regions.find { it.index == index }?.also {
                    val barRect = getBarBounds(canvas, index)
                    // The top is the top of the bar area, not of the bar, and the bottom is the
                    // canvas bottom, so the whole column including its x label is tappable.
                    it.region = Region(
                        barRect.left,
                        barRect.top,
                        barRect.right,
                        canvas.height
                    )
                    it.data = pchart
                }
            }
        }
        // Skipped when all values are zero, which leaves only the bar stubs and x labels.
        if (maxValue != 0) drawYAxis(canvas, maxValue, axisAlpha)

        if (selectedIndex != -1) {
            drawSelectedValueLabel(canvas, selectedIndex, dataSet.getOrNull(selectedIndex)?.currentValue ?: 0, labelAlpha)
        }
    }

    /**
     * Centers each label on its bar. The cursor starts at the y-axis width, first advances by half
     * a bar plus one margin, then by a full bar plus one margin. This lands on bar i's center:
     * axis width + margin*(i+1) + barWidth*i + barWidth/2.
     */
    private fun drawXAxis(canvas: Canvas) {
        val axisYAreaRect = getAxisYAreaBounds(canvas)
        val axisXAreaRect = getAxisXAreaBounds(canvas)
        val sampleText = "h"
        canvas.drawText(sampleText, toDp(7F).toFloat(), axisXAreaRect.bottom.toFloat(), textPaint)
        val barMargin = getBarMargin(canvas)

        var lastBarMaxX = axisYAreaRect.width().toFloat()
        axisX.forEachIndexed { index, integer ->
            if (index == selectedIndex) {
                axisXtextPaint.typeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
                axisXtextPaint.color = Color.parseColor("#c734ff")
            } else {
                axisXtextPaint.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                axisXtextPaint.color = Color.parseColor("#9b9b9b")
            }
            val textRect = getTextBounds(axisXtextPaint, integer.toString())
            // This local shadows the field, halving the first step only.
            val barWidth = if (index == 0) barWidth / 2 else barWidth
            lastBarMaxX += barWidth + barMargin
            canvas.drawText(
                integer.toString(),
                lastBarMaxX - (textRect.width() / 2),
                axisXAreaRect.bottom.toFloat(),
                axisXtextPaint
            )
        }
    }

    /**
     * Draws the maximum and half of it, using integer division so that 1001 gives 500, with dashed
     * lines at the top and middle of the scale, shifted down by axisDiff while fading in.
     */
    private fun drawYAxis(canvas: Canvas, maxValue: Int, alpha: Int) {
        //draw y-coordination
        val middleValue = maxValue / 2

        val maxValueText = maxValue.toString()
        val middleValueText = middleValue.toString()

        val maxValueTextRect = getTextBounds(textPaint, maxValueText)
        val middleValueTextRect = getTextBounds(textPaint, middleValueText)

        // The scale spans from just above the baseline up to the max label's height plus 6dp below
        // the top.
        val bottom = getAxisYAreaBounds(canvas).bottom.toFloat() - toDp(1)
        //눈금의 총 높이
        val scaleHeight = bottom - maxValueTextRect.height() - toDp(6)

        dashTextPaint.alpha = alpha
        dashPaint.alpha = alpha

        // Half of this is added to every line and label, lowering them by minBarHeight/2 plus 2dp.
        val textMarginFromY = minBarHeight + toDp(4)

        // Despite its name this is a y coordinate: first the top of the scale, later its midpoint.
        var sampleX = bottom - scaleHeight

        canvas.drawText(
            maxValueText,
            0f,
            sampleX + axisDiff + (maxValueTextRect.height() / 2) + (textMarginFromY / 2),
            dashTextPaint
        )
        // Top and bottom are equal, so the rectangle collapses to a horizontal line stroked with
        // the dash pattern, starting past the max label's width plus 6dp.
        canvas.drawRect(
            Rect(
                maxValueTextRect.width() + toDp(6f),
                (sampleX + axisDiff + (textMarginFromY / 2)).toInt(),
                canvas.width,
                (sampleX + axisDiff + +(textMarginFromY / 2)).toInt()
            ),
            dashPaint
        )
        sampleX = bottom - scaleHeight / 2
        // For a maximum of 1 the middle value is 0, and no middle line is drawn.
        if (middleValue > 0) {
            canvas.drawText(
                middleValueText,
                0f,
                sampleX + axisDiff + (middleValueTextRect.height() / 2) + (textMarginFromY / 2),
                dashTextPaint
            )
            canvas.drawRect(
                Rect(
                    maxValueTextRect.width() + toDp(6f),
                    (sampleX + axisDiff + (textMarginFromY / 2)).toInt(),
                    canvas.width,
                    (sampleX + axisDiff + +(textMarginFromY / 2)).toInt()
                ),
                dashPaint
            )
        }
    }

    /**
     * Draws the "0" marker at the left and a 1dp gray baseline from the y-axis column to the right
     * edge, just above the x-label strip.
     */
    private fun drawChartBackground(canvas: Canvas) {
        val barBottomPaint = Paint().apply {
            color = Color.parseColor("#adb5bd")
            style = Paint.Style.FILL
        }

        val axisXAreaRect = getAxisXAreaBounds(canvas)
        val axisYAreaRect = getAxisYAreaBounds(canvas)

        val barBottomRect = Rect(
            axisYAreaRect.width(),
            axisXAreaRect.top - toDp(1),
            axisXAreaRect.right,
            axisXAreaRect.top
        )
        canvas.drawText("0", toDp(7F).toFloat(), axisXAreaRect.top.toFloat(), textPaint)
        canvas.drawRect(barBottomRect, barBottomPaint)
    }

    /**
     * Returns the full-height slot of a bar whatever its value: the top simplifies to the measured
     * text height plus 4dp, and the bottom sits just above the baseline. Only tap regions use it.
     */
    private fun getBarBounds(canvas: Canvas, index: Int): Rect {
        val axisYAreaRect = getAxisYAreaBounds(canvas)
        val barMargin = getBarMargin(canvas)
        val maxValueText = maxValue.toString()
        val textRect = getTextBounds(maxValueTextPaint, maxValueText)
        val leftRectX = axisYAreaRect.width() + (barMargin * (index + 1)) + (barWidth * index)
        val bottom = axisYAreaRect.bottom.toFloat() - toDp(1)
        val barRect = RectF(
            leftRectX,
            bottom - (bottom - textRect.height() - toDp(4)),
            leftRectX + barWidth,
            bottom
        )
        val barBound = Rect()
        barRect.roundOut(barBound)
        return barBound
    }

    /**
     * Color precedence: light gray by default, darker for the maximum, and the selection's purple
     * wins over both.
     */
    private fun drawBarChart(
        canvas: Canvas,
        index: Int,
        value: Float,
        maxValue: Int,
        isMaxValue: Boolean,
        isSelected: Boolean
    ) {
        val axisYAreaRect = getAxisYAreaBounds(canvas)
        val barMargin = getBarMargin(canvas)
        val maxValueText = maxValue.toString()
        val textRect = getTextBounds(maxValueTextPaint, maxValueText)

        barPaint.color = Color.parseColor("#e7eaec")

        if (isMaxValue) {
            barPaint.color = Color.parseColor("#c4c9ce")
        }

        if (isSelected) {
            barPaint.color = Color.parseColor("#c734ff")
        }

        val leftRectX = axisYAreaRect.width() + (barMargin * (index + 1)) + (barWidth * index)
        val bottom = axisYAreaRect.bottom.toFloat() - toDp(1)
        // The available height is scaled by value/maxValue, so a 200 px area with value 300 and
        // max 1200 gives 50 px; with maxValue 0 the raw value is used as the fraction.
        var barHeightMax =
            if (maxValue == 0) {
                (bottom - textRect.height() - toDp(4)) * (value / 1)
            } else {
                (bottom - textRect.height() - toDp(4)) * (value / maxValue)
            }

        // The clamp keeps zero or tiny values visible as a stub.
        if (barHeightMax < minBarHeight) {
            barHeightMax = minBarHeight.toFloat()
        }

        val barRect = RectF(leftRectX, bottom - barHeightMax, leftRectX + barWidth, bottom)

        val path = Path()
        path.reset()
        // Radius pairs apply to top-left, top-right, bottom-right and bottom-left in order, so
        // only the top corners are rounded.
        path.addRoundRect(barRect, getRadiusArray(), Path.Direction.CW)
        path.close()
        canvas.drawPath(path, barPaint)
    }

    /**
     * Places the label using the selected bar's target value rather than its animated one, so the
     * text sits at the bar's final top while it fades in.
     */
    private fun drawSelectedValueLabel(
        canvas: Canvas,
        selectedIndex: Int,
        selectedValue: Int,
        alpha: Int
    ) {
        val axisYAreaRect = getAxisYAreaBounds(canvas)
        val axisXAreaRect = getAxisXAreaBounds(canvas)
        val barMargin = getBarMargin(canvas)

        val maxValueFloat: Float
        val minHeight: Float

        val maxValueText = selectedValue.toString()
        val maxValueTextRect = getTextBounds(maxValueTextPaint, maxValueText)

        // Centers the text over the selected bar by subtracting half the text width from the bar's
        // center.
        val leftRectX = axisYAreaRect.width() + (barMargin * (selectedIndex + 1)) + (barWidth * selectedIndex) + (barWidth / 2) - (maxValueTextRect.width() / 2)

        //if text rect goes out chartview
        val marginStartX = if (maxValueTextRect.width() + leftRectX > axisXAreaRect.right) {
            (axisXAreaRect.right - maxValueTextRect.width()).toFloat()
        } else {
            leftRectX
        }

        // Clamps the left edge to the chart area; the check above already pulls the text back so
        // its right end meets the chart's right edge.
        val leftLabelRectX = if (marginStartX < axisXAreaRect.left) axisXAreaRect.left.toFloat() else marginStartX

        maxValueTextPaint.alpha = alpha

        val bottom = axisYAreaRect.bottom.toFloat() - toDp(1)
        if (maxValue == 0) {
            maxValueFloat = (bottom - maxValueTextRect.height() - toDp(4)) * (selectedValue.toFloat() / 1)
        } else {
            maxValueFloat = (bottom - maxValueTextRect.height() - toDp(4)) * (selectedValue.toFloat() / maxValue.toFloat())
        }

        // Uses the same minimum as the bars, so the label of a zero bar sits above its stub.
        minHeight = if (maxValueFloat < minBarHeight) minBarHeight.toFloat() else maxValueFloat

        canvas.drawText(maxValueText, leftLabelRectX, bottom - minHeight - toDp(4), maxValueTextPaint)
    }

    /**
     * Splits the free width into thirteen equal gaps around twelve bars; width 1080, axis column
     * 60 and bar 42 give (1080-60-504)/13, about 39.7 px per gap.
     */
    private fun getBarMargin(canvas: Canvas): Float {
        val axisYAreaRect = getAxisYAreaBounds(canvas)
        return ((canvas.width - axisYAreaRect.width()) - (barWidth * axisX.size)).toFloat() / (axisX.size + 1)
    }

    /**
     * The left column for the scale labels: the width of "h" plus 14dp, reaching down to the
     * x-label strip, which is the height of "h" plus 12dp tall.
     */
    private fun getAxisYAreaBounds(canvas: Canvas): Rect {
        val xAxisTextHeight = toDp(12)
        val yAxisTextWidth = toDp(14)

        val canvasHeight = canvas.height
        val xAxisRect = getTextBounds(textPaint, "h")

        return Rect(
            0,
            0,
            xAxisRect.width() + yAxisTextWidth,
            canvasHeight - xAxisRect.height() - xAxisTextHeight,
        )
    }

    /**
     * The x-label strip sits right of the y column at the bottom of the canvas, and its top equals
     * the y column's bottom.
     */
    private fun getAxisXAreaBounds(canvas: Canvas): Rect {
        val xAxisTextHeight = toDp(12)
        val yAxisTextWidth = toDp(14)

        val canvasHeight = canvas.height
        val canvasWidth = canvas.width
        val xAxisRect = getTextBounds(textPaint, "h")

        return Rect(
            xAxisRect.width() + yAxisTextWidth,
            canvasHeight - xAxisRect.height() - xAxisTextHeight,
            canvasWidth,
            canvasHeight,
        )

    }

    private fun getTextBounds(paint: Paint, text: String): Rect {
        val textRect = Rect()
        paint.getTextBounds(text, 0, text.length, textRect)
        return textRect
    }

    private fun getRadiusArray(): FloatArray {
        val radius: Float = toDp(3F).toFloat()
        return floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            0f,
            0f,
            0f,
            0f
        )
    }

    /**
     * Converts dp to pixels and truncates, so 14 at density 2.75 gives 38.
     */
    private fun toDp(value: Float): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }

    private fun toDp(value: Int): Int {
        return (value * context.resources.displayMetrics.density).toInt()
    }
}
