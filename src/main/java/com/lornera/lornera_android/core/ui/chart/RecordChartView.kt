/*
 * Draws a scrollable line chart: a fixed-width column of y-axis labels on the left, and inside a
 * horizontal scroll view a wide canvas that plots each RecordChartDataSetModel as a dot, joins
 * neighbouring dots with lines and puts titles underneath. Callers pass items to setData, set the
 * value range with setMin/setMax or setCalculatedMinMax, then call drawChart, which relayouts both
 * sides and scrolls to the right end. The outer view copies the range and maxScale into both inner
 * views so the left labels and right grid lines share one scale. During onDraw the right view
 * writes each item's x range and touch Region onto the models, and onTouchEvent reads those
 * Regions to change the selection and call clickListener.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.RecordChartDataSetModel
import com.lornera.lornera_android.utils.CommonUtils

class RecordChartView : LinearLayoutCompat {

    /**
     * Y-axis label column, fixed at 30dp wide and as tall as this view; it does not scroll with
     * the data.
     */
    private val leftView by lazy {
        RecordChartLeftSideView(context).apply {
            layoutParams = LayoutParams(
                (context.resources.displayMetrics.density * 30f).toInt(),
                LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Plot area. It sits inside scrollView so it can be wider than the screen; its width comes
     * from its own onMeasure.
     */
    private val rightView by lazy {
        RecordChartRightSideView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * The 20dp end padding with clipToPadding off leaves room past the last item, and the content
     * still draws into that padding. The doOnPreDraw block in initAttrs subtracts the same 20dp.
     */
    private val scrollView by lazy {
        HorizontalScrollView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setPadding(0, 0, CommonUtils.getDp(20).toInt(), 0)
            setFadingEdgeLength(0)
            clipToPadding = false
            isFillViewport = true
            isHorizontalFadingEdgeEnabled = false
            setScrollBarSize(0)
        }
    }

    /**
     * Wrapper that holds rightView as the scroll view's only child.
     */
    private val scrollViewInnerLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Number of intervals on the y axis, so maxScale + 1 labels and grid lines are drawn. It is
     * copied into both child views only in initAttrs, and getMinMaxValue reads it here for
     * snapping.
     */
    var maxScale = 5

    /**
     * The setter forwards the listener to rightView, which is the view that does the hit-testing
     * and invokes it.
     */
    var clickListener: ((model: RecordChartDataSetModel) -> Unit)? = null
        set(value) {
            rightView.clickListener = value
            field = value
        }

    init {
        // The init block runs before any constructor body, so the row orientation is set before
        // initAttrs adds the children.
        orientation = HORIZONTAL
    }

    constructor(context: Context) : super(context) {
        initAttrs(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        initAttrs(context, attrs, defStyle)
    }

    /**
     * Reads the XML attributes, pushes them into the two child views, builds the view tree and
     * schedules the plot width fix-up. The typed array is recycled in finally even if a read
     * throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.RecordChartView, defStyle, 0)
        try {
            maxScale = typeArray.getInt(R.styleable.RecordChartView_maxScale, 5)
            leftView.maxScale = maxScale
            rightView.maxScale = maxScale
            leftView.unitText = typeArray.getString(R.styleable.RecordChartView_leftSideUnitText)
                .orEmpty()
            rightView.allowedDrawZone =
                typeArray.getBoolean(R.styleable.RecordChartView_allowedDrawZone, false)
            rightView.allowAvgLine =
                typeArray.getBoolean(R.styleable.RecordChartView_allowAvgLine, false)
            rightView.allowGroupZone =
                typeArray.getBoolean(R.styleable.RecordChartView_allowGroupZone, false)

            rightView.contentStartPadding =
                typeArray.getDimensionPixelSize(R.styleable.RecordChartView_contentStartPadding, 0)
                    .toFloat()
            rightView.contentEndPadding =
                typeArray.getDimensionPixelSize(R.styleable.RecordChartView_contentEndPadding, 0)
                    .toFloat()
            // Fills the chart with placeholder items (6 by default) so the plot has a width and
            // dots before real data arrives.
            rightView.setInitialLength(
                typeArray.getInt(
                    R.styleable.RecordChartView_initLength,
                    6
                )
            )

            // Tree order: this row holds leftView and scrollView, scrollView holds the
            // FrameLayout, and the FrameLayout holds rightView.
            scrollView.addView(scrollViewInnerLayout)
            scrollViewInnerLayout.addView(rightView)

            addView(leftView)
            addView(scrollView)

            // Once the row has been sized, rightView's minimum width becomes the visible scroll
            // area: row width minus label column width minus the 20dp scroll padding. For example,
            // 360px − 83px − 55px gives 222px, so a short data set still fills the viewport.
            leftView.doOnPreDraw {
                rightView.minWidth =
                    this@RecordChartView.width - it.width - CommonUtils.getDp(20).toInt()
                rightView.requestLayout()
            }

        } finally {
            typeArray.recycle()
        }
    }

    /**
     * Only replaces the data and resets the selection. The caller still needs drawChart (or
     * another layout pass) for the new width and positions to show.
     */
    fun setData(dataArray: Array<RecordChartDataSetModel>) {
        this.rightView.setData(dataArray)
    }

    /**
     * Both sides must get the same bound so each label lines up with the grid line and dot heights
     * it names. This doesn't invalidate either view by itself.
     */
    fun setMax(value: Int) {
        leftView.maxValue = value
        rightView.maxValue = value
    }

    fun setMin(value: Int) {
        leftView.minValue = value
        rightView.minValue = value
    }

    /**
     * Derives a rounded axis range from raw data extremes, then applies it to both sides.
     */
    fun setCalculatedMinMax(minValue: Float, maxValue: Float) {
        val pair = getMinMaxValue(minValue, maxValue)
        setMin(pair.first)
        setMax(pair.second)
    }

    // Widens the range by 2 on each side and snaps both ends to multiples of maxScale.
    private fun getMinMaxValue(min: Float, max: Float): Pair<Int, Int> {
        val scale = maxScale.toFloat()
        var csMin = min - 2
        var csMax = max + 2

        // The low end is clamped at 0, so the axis never starts below zero.
        if (csMin < 0) {
            csMin = 0f
        }

        // Both ends can be zero only when the widened max is 0 and the min was clamped. A fixed
        // 0–100 range then avoids dividing by a zero span in the label and position math.
        if (csMin == 0f && csMax == 0f) {
            return Pair(0, 100)
        }

        // Float remainder. Fractional ends pass through toInt, which truncates, so 8.5 becomes 8.
        if ((csMax - csMin) % scale == 0f) {
            return Pair(csMin.toInt(), csMax.toInt())
        }

        if (csMin % scale != 0f) {
            // Rounds the low end down to the nearest multiple at or below it.
            csMin -= (csMin % scale)
        }

        if (csMax % scale != 0f) {
            // Rounds the high end up to the next multiple above it. A max that is already a
            // multiple is left unchanged by this branch.
            csMax -= (csMax % scale)
            csMax += scale
        }

        return Pair(csMin.toInt(), csMax.toInt())
    }

    /**
     * Requests a new measure of both sides, then shows the newest items by scrolling as far right
     * as possible. scrollTo is clamped by the scroll view, so rightView.width is just a value
     * large enough to reach the end.
     */
    fun drawChart() {
        leftView.requestLayout()
        rightView.requestLayout()

        // If a layout is still pending, the width read now would be stale. In that case the scroll
        // waits for the next layout change of rightView.
        if (rightView.isLaidOut && !rightView.isLayoutRequested) {
            scrollView.scrollTo(rightView.width, 0)
        } else {
            rightView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so it scrolls once per drawChart call and
                    // doesn't pile up across calls.
                    v?.removeOnLayoutChangeListener(this)
                    scrollView.scrollTo(rightView.width, 0)
                }
            })
        }
    }

    fun setAllowdZone(value: Boolean) {
        this.rightView.allowedDrawZone = value
    }

    fun setUnitText(text: String) {
        this.leftView.unitText = text
    }

    /**
     * Draws the y-axis numbers and an optional unit caption. It does no hit-testing and holds no
     * data beyond the range and scale set by the outer view.
     */
    private class RecordChartLeftSideView : View {

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(
            context: Context, attrs: AttributeSet, defStyle: Int
        ) : super(context, attrs, defStyle)

        var minValue = 0
        var maxValue = 100
        var unitText = ""

        var maxScale = 5

        private val unitTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#b4b4b4")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = 13.toPxFloat()
            }
        }

        private val defaultTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#5a5b6b")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = 13.toPxFloat()
            }
        }

        private val areaTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#3c3c3c")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                textSize = 13.toPxFloat()
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            drawNumberText(canvas)

            drawUnitText(canvas)
        }

        /**
         * The caption's baseline sits 4dp above the bottom edge at x 0, in the bottom band where
         * the right side draws titles.
         */
        private fun drawUnitText(canvas: Canvas) {
            if (unitText.isEmpty()) {
                return
            }
            canvas.drawText(
                unitText, 0f, 4.toPx().let { canvas.height.toFloat() - it }, unitTextPaint
            )
        }

        /**
         * Labels go from the bottom up. Index 0 is minValue at the bottom line and the last index
         * is maxValue at the top. With min 60, max 75 and maxScale 5 the step is 3, giving 60, 63,
         * 66, 69, 72, 75. Each label is shifted down by half its text height so it is centred on
         * its grid line.
         */
        private fun drawNumberText(canvas: Canvas) {
            val numberSpacing = 1.toPx()

            val systemTopBounds = getUsableBounds(canvas)
            // Top line sits half a label height below the usable top, so the top label isn't
            // clipped.
            val topBounds =
                systemTopBounds.top + (getTextBounds(defaultTextPaint, "100").height()) / 2F
            val height = systemTopBounds.bottom - topBounds
            val heightSpacing = height / maxScale

            var firstY = (systemTopBounds.bottom - numberSpacing).toFloat()

            val gapValue = (maxValue.toFloat() - minValue) / maxScale

            repeat(maxScale + 1) {
                val text = maxValue - (maxScale - it) * gapValue
                val textHeight =
                    (firstY + numberSpacing + getTextBounds(defaultTextPaint, text.toString()).height() / 2F)
                // Values are truncated to Int for display, so a step of 2.5 shows 62.5 as 62.
                canvas.drawText(text.toInt().toString(), 0f, textHeight, defaultTextPaint)
                firstY -= heightSpacing
            }
        }

        /**
         * Chart band: 21dp from the top, and above a bottom strip one sample label's height plus
         * 14dp tall. These dp insets match the right side's getChartUsableBounds (7dp point radius
         * + 14dp on top, the same bottom sum), so labels and grid lines share y positions.
         */
        private fun getUsableBounds(canvas: Canvas): Rect {
            val rightAnnotationTop = 12
            val rightAnnotationBottom = 2

            val bottomBoundHeight =
                getTextBounds(areaTextPaint, "2022년").height() + rightAnnotationBottom.toPx()
            return Rect(
                0, 21.toPx(), canvas.width, (canvas.height - (bottomBoundHeight + rightAnnotationTop.toPx()))
            )
        }

        private fun getTextBounds(paint: Paint, text: String): Rect {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect
        }

        /**
         * Converts dp to pixels and truncates. At density 2.75, 7dp gives 19px, not 19.25.
         */
        private fun Int.toPx(): Int = (context.resources.displayMetrics.density * this).toInt()

        private fun Int.toPxFloat(): Float = toPx().toFloat()
    }

    /**
     * Plot area: lays items out in equal-width columns, draws the optional zones, grid lines,
     * titles, the optional average line, and the value line with dots and labels. It also keeps
     * the selected index for taps.
     */
    class RecordChartRightSideView : View {

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(
            context: Context, attrs: AttributeSet, defStyle: Int
        ) : super(context, attrs, defStyle)

        var minValue = 0
        var maxValue = 100
        /**
         * Extra space added to the widest title when setData picks the column width.
         */
        var stepSpacing = 10.toPx()
        var allowedDrawZone = false
        var allowAvgLine = false
        var maxScale = 5
        var allowGroupZone = false

        var contentStartPadding = 0.0f
        var contentEndPadding = 0.0f
        /**
         * Lower bound on measured width, set by the outer view from the visible viewport so few
         * items still fill the screen.
         */
        var minWidth = 0

        private val blackTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#3c3c3c")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                textSize = 13.toPxFloat()
            }
        }

        private val graduationPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#cfd4da")
                style = Paint.Style.FILL
            }
        }

        private val areaTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#868e96")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = 13.toPxFloat()
            }
        }

        private val valueTextPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#868e96")
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = 13.toPxFloat()
            }
        }

        private val singleDotPaint by lazy {
            Paint().apply {
                color = Color.parseColor("#da7aff")
                style = Paint.Style.STROKE
                strokeWidth = 2.toPxFloat()
            }
        }

        private val singleDotBackground by lazy {
            Paint().apply {
                color = Color.parseColor("#ffffff")
                style = Paint.Style.FILL
            }
        }

        private val avgLinePaint by lazy {
            Paint().apply {
                color = Color.parseColor("#4fd3cd")
                strokeWidth = 1.toPxFloat()
                style = Paint.Style.FILL
                pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            }
        }

        private val singleLinePaint by lazy {
            Paint().apply {
                color = Color.parseColor("#cd00ff")
                strokeWidth = 3.toPxFloat()
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
            }
        }

        private val overWeightZonePaint by lazy {
            Paint().apply {
                color = Color.parseColor("#fffadf")
                isAntiAlias = true
            }
        }

        private val groupZonePaint by lazy {
            Paint().apply {
                color = Color.parseColor("#f1f3f5")
                isAntiAlias = true
            }
        }

        private val obesityZonePaint by lazy {
            Paint().apply {
                color = Color.parseColor("#ffe2df")
                isAntiAlias = true
            }
        }

        /**
         * Dot radius. It also sets the chart's top inset in getChartUsableBounds and how far value
         * labels sit above their dot.
         */
        private val pointRadius by lazy { 7.toPxFloat() }

        /**
         * Index into dataSet of the highlighted item, or −1 for none. onDraw uses it to pick
         * bold/dark paints, and taps update it.
         */
        private var selectedIndex = -1

        /**
         * Value thresholds for drawZone, in the same units as the data.
         */
        private var obesityZoneMin: Int = 95
        private var overWeightZoneMin: Int = 85

        private val dataSet by lazy { mutableListOf<RecordChartDataSetModel>() }

        /**
         * Width of one item column, recomputed by setData from the widest title.
         */
        private var stepWidth = 49.toPx()

        /**
         * Measured width is the content width, but never less than minWidth.
         */
        private val targetWidth: Int
            get() {
                return this.calWidth.coerceAtLeast(minWidth)
            }

        /**
         * Example: stepWidth 135px, 6 items, 0 padding gives 810px.
         */
        private val calWidth: Int
            get() {
                return (stepWidth * dataSet.size + contentStartPadding + contentEndPadding).toInt()
            }

        var clickListener: ((model: RecordChartDataSetModel) -> Unit)? = null

        init {
            isClickable = true
        }

        private fun getTextBounds(paint: Paint, text: String): Rect {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect
        }

        /**
         * A touch only counts for items that have a Region, and Regions are built during onDraw.
         * Before the first draw, taps find nothing.
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            if (event == null) {
                return super.onTouchEvent(event)
            }

            // Only ACTION_UP is hit-tested against the item columns. Tapping the already selected
            // item changes nothing, and any other hit repaints with the new selection and reports
            // the item to clickListener.
            if (event.action == MotionEvent.ACTION_UP) {
                for (i in dataSet.indices) {
                    val model = dataSet[i]
                    val modelRegion = model.region ?: continue

                    if (modelRegion.contains(event.x.toInt(), event.y.toInt())) {
                        if (selectedIndex == i) {
                            break
                        }

                        selectedIndex = i
                        invalidate()
                        clickListener?.invoke(model)
                        break
                    }
                }
                // ACTION_UP returns false whether or not an item was hit.
                return false
            } else {
                return super.onTouchEvent(event)
            }
        }

        /**
         * Replaces the items, picks the initial selection and sizes the columns. It doesn't
         * request layout or invalidate.
         */
        fun setData(dataArray: Array<RecordChartDataSetModel>) {
            dataSet.clear()
            dataSet.addAll(dataArray)

            // The last item that has a value starts selected. It is -1 when no item has a value.
            selectedIndex = dataSet.indexOfLast { it.currentValue != null }

            var minStepWidth = 49.toPx()
            val maxTextRecordModel = dataSet.maxByOrNull { it.title.length }

            // Column width is the widest title's pixel width plus stepSpacing, but at least 49dp.
            // With no items it stays at 49dp.
            stepWidth = maxTextRecordModel?.let {
                (getTextBounds(valueTextPaint, it.title).width() + stepSpacing)
                    .coerceAtLeast(minStepWidth)
            } ?: minStepWidth
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Extra width when minWidth exceeds the content is spread evenly between columns. For
            // example, targetWidth 1000, stepWidth 100, 6 items and no padding give 400 / 5 = 80px
            // between columns. When the content is already wider, the gap is 0.
            val itemGap = (targetWidth - contentStartPadding - contentEndPadding - (stepWidth * dataSet.size)) / (dataSet.size - 1)

            // Positions are chained: each column starts one stepWidth plus one gap after the
            // previous column's start. They are stored on the models so the draw helpers and
            // hit-testing share them.
            dataSet.forEachIndexed { index, model ->
                val startX = if (index == 0) {
                    contentStartPadding
                } else {
                    val prevPosition = dataSet.getOrNull(index - 1)?.positionStartX ?: 0f
                    stepWidth + prevPosition + itemGap
                }

                model.positionStartX = startX
                model.positionEndX = model.positionStartX + stepWidth
            }

            // Each hit Region is the item's full column from top to bottom, so tapping anywhere in
            // the column selects the item, not just its dot.
            dataSet.forEach {
                val rect = Rect(
                    it.positionStartX.toInt(),
                    0,
                    it.positionEndX.toInt(),
                    canvas.height
                )
                it.region = Region(rect)
            }

            // Draw order matters: the zone fills come first so grid lines, titles and the data
            // lines and dots paint over them.
            if (allowedDrawZone) {
                drawZone(canvas)
            }

            if (allowGroupZone) {
                drawGroupZone(canvas, dataSet.toTypedArray())
            }

            drawBackground(canvas)

            drawText(canvas)

            if (allowAvgLine) {
                drawAvgLine(canvas, dataSet.toTypedArray())
            }

            drawValue(canvas, dataSet.toTypedArray())
        }

        /**
         * Width ignores the parent's width spec, so the horizontal scroll view can scroll across
         * the full content.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // As in LineChartView: an open height (a vertical scroll container) gives 300dp.
            setMeasuredDimension(targetWidth, if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) 300.toPx() else MeasureSpec.getSize(heightMeasureSpec))
        }

        /**
         * Joins the centres of each pair of neighbouring items when both have an avgValue. A
         * missing average on either side leaves a gap rather than bridging to the next item.
         */
        private fun drawAvgLine(canvas: Canvas, dataSet: Array<RecordChartDataSetModel>) {
            dataSet.forEachIndexed { index, model ->
                val prevModel = dataSet.getOrNull(index - 1)

                val avgValue = model.avgValue
                val prevAvgValue = prevModel?.avgValue

                if (avgValue != null && prevModel != null && prevAvgValue != null) {
                    val y = getPositionYByData(
                        canvas, avgValue
                    )
                    val prevY = getPositionYByData(
                        canvas, prevAvgValue
                    )

                    val startX = (prevModel.positionStartX + prevModel.positionEndX) / 2F
                    val endX = (model.positionStartX + model.positionEndX) / 2F
                    canvas.drawLine(startX, prevY, endX, y, avgLinePaint)
                }
            }
        }

        /**
         * Fills the item's column between the y positions of groupMinValue and groupMaxValue. When
         * the two values are equal, nothing is drawn for that item.
         */
        private fun drawGroupZone(canvas: Canvas, dataSet: Array<RecordChartDataSetModel>) {
            dataSet.forEach {
                if (it.groupMinValue == it.groupMaxValue) {
                    return@forEach
                }
                val y = getPositionYByData(canvas, it.groupMinValue)
                val prevY = getPositionYByData(canvas, it.groupMaxValue)

                val rect = Rect(it.positionStartX.toInt(), y.toInt(), it.positionEndX.toInt(), prevY.toInt())
                canvas.drawRect(rect, groupZonePaint)
            }
        }

        /**
         * Two passes: all connecting lines first, then the dots and labels, so every dot covers
         * the line ends beneath it.
         */
        private fun drawValue(canvas: Canvas, dataSet: Array<RecordChartDataSetModel>) {
            dataSet.forEachIndexed { index, model ->
                val prevModel = dataSet.getOrNull(index - 1)

                // A segment needs both ends to have a value, so a null currentValue breaks the
                // line on both sides of that item.
                if (prevModel != null && model.currentValue != null && prevModel.currentValue != null) {
                    val y = getPositionYByData(
                        canvas, model.currentValue!!
                    )
                    val prevY = getPositionYByData(
                        canvas, prevModel.currentValue!!
                    )

                    val startX = (prevModel.positionStartX + prevModel.positionEndX) / 2f
                    val endX = (model.positionStartX + model.positionEndX) / 2f
                    canvas.drawLine(startX, prevY, endX, y, singleLinePaint)
                }
            }

            dataSet.forEachIndexed { index, model ->
                if (model.currentValue != null) {
                    val y = getPositionYByData(
                        canvas, model.currentValue!!
                    )

                    // These paints are shared fields, so their typeface and colours are reset for
                    // every item, not only the selected one. Otherwise the selected style would
                    // carry over to the items after it.
                    if (index == selectedIndex) {
                        valueTextPaint.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                        valueTextPaint.color = Color.parseColor("#3c3c3c")
                        singleDotPaint.color = Color.parseColor("#cd00ff")
                        singleDotBackground.color = Color.parseColor("#cd00ff")
                    } else {
                        valueTextPaint.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                        valueTextPaint.color = Color.parseColor("#868e96")
                        singleDotPaint.color = Color.parseColor("#da7aff")
                        singleDotBackground.color = Color.parseColor("#ffffff")
                    }

                    val x = (model.positionStartX + model.positionEndX) / 2F
                    // The filled disc is drawn first, then the stroked ring on top, giving a ring
                    // with a white or solid centre.
                    canvas.drawCircle(x, y, pointRadius, singleDotBackground)
                    canvas.drawCircle(x, y, pointRadius, singleDotPaint)

                    // One decimal place, centred horizontally over the dot, with the baseline 6dp
                    // above the dot's top edge.
                    val valueTextString = String.format("%.1f", model.currentValue)
                    val valueTextX = x - (getTextBounds(valueTextPaint, valueTextString).width() / 2f)
                    val valueTextY = y - pointRadius - 6.toPx()
                    canvas.drawText(valueTextString, valueTextX, valueTextY, valueTextPaint)
                }
            }
        }

        /**
         * Both fills start 4dp below the chart top and run down to the y of their threshold. A
         * higher value gives a smaller y, so the obesity rectangle, drawn second, covers the upper
         * part of the overweight one. The overweight colour then shows only between the two
         * threshold lines.
         */
        private fun drawZone(canvas: Canvas) {
            val overWeightY = getPositionYByData(canvas, overWeightZoneMin.toFloat())
            val obesityY = getPositionYByData(canvas, obesityZoneMin.toFloat())

            val bounds = this.getChartUsableBounds(canvas)

            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat() + 4.toPx(),
                bounds.right.toFloat(),
                overWeightY,
                overWeightZonePaint
            )

            canvas.drawRect(
                bounds.left.toFloat(),
                bounds.top.toFloat() + 4.toPx(),
                bounds.right.toFloat(),
                obesityY,
                obesityZonePaint
            )
        }

        /**
         * Draws maxScale + 1 horizontal grid lines, 1dp thick, spaced like the left-side labels.
         * The first line is at the bottom of the chart band, and each next one is one gap higher.
         */
        private fun drawBackground(canvas: Canvas) {
            val numberSpacing = 1.toPx()

            val usableBounds = this.getChartUsableBounds(canvas)
            // Half a text height below the top, matching getPositionYByData, so the top line is at
            // maxValue's y.
            val topBounds =
                usableBounds.top + getTextBounds(blackTextPaint, "72").height() / 2F

            val height = usableBounds.bottom - topBounds
            val gap = height / maxScale

            var firstY = (usableBounds.bottom - numberSpacing).toFloat()

            repeat(maxScale + 1) {
                val rect =
                    Rect(0, (firstY + numberSpacing).toInt(), usableBounds.width() + 1.toPx(), firstY.toInt())
                canvas.drawRect(rect, graduationPaint)
                firstY -= gap
            }
        }

        /**
         * Chart band: the top leaves room for a dot and its value label (pointRadius + 14dp). The
         * bottom leaves a strip for the item titles.
         */
        private fun getChartUsableBounds(canvas: Canvas): Rect {
            val top = (pointRadius + 14.toPx()).toInt()

            val bottomBoundHeight =
                getTextBounds(areaTextPaint, "2022년").height() + 2.toPx()
            val rightAnnotationTop = 12
            return Rect(
                0, top, targetWidth, (canvas.height - (bottomBoundHeight + rightAnnotationTop.toPx()))
            )
        }

        /**
         * Strip for item titles: from the bottom of the chart band to the view's bottom edge.
         */
        private fun getTextUsableBounds(canvas: Canvas): Rect {
            val bottomBoundHeight =
                getTextBounds(areaTextPaint, "2022년").height() + 2.toPx()
            val rightAnnotationTop = 12
            return Rect(
                0, canvas.height - (bottomBoundHeight + rightAnnotationTop.toPx()), targetWidth, canvas.height
            )
        }

        /**
         * Each title is centred under its column, starting 12dp below the top of the title strip.
         * The selected item's title uses the darker colour.
         */
        private fun drawText(canvas: Canvas) {
            val bounds = this.getTextUsableBounds(canvas)
            val textYStartPosition = bounds.top + 12.toPx()

            dataSet.forEachIndexed { index, model ->
                if (index == selectedIndex) {
                    areaTextPaint.color = Color.parseColor("#3c3c3c")
                } else {
                    areaTextPaint.color = Color.parseColor("#868e96")
                }

                val title = model.title
                val x = (model.positionStartX + model.positionEndX) / 2F
                val textStringBounds = getTextBounds(areaTextPaint, title)
                canvas.drawText(
                    title, x - textStringBounds.width() / 2f, (textStringBounds.height() + textYStartPosition).toFloat(), areaTextPaint
                )
            }
        }

        /**
         * Maps a data value to a y pixel linearly between the chart bottom (minValue) and the top
         * line (maxValue). For example, with min 60, max 75 and value 67.5, the ratio is 0.5, so y
         * sits halfway up. Values outside the range land outside the band, and equal min and max
         * divide by zero.
         */
        private fun getPositionYByData(canvas: Canvas, value: Float): Float {
            val bounds = this.getChartUsableBounds(canvas)
            val topBounds =
                bounds.top + getTextBounds(blackTextPaint, "72").height() / 2F
            val height = bounds.bottom - topBounds

            val heightData = (value - minValue) / (maxValue.toFloat() - minValue)
            val drawHeight = height * heightData
            return bounds.bottom - drawHeight
        }

        /**
         * Builds length placeholder items with an empty date and value 0. They go through setData,
         * so the last one starts selected.
         */
        fun setInitialLength(length: Int) {
            val data = ArrayList<RecordChartDataSetModel>()

            repeat(length) {
                data.add(
                    RecordChartDataSetModel(
                        date = "", currentValue = 0f
                    )
                )
            }

            this.setData(data.toTypedArray())
        }

        /**
         * Same dp-to-pixel truncation as the left side view, so both sides round insets the same
         * way.
         */
        private fun Int.toPx(): Int = (context.resources.displayMetrics.density * this).toInt()

        private fun Int.toPxFloat(): Float = toPx().toFloat()
    }
}
