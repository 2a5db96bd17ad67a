/*
 * Draws a bar chart of step counts with one bar per slot, day labels underneath, and a dashed
 * average line with a rounded value badge; it animates the bars and reports taps on them. setData
 * copies values into seven fixed slots and computes the max, max index, average and selected
 * index, but draws nothing; drawChart then starts ValueAnimators that write each slot's
 * animatedValue and invalidate. onDraw reads that animated state to paint and, once a bar settles,
 * records its tap region, which onTouchEvent matches on ACTION_UP. The attach listener cancels
 * running animators on detach and replays drawChart on reattach.
 */
package com.lornera.lornera_android.core.ui.chart

import android.animation.ValueAnimator
import android.content.Context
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
 * All chart state lives in mutable fields shared by the setters, the animator callbacks and
 * onDraw, so every change reaches the screen only through invalidate.
 */
class PedometerStepByDayOfWeekChartView : View {

    // region 객체 생성자
    constructor(context: Context) : super(context)

    /**
     * Only the XML constructors read attributes; the one-argument constructor keeps the field
     * defaults of 1300 and 600 ms.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initAttrs(context, attributeSet, defStyleAttr)
    }
    // endregion

    // region 변수 선언

    var clickListener: ((data: PedometerChartDataSetModel) -> Unit)? = null

    // 막대 그래프 너비
    private var barWidth = 20.toDp()

    // 막대 그래프 최소 높이
    private var minBarHeight = 4.toDp()

    // 하단 x축
    private val axisX: MutableList<String> by lazy {
        mutableListOf()
    }

    // 차트 데이터
    private val dataSet: Array<PedometerChartDataSetModel> by lazy {
        // Always seven slots; setData fills only as many as it is given and ignores any extra
        // entries, so a shorter array leaves the remaining slots with their earlier values.
        arrayOf(
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0)
        )
    }

    // 클릭시 이벤트 처리를 위한 영역
    private val regions: Array<DataRegionModel<PedometerChartDataSetModel>> by lazy {
        // Each region's index is fixed and matched to a slot in onDraw; region and data stay null
        // until that bar's animation reaches its target.
        arrayOf(
            DataRegionModel(null, null, 0),
            DataRegionModel(null, null, 1),
            DataRegionModel(null, null, 2),
            DataRegionModel(null, null, 3),
            DataRegionModel(null, null, 4),
            DataRegionModel(null, null, 5),
            DataRegionModel(null, null, 6)
        )
    }

    // 최대 값
    private var maxValue = -1

    // 최대 값 인덱스
    private var maxIndex = -1

    // 선택 인덱스
    private var selectedIndex = -1

    // 평균 값
    private var avgValue = -1

    // 축 위치 지정용
    private var axisDiff = 100

    // 축 알파값 지정용
    private var axisAlpha = 0

    // 알파값 표현 시간
    private var alphaDuration: Long = 600

    // 막대 그래프 표현 시간
    private var barDuration: Long = 1300

    private val textPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#9b9b9b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            textSize = 14f.toDp().toFloat()
        }
    }

    private val barPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val dashTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#7b7b7b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold_italic)
            textSize = 13f.toDp().toFloat()
            isAntiAlias = true
        }
    }

    private val dashTextBackgroundPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#e7eaec")
            style = Paint.Style.FILL
        }
    }

    private val dashPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#dee2e6")
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(14F, 14F), 0F)
            strokeWidth = 1f.toDp().toFloat()
            isAntiAlias = true
        }
    }

    /**
     * Holds both the bar animators and the fade animators started during them, so a single cancel
     * pass stops all of them.
     */
    private val valueAnimator: MutableList<ValueAnimator> by lazy {
        mutableListOf()
    }

    // Set when animators were cancelled on detach, so the chart is drawn again on attach.
    private var restartOnAttach = false
    // endregion

    // region 초기화

    init {
        isClickable = true
        // On reattach drawChart restarts from each slot's preValue, not from the height reached
        // before detach.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (restartOnAttach) {
                    restartOnAttach = false
                    drawChart()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                if (valueAnimator.any { it.isStarted }) {
                    restartOnAttach = true
                }
                valueAnimator.forEach {
                    it.cancel()
                }
                valueAnimator.clear()
            }
        })
    }

    /**
     * Attributes are read by raw position: index 1 is the bar duration and index 0 the fade
     * duration, so this depends on the styleable's attribute order. A missing bar attribute gives
     * 1200 ms, not the field's 1300.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val array =
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.PedometerStepByDayOfWeekChartView,
                defStyle,
                0
            )
        try {
            barDuration =
                array.getInt(1, 1200)
                    .toLong()
            alphaDuration =
                array.getInt(0, 600)
                    .toLong()
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            array.recycle()
        }
    }
    // endregion

    // region 이벤트

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        // isClickable makes the superclass consume ACTION_DOWN, which is what lets this view
        // receive the ACTION_UP handled here.
        if (event.action == MotionEvent.ACTION_UP) {
            // Regions run from the bar's full-height top to the view bottom, so a tap on the label
            // also hits; the first matching region wins.
            regions.forEach { regionData ->
                val region = regionData.region ?: return@forEach
                if (region.contains(event.x.toInt(), event.y.toInt())) {
                    // The listener fires on every tap, even on the bar already selected; redrawing
                    // happens only when the selection changes.
                    regionData.data?.let { clickListener?.invoke(it) }
                    if (selectedIndex != regionData.index) {
                        selectedIndex = regionData.index
                        invalidate()
                    }
                    return false
                }
            }
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * @param array x 축(요일) 데이터
     */
    fun setAxisData(array: Array<String>) {
        axisX.clear()
        axisX.addAll(array)
        // The label count changes the bar margin, so bars move as well as labels.
        invalidate()
    }

    /**
     * @param dataArray y 축(걸음 수) 데이터
     */
    fun setData(dataArray: Array<PedometerChartDataSetModel>) {

        // Taken from the incoming array; an empty array gives 0.
        val max = dataArray.maxByOrNull { it.currentValue }?.currentValue ?: 0

        // Clearing the regions ignores taps until the new bars finish animating and onDraw records
        // them again.
        regions.forEach {
            it.data = null
            it.region = null
        }

        dataArray.forEachIndexed { index, model ->
            dataSet.getOrNull(index)?.let { data ->
                if (maxValue != 0) {
                    // Rescales the current height to the new scale so the animation starts from
                    // where the bar visually stands. Example: old max 1000, animatedValue 500
                    // (half height), new max 2000, so preValue 1000, still half height.
                    val preHeight = (max * (data.animatedValue / maxValue))
                    data.preValue = preHeight.toInt()
                } else {
                    // With an old max of 0 the value is carried over unscaled.
                    data.preValue = data.animatedValue.toInt()
                }
                data.currentValue = model.currentValue
                data.date = model.date
            }
        }

        // Recomputed over all seven slots, including any left over from earlier calls.
        maxValue = dataSet.maxByOrNull { it.currentValue }?.currentValue ?: 0
        // All zeros give -1, so no bar gets the max colour; otherwise it is the first slot holding
        // the maximum.
        maxIndex = if (maxValue == 0) -1
        else {
            val regionMaxValue = dataSet.maxByOrNull { it.currentValue }
            dataSet.indexOf(regionMaxValue)
        }

        // Integer division by seven truncates: a week totalling 6 steps gives an average of 0.
        avgValue = dataSet.sumOf { it.currentValue } / dataSet.size
        // Selection resets to the last slot; nothing is animated or redrawn until drawChart is
        // called.
        selectedIndex = dataSet.lastIndex
    }

    /**
     * 차트를 그린다.
     *
     * 만일 setData 를 추가적으로 호출 했다면, 가장 마지막의 set 한 데이터를 사용
     */
    fun drawChart() {
        // Cancels earlier bar and fade animators so they stop writing animatedValue and axisAlpha.
        valueAnimator.forEach {
            it.cancel()
        }
        valueAnimator.clear()
        if (maxValue != 0) {
            dataSet.forEach { data ->
                ValueAnimator.ofFloat(data.preValue.toFloat(), data.currentValue.toFloat()).also {
                    // Per-bar flag so each bar starts at most one fade.
                    var startAxisText = false
                    it.addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        data.animatedValue = value
                        invalidate()
                        // Only bars equal to the max start the fade; if several bars tie, each
                        // starts its own, and the axisAlpha guard below stops updates once one
                        // reaches 255.
                        if (data.currentValue == maxValue && maxValue != 0) {
                            // Fraction of the target reached. Example: target 8000, value 6400
                            // gives 0.8, which is not above 0.8, so the fade waits for a later
                            // frame. A preValue above 80% of the target starts it on the first
                            // frame.
                            val t = value / data.currentValue
                            if (!startAxisText && t > 0.8f) {
                                startAxisText = true
                                valueAnimator.add(ValueAnimator.ofInt(0, 255).also { alphaValue ->
                                    alphaValue.addUpdateListener { animator ->
                                        val alphaValueInt = animator.animatedValue as Int
                                        // Once alpha reaches 255 it is never lowered here, so
                                        // later drawChart calls do not replay the fade; only the
                                        // all-zero branch resets it.
                                        if (axisAlpha != 255) {
                                            axisAlpha = alphaValueInt
                                            // The offset only moves in the last 100 alpha steps:
                                            // alpha 200 gives axisDiff 55, and alpha 255 gives 0.
                                            if (alphaValueInt > 255 - 100) {
                                                axisDiff = 255 - alphaValueInt
                                            }
                                        }
                                        invalidate()
                                    }
                                    alphaValue.duration = alphaDuration
                                    alphaValue.start()
                                })

                            }
                        }
                    }

                    it.duration = barDuration
                    it.start()
                }.also { animator ->
                    valueAnimator.add(animator)
                }
            }
        } else {
            // All-zero data hides the average line at once and collapses the bars, which still
            // draw at minBarHeight.
            axisAlpha = 0
            axisDiff = 100
            dataSet.forEach { data -> data.animatedValue = 0f }
            invalidate()
        }
    }
    // endregion

    // region 그리기

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Labels first, then bars, then the average line on top.
        drawXAxis(canvas)

        dataSet.forEachIndexed { index, data ->
            drawBarChart(
                canvas,
                index,
                data.animatedValue,
                maxValue,
                index == maxIndex,
                index == selectedIndex
            )
            // The region is recorded only when the truncated animated value equals the target,
            // i.e. once that bar has finished animating.
            if (data.animatedValue.toInt() == data.currentValue) {
                regions.find { it.index == index }?.let { regionData ->
                    val barBounds = getBarBounds(canvas, index)
                    // The region covers the bar's full possible height down to the view bottom,
                    // not just the drawn bar.
                    regionData.region = Region(
                        barBounds.left,
                        barBounds.top,
                        barBounds.right,
                        canvas.height
                    )
                    regionData.data = data
                }
            }
        }

        // Skipped while the average is 0, including averages truncated to 0.
        if (maxValue != 0 && avgValue != 0) {
            drawYAxis(canvas, avgValue, maxValue, axisAlpha)
        }
    }

    private fun drawXAxis(canvas: Canvas) {
        val viewBounds = getAxisXAreaBounds(canvas)

        var barStartX = viewBounds.left.toFloat()
        val barMargin = getBarMargin(canvas)

        axisX.forEachIndexed { index, s ->
            val textBounds = getTextBounds(textPaint, s)

            barStartX += barMargin + (if (index == 0) barWidth / 2 else barWidth)

            // textPaint is shared, so colour and font have to be set for every label, not only for
            // the selected one.
            if (index == selectedIndex) {
                textPaint.color = Color.parseColor("#c734ff")
                textPaint.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            } else {
                textPaint.color = Color.parseColor("#9b9b9b")
                textPaint.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            }

            // Labels sit on the bottom edge of the axis area as their baseline.
            canvas.drawText(
                s,
                barStartX - (textBounds.width() / 2).toFloat(),
                viewBounds.bottom.toFloat(),
                textPaint
            )
        }
    }

    private fun drawYAxis(canvas: Canvas, stepValue: Int, maxValue: Int, alpha: Int) {
        val viewWidth = canvas.width
        val textBounds = getTextBounds(dashTextPaint, "$stepValue")
        val viewBounds = getAxisXAreaBounds(canvas)

        val startY = viewBounds.top
        // Height above the bars is scaled by average/max. Example: top 500, label height 20, 3dp =
        // 9, average 1000, max 2000 gives 471 × 0.5 = 235.5.
        val barHeight = (startY - (textBounds.height() + 3.toDp())) * (stepValue.toFloat() / maxValue)

        // The same fade alpha is applied to all three paints on every draw.
        dashTextPaint.alpha = alpha
        dashPaint.alpha = alpha
        dashTextBackgroundPaint.alpha = alpha

        // The badge text is right-aligned 6dp from the view edge.
        val stepValueDestX = (viewWidth - textBounds.width() - 6.toDp()).toFloat()
        val stepValueDestY = startY - barHeight

        // A degenerate rect with equal top and bottom, stroked with the dash paint, runs as a
        // dashed line from the area's left edge to the badge at half the text height.
        val line = Rect(
            viewBounds.left,
            (stepValueDestY - textBounds.height() / 2).toInt() + axisDiff,
            stepValueDestX.toInt(),
            (stepValueDestY - textBounds.height() / 2).toInt() + axisDiff
        )
        // The badge is padded 6dp on the left and 3dp vertically, and extends to the view's right
        // edge.
        val textBg = RectF(
            stepValueDestX - 6.toDp(),
            stepValueDestY - 3.toDp() - textBounds.height() + axisDiff,
            viewWidth.toFloat(),
            stepValueDestY + 3.toDp() + axisDiff
        )

        canvas.drawRect(line, dashPaint)

        val s = Path()
        s.reset()
        s.addRoundRect(textBg, getAllRadiusArray(), Path.Direction.CW)
        s.close()
        canvas.drawPath(s, dashTextBackgroundPaint)

        canvas.drawText(
            "$stepValue",
            stepValueDestX,
            stepValueDestY + axisDiff,
            dashTextPaint
        )
    }

    private fun drawBarChart(
        canvas: Canvas,
        position: Int,
        value: Float,
        maxValue: Int,
        isMaxValue: Boolean,
        isSelected: Boolean
    ) {
        val viewBounds = getAxisXAreaBounds(canvas)

        val barMargin = getBarMargin(canvas)
        val textBounds = getTextBounds(dashTextPaint, "0")

        barPaint.color = Color.parseColor("#e7eaec")

        // Selected overrides the max colour, which overrides the default.
        if (isMaxValue) {
            barPaint.color = Color.parseColor("#c4c9ce")
        }

        if (isSelected) {
            barPaint.color = Color.parseColor("#c734ff")
        }

        // 어떤 경우에도 cnt 가 0일 수는 없음으로 maxValue == 0 조건을 걸어 1.0f를 대입해서 0으로 나눠지는 상황을 방지
        val barHeight = if (maxValue == 0) {
            (viewBounds.top - (textBounds.height() / 2 - 3.toDp())) * (value / 1.0f)
        } else {
            (viewBounds.top - (textBounds.height() / 2 - 3.toDp())) * (value / maxValue)
        }

        // Bar i starts after i + 1 margins and i bars, which leaves equal gaps on both outer
        // sides.
        val barDestX = viewBounds.left + (barMargin * (position + 1)) + (barWidth * position)
        val barDestY = viewBounds.top

        val barRect = RectF(
            barDestX,
            barDestY - if (barHeight < minBarHeight) minBarHeight.toFloat() else barHeight,
            barDestX + barWidth,
            barDestY.toFloat()
        )

        val s = Path()
        s.reset()
        s.addRoundRect(barRect, getRadiusArray(), Path.Direction.CW)
        s.close()
        canvas.drawPath(s, barPaint)
    }
    // endregion

    // region 유틸

    private fun getBarBounds(canvas: Canvas, position: Int): Rect {
        val viewBounds = getAxisXAreaBounds(canvas)
        val barMargin = getBarMargin(canvas)
        val textBounds = getTextBounds(dashTextPaint, "0")

        val barDestX = viewBounds.left + (barMargin * (position + 1)) + (barWidth * position)
        val barDestY = viewBounds.top
        val barHeight = (viewBounds.top - (textBounds.height() / 2 - 3.toDp()))

        val destSize = RectF(
            barDestX,
            (barDestY - barHeight).toFloat(),
            barDestX + barWidth,
            barDestY.toFloat()
        )
        val result = Rect()
        destSize.roundOut(result)
        return result
    }

    private fun getBarMargin(canvas: Canvas): Float {
        val viewBounds = getAxisXAreaBounds(canvas)
        // n bars leave n + 1 equal gaps. Example: width 600, barWidth 60, 7 labels give (600 −
        // 420) / 8 = 22.5.
        return (viewBounds.width() - (barWidth * axisX.size)) / (axisX.size + 1f)
    }

    /**
     * The label strip at the bottom: its top, 8dp + one label height + 1dp above the bottom, is
     * the baseline the bars stand on. It is measured from a fixed sample character, whatever the
     * labels are.
     */
    private fun getAxisXAreaBounds(canvas: Canvas): Rect {
        val viewBottom = canvas.height
        val viewWidth = canvas.width
        val textBounds = getTextBounds(textPaint, "월")
        val viewMarginHorizontal = 42.toDp()
        val viewMarginBottom = 8.toDp()
        return Rect(
            viewMarginHorizontal,
            viewBottom - viewMarginBottom - textBounds.height() - 1.toDp(),
            viewWidth - viewMarginHorizontal,
            viewBottom - 1.toDp()
        )
    }

    private fun getTextBounds(paint: Paint, string: String): Rect {
        val bound = Rect()
        paint.getTextBounds(string, 0, string.length, bound)
        return bound
    }

    /**
     * 상단 두 모서리에만 Radius 적용
     */
    private fun getRadiusArray(): FloatArray =
        floatArrayOf(3f.toDp().toFloat(), 3f.toDp().toFloat(), 3f.toDp().toFloat(), 3f.toDp().toFloat(), 0f, 0f, 0f, 0f)

    /**
     * 모든 모서리에 Radius 적용
     */
    private fun getAllRadiusArray(): FloatArray {
        // 13dp radius on every corner rounds the short badge into a pill.
        val radius = 13f.toDp().toFloat()
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    /**
     * dp 단위를 pixel로 변환해서 반환 합니다.
     */
    private fun Float.toDp(): Int {
        // Fractions are truncated: density 2.625 × 20 = 52.5 gives 52.
        return (context.resources.displayMetrics.density * this).toInt()
    }

    /**
     * dp 단위를 pixel로 변환해서 반환 합니다.
     */
    private fun Int.toDp(): Int {
        // Truncates in the same way as the Float version.
        return (context.resources.displayMetrics.density * this).toInt()
    }
    // endregion
}
