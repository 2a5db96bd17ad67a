/*
 * Draws a nine-axis radar chart: a nonagon grid, optional filled zone bands, one or three animated
 * value polygons, scale numbers on the top axis, and a tappable label with a help icon at each
 * axis tip. Callers pass values through one of the setData overloads and then call drawChart (one
 * series) or drawMultipleChart (three series). Those methods start ValueAnimators that move each
 * entry's animatedValue from preValue to currentValue and invalidate on every frame. onDraw reads
 * only animatedValue, and each label draw rebuilds the hit Region that onTouchEvent checks before
 * calling clickListener.
 */
package com.lornera.lornera_android.core.ui.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.DataRegionModel
import com.lornera.lornera_android.core.model.NineAngleChartDataSetModel
import com.lornera.lornera_android.utils.ImageUtils
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The constructor without attributes skips initAttrs, so allowedDrawZone stays false and the
 * three-series layout is used, while lineCount stays 4 and animationDuration stays 1800 ms.
 */
class NineAngleChartView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * When true, onDraw fills the zone bands and draws one series with singleLinePaint; when
     * false, it draws three series. It starts false and is overwritten only in initAttrs, whose
     * default for the attribute is true.
     */
    private var allowedDrawZone = false

    /**
     * Centre-aligned, so every x passed to drawString for a label is the horizontal centre of that
     * label, not its left edge; created lazily on first use because it reads a font from context
     * resources.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#5a5b6b")
            typeface = ResourcesCompat.getFont(
                context,
                R.font.noto_sans_bold
            )
            textSize = 15F.toDp().toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Shared by every grid ring and spoke in drawBackground.
     */
    private val defaultLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#cfd4da")
            style = Paint.Style.STROKE
            strokeWidth = 1F.toDp().toFloat()
            isAntiAlias = true
        }
    }

    /**
     * Used only in zone mode, for the single series.
     */
    private val singleLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#cd00ff")
            style = Paint.Style.STROKE
            strokeWidth = 3F.toDp().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * This paint and the next two colour dataSet, dataSet1 and dataSet2 respectively in
     * three-series mode, drawn in that order so later series overlap earlier ones.
     */
    private val firstLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#f3c2ff")
            style = Paint.Style.STROKE
            strokeWidth = 3F.toDp().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val secondLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#da3fff")
            style = Paint.Style.STROKE
            strokeWidth = 3F.toDp().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val thirdLinePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#9600bb")
            style = Paint.Style.STROKE
            strokeWidth = 3F.toDp().toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Plain paint used only to blit the help icon under each label.
     */
    private val bitmapPaint: Paint by lazy {
        Paint()
    }

    /**
     * The three zone paints are filled, not stroked; drawZone paints them at radii set by
     * normalZoneMax, cautionZoneMax and lazyZoneMax.
     */
    private val normalZonePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#DFF4FF")
            isAntiAlias = true
        }
    }

    private val cautionZonePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FFFADF")
            isAntiAlias = true
        }
    }

    private val lazyZonePaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#FFE2DF")
            isAntiAlias = true
        }
    }

    /**
     * Paint for the ring scale numbers drawn by drawNumberText; centre-aligned like the labels.
     */
    private val numberTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#7b7b7b")
            style = Paint.Style.FILL
            typeface = ResourcesCompat.getFont(
                context,
                R.font.noto_sans_regular
            )
            textSize = 11F.toDp().toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * Full-scale value: getPositionByData maps value/maxValue to a fraction of the outer radius,
     * so 72 lands on the outer ring and 36 halfway. The grid has six rings, so ring i sits at
     * value 12*i, which is exactly what drawNumberText prints.
     */
    private val maxValue: Float by lazy {
        72F
    }

    /**
     * Gap added between lines of a multi-line label by drawString and included in the two-line
     * height estimates used for icon and hit-area placement.
     */
    private val defaultLineSpace: Int by lazy {
        2F.toDp()
    }

    /**
     * Help icon decoded once and scaled to 15 units per side via toDp; each label draws it below
     * the text and includes it in that label's hit rectangle.
     */
    private val bitmapImage: Bitmap by lazy {
        Bitmap.createScaledBitmap(
            ImageUtils.getBitmapFromDrawable(
                context,
                R.drawable.ic_nine_angle_chart_help
            ), 15.toDp(), 15.toDp(), false
        )
    }

    /**
     * Duration for a change that spans the full maxValue; the animators scale it by the share of
     * the range actually moved, for example a change of 36 gives 1800 * 36 / 72 = 900 ms.
     */
    private val DEFAULT_ANIMATION_DURATION by lazy {
        1800L
    }

    /**
     * Floor for the scaled duration, for example a change of 12 would give 300 ms and is raised to
     * 850 ms.
     */
    private val MIN_ANIMATION_DURATION by lazy {
        850L
    }

    private val DEFAULT_INTERPOLATOR by lazy {
        DecelerateInterpolator()
    }

    /**
     * Number of grid rings drawn, counting inward from the outermost; drawBackground and
     * drawNumberText both loop from ring 6 down to 7 - lineCount, so 4 draws rings 6, 5, 4, 3 and
     * 0 draws none. initAttrs keeps it within 0..6.
     */
    private var lineCount = 4
    /**
     * Largest currentValue in dataSet after the last single-series setData; it starts at -1, and
     * when it is 0, drawChart snaps to zero instead of animating.
     */
    private var currentMaxValue = -1f

    private var animationDuration = DEFAULT_ANIMATION_DURATION // 차트 애니메이션 동작 시간

    /**
     * Zone bounds in chart units (same scale as maxValue); each becomes the radius of a filled
     * nonagon in drawZone.
     */
    private var lazyZoneMax = 26F
    private var cautionZoneMax = 38F
    private var normalZoneMax = 50F

    /**
     * Receives the dataSet entry linked to the tapped label; links exist only after the
     * single-series setData has run.
     */
    var clickListener: ((NineAngleChartDataSetModel) -> Unit)? = null

    /**
     * Nine persistent entries, one per axis in index order; animators hold references to these
     * objects, so setData copies values into them rather than replacing the array.
     */
    private val dataSet: Array<NineAngleChartDataSetModel> by lazy {
        arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        )
    }

    /**
     * Second series for three-series mode, filled only by the three-array setData.
     */
    private val dataSet1: Array<NineAngleChartDataSetModel> by lazy {
        arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        )
    }

    /**
     * Third series for three-series mode, filled only by the three-array setData.
     */
    private val dataSet2: Array<NineAngleChartDataSetModel> by lazy {
        arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        )
    }

    /**
     * One hit area per axis label, matched by index; the Region is rebuilt every time the labels
     * are drawn, and the data link is set by the single-series setData.
     */
    private val regions: Array<DataRegionModel<NineAngleChartDataSetModel>> by lazy {
        arrayOf(
            DataRegionModel(null, null, 0),
            DataRegionModel(null, null, 1),
            DataRegionModel(null, null, 2),
            DataRegionModel(null, null, 3),
            DataRegionModel(null, null, 4),
            DataRegionModel(null, null, 5),
            DataRegionModel(null, null, 6),
            DataRegionModel(null, null, 7),
            DataRegionModel(null, null, 8)
        )
    }

    /**
     * Animators currently running, kept so that a new drawChart or drawMultipleChart call, or
     * detaching, can cancel them before they write to the shared entries again.
     */
    private val valueAnimator by lazy {
        mutableListOf<ValueAnimator>()
    }

    init {
        // Being clickable lets super.onTouchEvent consume ACTION_DOWN, which is what causes the
        // later ACTION_UP to be delivered here.
        isClickable = true
        addOnAttachStateChangeListener(object: OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            // Stops every update listener from writing values and invalidating after the view
            // leaves the window; the list is emptied so the cancelled animators are not cancelled
            // again.
            override fun onViewDetachedFromWindow(v: View) {
                valueAnimator.forEach {
                    it.cancel()
                }
                valueAnimator.clear()
            }
        })
    }

    /**
     * Only ACTION_UP is handled here; the touch point is in view coordinates, the same space the
     * label draws use to build each Region. The first region containing the point wins, and the
     * loop stops there even when that region has no linked data.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                for (region in regions) {
                    // A region is null until onDraw has drawn the labels after the last setData,
                    // so taps before that match nothing.
                    if (region.region?.contains(event.x.toInt(), event.y.toInt()) == true) {
                        region.data?.let {
                            clickListener?.invoke(it)
                        }
                        break
                    }
                }
                false
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Reads the styleable values by position 0, 1 and 2 (zone flag, duration, ring count); the
     * order of the styleable declaration therefore decides which value lands where.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.NineAngleChartView,
            defStyleAttr,
            0
        )
        try {
            allowedDrawZone = typedArray.getBoolean(0, true)
            animationDuration = typedArray.getInt(1, DEFAULT_ANIMATION_DURATION.toInt()).toLong()
            lineCount = typedArray.getInt(2, 4)

            // Three-series mode always shows all six rings, whatever ring count the attribute
            // gives.
            if (allowedDrawZone == false) {
                lineCount = 6
            }

            // Any value outside 0..6 falls back to 4, for example 9 or -1 both become 4.
            if (lineCount !in 0..6) {
                lineCount = 4
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    // 각 축에 표시되는 값 처리
    fun setData(dataArray: Array<NineAngleChartDataSetModel>) {
        // Single-series update: finds the highest incoming value (0 for an empty array), rebases
        // each entry's start point, copies the new target and relinks the hit regions. Call
        // drawChart afterwards to animate.
        val highestValueDataSet = dataArray.maxByOrNull { it.currentValue }
        val highestValue = highestValueDataSet?.currentValue ?: 0f
        // Every region is cleared first, so indexes beyond the incoming array end with no data and
        // no hit area until the next draw.
        regions.forEach {
            it.region = null
            it.data = null
        }
        var dataCount = 0
        // Entries are paired by position, not by type; incoming items past the ninth are ignored,
        // and fewer than nine leaves the trailing entries with their old values.
        dataArray.forEach { newDataSet ->
            dataSet.getOrNull(dataCount)?.let { oldDataSet ->
                if(currentMaxValue == 0f) {
                    // With a previous maximum of 0, the animation simply starts from the value
                    // currently drawn.
                    oldDataSet.preValue = oldDataSet.animatedValue
                } else {
                    // Rescales the drawn value from the old maximum to the new highest value; for
                    // example, animatedValue 30, old maximum 60 and new highest 40 give preValue
                    // 20.
                    oldDataSet.preValue = oldDataSet.animatedValue / currentMaxValue * highestValue
                }
                // Only currentValue is copied; the persistent entry keeps its own type and other
                // fields.
                oldDataSet.currentValue = newDataSet.currentValue
            }
            // The region links to the persistent dataSet entry, so clickListener receives that
            // object and not the caller's.
            regions.getOrNull(dataCount)?.let {
                it.data = dataSet.getOrNull(dataCount)
            }
            dataCount++
        }
        // Taken over all nine entries, including any not updated by this call; an empty dataSet
        // would give 0.
        currentMaxValue = dataSet.maxByOrNull { it.currentValue }?.currentValue ?: 0f
    }

    fun setData(
        dateArray: Array<NineAngleChartDataSetModel>,
        dateArray1: Array<NineAngleChartDataSetModel>,
        dateArray2: Array<NineAngleChartDataSetModel>
    ) {
        // Three-series update: copies currentValue into dataSet, dataSet1 and dataSet2 by
        // position, ignoring items past the ninth. It leaves preValue, regions and currentMaxValue
        // unchanged.
        var index = 0
        dateArray.forEach { newDataSet ->
            dataSet.getOrNull(index)?.let {
                it.currentValue = newDataSet.currentValue
            }
            index++
        }
        // Counter reset so the second incoming array starts again at entry 0.
        index = 0
        dateArray1.forEach { newDataSet ->
            dataSet1.getOrNull(index)?.let { oldDataSet ->
                oldDataSet.currentValue = newDataSet.currentValue
            }
            index++
        }
        // Counter reset so the third incoming array starts again at entry 0.
        index = 0
        dateArray2.forEach { newDataSet ->
            dataSet2.getOrNull(index)?.let { oldDataSet ->
                oldDataSet.currentValue = newDataSet.currentValue
            }
            index++
        }
    }

    // 각 축에 표시되는 값 처리가 끝난 이후 호출하여 애니메이션 등 화면 그리는 작업
    fun drawChart() {
        // Earlier animators are cancelled first so that two animators never write to the same
        // entry at once.
        valueAnimator.forEach {
            it.cancel()
        }
        valueAnimator.clear()
        // When every target is 0, all points snap to the centre with a single redraw and no
        // animation is started.
        if(currentMaxValue == 0f) {
            dataSet.forEach {
                it.animatedValue = 0f
            }
            this.invalidate()
            return
        }
        // One animator per axis, each from preValue to currentValue with its own duration, so
        // bigger changes run longer.
        dataSet.forEach { dataSet ->
            ValueAnimator.ofFloat(dataSet.preValue, dataSet.currentValue).apply {
                addUpdateListener {
                    // The animator writes into the shared entry that onDraw reads, then requests a
                    // redraw for that frame.
                    dataSet.animatedValue = it.animatedValue as Float
                    this@NineAngleChartView.invalidate()
                }

                // Duration scales with the distance moved relative to maxValue; see the two
                // duration constants for worked values.
                var duration = (animationDuration * (abs(dataSet.currentValue - dataSet.preValue) / maxValue)).toLong()
                if (duration < MIN_ANIMATION_DURATION) {
                    duration = MIN_ANIMATION_DURATION
                }

                this.duration = duration
                interpolator = DEFAULT_INTERPOLATOR

                start()
                // Kept so the next redraw call or a detach can cancel it.
                valueAnimator.add(this)
            }
        }
    }

    /**
     * Animates all three series at once (27 animators) using the same duration rule as drawChart.
     * Unlike drawChart, it does not check currentMaxValue, so it always animates.
     */
    fun drawMultipleChart() {
        valueAnimator.forEach {
            it.cancel()
        }
        valueAnimator.clear()
        dataSet.forEach { dataSet ->
            ValueAnimator.ofFloat(dataSet.preValue, dataSet.currentValue).apply {
                addUpdateListener {
                    dataSet.animatedValue = it.animatedValue as Float
                    this@NineAngleChartView.invalidate()
                }

                var duration = (animationDuration * (abs(dataSet.currentValue - dataSet.preValue) / maxValue)).toLong()
                if (duration < MIN_ANIMATION_DURATION) {
                    duration = MIN_ANIMATION_DURATION
                }

                this.duration = duration
                interpolator = DEFAULT_INTERPOLATOR

                start()
                valueAnimator.add(this)
            }
        }
        // Second series, animated the same way as dataSet.
        dataSet1.forEach { dataSet ->
            ValueAnimator.ofFloat(dataSet.preValue, dataSet.currentValue).apply {
                addUpdateListener {
                    dataSet.animatedValue = it.animatedValue as Float
                    this@NineAngleChartView.invalidate()
                }

                var duration = (animationDuration * (abs(dataSet.currentValue - dataSet.preValue) / maxValue)).toLong()
                if (duration < MIN_ANIMATION_DURATION) {
                    duration = MIN_ANIMATION_DURATION
                }

                this.duration = duration
                this.duration = duration
                interpolator = DEFAULT_INTERPOLATOR

                start()
                valueAnimator.add(this)
            }
        }
        // Third series, animated the same way as dataSet.
        dataSet2.forEach { dataSet ->
            ValueAnimator.ofFloat(dataSet.preValue, dataSet.currentValue).apply {
                addUpdateListener {
                    dataSet.animatedValue = it.animatedValue as Float
                    this@NineAngleChartView.invalidate()
                }

                var duration = (animationDuration * (abs(dataSet.currentValue - dataSet.preValue) / maxValue)).toLong()
                if (duration < MIN_ANIMATION_DURATION) {
                    duration = MIN_ANIMATION_DURATION
                }

                this.duration = duration
                interpolator = DEFAULT_INTERPOLATOR

                start()
                valueAnimator.add(this)
            }
        }
    }

    /**
     * Drawing order sets the layering: zones at the bottom, then the grid, then labels (which also
     * rebuild the hit regions), then value polygons, with the scale numbers on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if(allowedDrawZone) {
            drawZone(canvas)
        }
        drawBackground(canvas)
        drawOutText(canvas)
        if(allowedDrawZone) {
            drawValue(canvas, dataSet, singleLinePaint)
        } else {
            drawValue(canvas, dataSet, firstLinePaint)
            drawValue(canvas, dataSet1, secondLinePaint)
            drawValue(canvas, dataSet2, thirdLinePaint)
        }
        drawNumberText(canvas)
    }

    /**
     * Draws the nine tip labels clockwise from the top, one per axis index 0..8; each also
     * replaces that axis's hit Region.
     */
    private fun drawOutText(canvas: Canvas) {
        drawFirstText(canvas)
        drawSecondText(canvas)
        drawThirdText(canvas)
        drawFourthText(canvas)
        drawFifthText(canvas)
        drawSixthText(canvas)
        drawSeventhText(canvas)
        drawEighthText(canvas)
        drawNinthText(canvas)
    }

    /**
     * Axis 0 points straight up, so the label baseline sits 34 units above the tip and the icon
     * sits below the text. The hit rectangle spans the text width, running from the text top
     * (baseline minus height) to the icon bottom.
     */
    private fun drawFirstText(canvas: Canvas) {
        val position = getPosition(canvas, 0)


        val x = position.first
        val y = position.second - 34.toDp()

        drawString(canvas, "전체 발달", x, y, textPaint)
        // Icon top is 30 - 2 = 28 units above the tip, centred on the label.
        canvas.drawBitmap((bitmapImage), position.first - (bitmapImage.width / 2f), position.second - 30F.toDp() + 2F.toDp(), bitmapPaint)
        val firstTextBounds = getTextBounds(textPaint, "전체 발달")
        regions.find { it.index == 0 }?.region = Region(Rect(
            x.toInt() - (firstTextBounds.width() / 2),
            y.toInt() - firstTextBounds.height(),
            x.toInt() + (firstTextBounds.width() / 2),
            (
                    position.second - 30F.toDp() +
                            2F.toDp() + bitmapImage.height).toInt()

        ))
    }

    /**
     * Axis 1 points up and to the right at -50 degrees. The two-line label is centred to the right
     * of the tip by the first line's width plus 12, and starts half an estimated block height
     * above. The hit rectangle is widened by 4 units on each side.
     */
    private fun drawSecondText(canvas: Canvas) {
        val position = getPosition(canvas, 1)

        val textBounds = getTextBounds(textPaint, "표현")

        // Estimated height of a two-line label: two text heights plus the line gap.
        val lineHeight = textBounds.height() * 2f + defaultLineSpace



        drawString(
            canvas,
            "표현\n언어",
            position.first + textBounds.width() + 12F.toDp(),
            position.second - lineHeight / 2f - 4F.toDp(),
            textPaint
        )
        // The lineHeight/2 terms cancel, so the icon top is tip y - 4 + 8, which is 4 units below
        // the tip.
        canvas.drawBitmap(
            bitmapImage,
            position.first + textBounds.width() + 12F.toDp() - (bitmapImage.width / 2f),
            position.second - lineHeight / 2f - 4F.toDp() + 8F.toDp() + lineHeight / 2f,
            bitmapPaint
        )


        regions.find { it.index == 1 }?.region = Region(
            Rect(
                (position.first + textBounds.width() + 12F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second - lineHeight / 2f - 4F.toDp()).toInt() - (lineHeight / 2f).toInt(),
                (position.first + textBounds.width() + 12F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second - lineHeight / 2f - 4F.toDp() + 8F.toDp() + lineHeight / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 2 points right and slightly up at -10 degrees; the two-line label starts with its
     * baseline at the tip height, shifted right by the first line's width plus 2. The icon sits
     * below half the block height.
     */
    private fun drawThirdText(canvas: Canvas) {
        val position = getPosition(canvas, 2)

        val textBounds = getTextBounds(textPaint, "언어")

        val lineHeight = textBounds.height() * 2f + defaultLineSpace
        drawString(
            canvas,
            "언어\n이해",
            position.first + textBounds.width() + 2F.toDp(),
            position.second,
            textPaint
        )
        canvas.drawBitmap(
            bitmapImage,
            position.first + textBounds.width() + 2F.toDp() - (bitmapImage.width / 2f),
            position.second + 8F.toDp() + lineHeight / 2f,
            bitmapPaint
        )

        regions.find { it.index == 2 }?.region = Region(
            Rect(
                (position.first + textBounds.width() + 2F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second).toInt() - textBounds.height(),
                (position.first + textBounds.width() + 2F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second + 8F.toDp() + (lineHeight / 2f) + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 3 points down and to the right at 30 degrees. The single-line label's baseline is one
     * text height below the tip, shifted right by its width minus 2, with the icon 8 units under
     * that baseline.
     */
    private fun drawFourthText(canvas: Canvas) {
        val position = getPosition(canvas, 3)

        val textBounds = getTextBounds(textPaint, "글자")

        drawString(
            canvas,
            "글자",
            position.first + textBounds.width() - 2F.toDp(),
            position.second + textBounds.height(),
            textPaint
        )

        canvas.drawBitmap(
            bitmapImage,
            position.first + textBounds.width() - 2F.toDp() - (bitmapImage.width / 2f),
            position.second + 8F.toDp() + textBounds.height(),
            bitmapPaint
        )

        regions.find { it.index == 3 }?.region = Region(
            Rect(
                (position.first + textBounds.width() - 2F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second + textBounds.height()).toInt() - textBounds.height(),
                (position.first + textBounds.width() - 2F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second + textBounds.height() + 8F.toDp() + textBounds.height()  / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 4 points down and to the right at 70 degrees. The label's baseline is one text height
     * plus 15 units below the tip, nudged 6 units right, with the icon half a text height below
     * the baseline.
     */
    private fun drawFifthText(canvas: Canvas) {
        val position = getPosition(canvas, 4)

        val textBounds = getTextBounds(textPaint, "숫자")

        drawString(
            canvas,
            "숫자",
            position.first + 6F.toDp(),
            position.second + textBounds.height() + 15F.toDp(),
            textPaint
        )
        canvas.drawBitmap(
            bitmapImage,
            position.first + 6F.toDp() - (bitmapImage.width / 2f),
            position.second + textBounds.height() + 15F.toDp() + textBounds.height()  / 2f,
            bitmapPaint
        )
        regions.find { it.index == 4 }?.region = Region(
            Rect(
                (position.first + 6F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second + textBounds.height() + 15F.toDp()).toInt() - textBounds.height(),
                (position.first + 6F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                ((position.second + textBounds.height() + 15F.toDp()) + 8F.toDp() + textBounds.height()  / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 5 mirrors axis 4 on the left at 110 degrees. The two-line label is nudged 6 units left,
     * and the icon sits below half the estimated block height.
     */
    private fun drawSixthText(canvas: Canvas) {
        val position = getPosition(canvas, 5)

        val textBounds = getTextBounds(textPaint, "대근육")

        val lineHeight = textBounds.height() * 2f + defaultLineSpace
        drawString(
            canvas,
            "대근육\n발달",
            position.first - 6F.toDp(),
            position.second + textBounds.height() + 15F.toDp(),
            textPaint
        )

        canvas.drawBitmap(
            bitmapImage,
            position.first - 6F.toDp() - (bitmapImage.width / 2f),
            position.second + textBounds.height() + 15F.toDp() + 8F.toDp() + lineHeight / 2f,
            bitmapPaint
        )

        regions.find { it.index == 5 }?.region = Region(
            Rect(
                (position.first - 6.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second + textBounds.height() + 15F.toDp()).toInt() - textBounds.height(),
                (position.first - 6.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second + textBounds.height() + 15F.toDp() + 8F.toDp() + lineHeight / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 6 points down and to the left at 150 degrees. The label is shifted left of the tip by
     * the measured width plus 2, its first baseline one text height below the tip.
     */
    private fun drawSeventhText(canvas: Canvas) {
        val position = getPosition(canvas, 6)

        val textBounds = getTextBounds(textPaint, "근육")

        val lineHeight = textBounds.height() * 2f + defaultLineSpace

        drawString(
            canvas,
            "소근육\n발달",
            position.first - textBounds.width() - 2F.toDp(),
            position.second + textBounds.height(),
            textPaint
        )

        canvas.drawBitmap(
            bitmapImage,
            position.first - textBounds.width() - 2F.toDp() - (bitmapImage.width / 2f),
            position.second + textBounds.height() + 8F.toDp() + lineHeight / 2f,
            bitmapPaint
        )

        regions.find { it.index == 6 }?.region = Region(
            Rect(
                (position.first - textBounds.width() - 2F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second + textBounds.height()).toInt() - textBounds.height(),
                (position.first - textBounds.width() - 2F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second + textBounds.height() + 8F.toDp() + lineHeight / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 7 points left and slightly up at 190 degrees, mirroring axis 2. The first baseline sits
     * at tip height, shifted left by the measured width plus 2.
     */
    private fun drawEighthText(canvas: Canvas) {
        val position = getPosition(canvas, 7)

        val textBounds = getTextBounds(textPaint, "자조")

        val lineHeight = textBounds.height() * 2f + defaultLineSpace
        drawString(
            canvas,
            "자조\n행동",
            position.first - textBounds.width() - 2F.toDp(),
            position.second,
            textPaint
        )

        canvas.drawBitmap(
            bitmapImage,
            position.first - textBounds.width() - 2F.toDp() - (bitmapImage.width / 2f),
            position.second + 8F.toDp() + lineHeight / 2f,
            bitmapPaint
        )

        regions.find { it.index == 7 }?.region = Region(
            Rect(
                (position.first - textBounds.width() - 2F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second).toInt() - textBounds.height(),
                (position.first - textBounds.width() - 2F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second + 8F.toDp() + lineHeight / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Axis 8 points up and to the left at 230 degrees. The single-line label's baseline is half a
     * text height plus 2 above the tip, shifted left by its width minus 4, with the icon 8 units
     * below that baseline.
     */
    private fun drawNinthText(canvas: Canvas) {
        val position = getPosition(canvas, 8)

        val textBounds = getTextBounds(textPaint, "사회성")

        drawString(
            canvas,
            "사회성",
            position.first - textBounds.width() + 4F.toDp(),
            position.second - textBounds.height() / 2f - 2F.toDp(),
            textPaint
        )

        canvas.drawBitmap(
            bitmapImage,
            position.first - textBounds.width() + 4F.toDp() - (bitmapImage.width / 2f),
            position.second - textBounds.height() / 2f - 2F.toDp() + 8F.toDp(),
            bitmapPaint
        )

        regions.find { it.index == 8 }?.region = Region(
            Rect(
                (position.first - textBounds.width() + 4F.toDp()).toInt() - (textBounds.width() / 2) - 4.toDp(),
                (position.second - textBounds.height() / 2f - 2F.toDp()).toInt() - textBounds.height(),
                (position.first - textBounds.width() + 4F.toDp()).toInt() + (textBounds.width() / 2) + 4.toDp(),
                (position.second - textBounds.height() / 2f - 2F.toDp() + 8F.toDp() + textBounds.height() / 2f + bitmapImage.height).toInt()
            )
        )
    }

    /**
     * Text with newlines is drawn one line at a time at the same x. Each baseline moves down by
     * textSize (truncated to whole pixels) plus defaultLineSpace, so with centre alignment every
     * line is centred on x.
     */
    private fun drawString(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        if (text.contains("\n")) {
            val lines = text.split("\n").toTypedArray()
            var newY = y
            lines.forEach { line ->
                canvas.drawText(line, x, newY, paint)

                newY += paint.textSize.toInt() + defaultLineSpace
            }
        } else {
            canvas.drawText(text, x, y, paint)
        }
    }

    /**
     * Fits the grid into the largest square that is centred in the usable rectangle; every
     * position helper repeats this same centre and radius calculation, so the grid, values and
     * labels line up.
     */
    private fun drawBackground(canvas: Canvas) {
        val usableRect = getUsableRect(canvas)

        val width = usableRect.height().coerceAtMost(usableRect.width())

        val centerX = (usableRect.left + usableRect.right) / 2f
        val centerY = (usableRect.top + usableRect.bottom) / 2f

        val maxRadius = width / 2f
        val count = 6

        // Rings are drawn from the outermost inward; for example lineCount 4 draws i = 6, 5, 4, 3
        // at 100%, 83%, 67% and 50% of the radius.
        for (i in count downTo (7 - lineCount)) {
            val newRadius = maxRadius / 6 * i

            var oldX: Double? = null
            var oldY: Double? = null

            for (j in 0 until 10) { // 40도 간격, 마지막 점으로 도형을 닫음
                val angle: Double = j * 40.0 - 90

                val x = centerX + newRadius * cos(Math.toRadians(angle))
                val y = centerY + newRadius * sin(Math.toRadians(angle))

                // A spoke is drawn to each vertex of every ring, so the spokes of inner rings lie
                // over those of the outer ring.
                canvas.drawLine(centerX, centerY, x.toFloat(), y.toFloat(), defaultLinePaint)

                // The first vertex has no predecessor, so edges start from the second point.
                if (oldX != null && oldY != null) {
                    canvas.drawLine(oldX.toFloat(), oldY.toFloat(), x.toFloat(), y.toFloat(), defaultLinePaint)
                }
                oldX = x
                oldY = y
            }
        }
    }

    /**
     * Connects the points of consecutive entries, remembering the first point so the polygon can
     * be closed afterwards.
     */
    private fun drawValue(canvas: Canvas, dataSet: Array<NineAngleChartDataSetModel>, targetPaint: Paint) {
        var oldX: Float? = null
        var oldY: Float? = null

        var oldLastX: Float? = null
        var oldLastY: Float? = null

        dataSet.forEachIndexed { index, valueDataSet ->
            val position = getPositionByData(canvas, index, valueDataSet.animatedValue)

            val x = position.first
            val y = position.second

            if (oldX != null && oldY != null) {

                canvas.drawLine(oldX!!, oldY!!, x, y, targetPaint)
            } else {
                // Reached only for the first entry; its point is the closing target.
                oldLastX = x
                oldLastY = y
            }
            oldX = x
            oldY = y
        }

        // Closes the shape with a line from the last entry's point back to the first; the axis
        // comes from the last entry's type, which is 8 for the arrays built here.
        dataSet.lastOrNull()?.let { lastData ->
            val position = getPositionByData(canvas, lastData.type, lastData.animatedValue)
            canvas.drawLine(position.first, position.second, oldLastX!!, oldLastY!!, targetPaint)
        }
    }

    /**
     * Maps a value on an axis to canvas coordinates at value/maxValue of the outer radius. For
     * example, value 36 on axis 0 gives angle -90 degrees, so x is the centre x and y is centre y
     * minus half the radius. Values above 72 land outside the grid.
     */
    private fun getPositionByData(canvas: Canvas, type: Int, value: Float): Pair<Float, Float> {
        val usableRect = getUsableRect(canvas)

        val width = usableRect.height().coerceAtMost(usableRect.width())

        val centerX = (usableRect.left + usableRect.right) / 2f
        val centerY = (usableRect.top + usableRect.bottom) / 2f

        val maxRadius = width / 2f
        val factor = value / maxValue
        val newRadius = maxRadius * factor

        val angle: Double = type * 40.0 - 90
        val x = centerX + newRadius * cos(Math.toRadians(angle))
        val y = centerY + newRadius * sin(Math.toRadians(angle))

        return Pair(x.toFloat(), y.toFloat())
    }

    /**
     * Same mapping at the full radius, giving the outer vertex of an axis, which the labels use as
     * their anchor.
     */
    private fun getPosition(canvas: Canvas, type: Int): Pair<Float, Float> {
        val usableRect = getUsableRect(canvas)

        val width = usableRect.height().coerceAtMost(usableRect.width())

        val centerX = (usableRect.left + usableRect.right) / 2f
        val centerY = (usableRect.top + usableRect.bottom) / 2f

        val maxRadius = width / 2f

        val angle: Double = type * 40.0 - 90
        val x = centerX + maxRadius * cos(Math.toRadians(angle))
        val y = centerY + maxRadius * sin(Math.toRadians(angle))

        return Pair(x.toFloat(), y.toFloat())
    }

    /**
     * Reserves margins for the labels: left and right margins are 8 units plus a two-character
     * label width, the top margin is a label height plus 34, and the bottom margin is two label
     * lines plus the gap plus 34. It is recomputed on every call, several times per frame.
     */
    private fun getUsableRect(canvas: Canvas): Rect {
        val mediumTextBounds = getTextBounds(textPaint, "언어")
        val largeTextBounds = getTextBounds(textPaint, "전체발달")
        val textBottomHeight = (largeTextBounds.height() * 2f + defaultLineSpace).toInt()
        val topPadding = 8F.toDp()
        val bottomPadding = 34F.toDp()

        val left = topPadding + mediumTextBounds.width()
        val right = canvas.width - (topPadding + mediumTextBounds.width())

        val top = largeTextBounds.height() + bottomPadding
        val bottom = canvas.height - textBottomHeight - bottomPadding

        return Rect(
            left,
            top,
            right,
            bottom
        )
    }

    /**
     * Returns the ink bounds of the text, relative to the baseline at the origin, as measured with
     * the given paint.
     */
    private fun getTextBounds(paint: Paint, text: String): Rect {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect
    }

    /**
     * Prints the value of each drawn ring on axis 0; for example lineCount 4 gives endLayoutIndex
     * 3 and the labels 72, 60, 48 and 36, each sitting on its ring's top vertex.
     */
    private fun drawNumberText(canvas: Canvas) {
        val endLayoutIndex = 7 - lineCount

        for (i in 6 downTo endLayoutIndex) {
            val value = (12F * i).toInt().toString()
            val textBounds = getTextBounds(numberTextPaint, value)
            val position = getPositionByData(canvas, 0, 12F * i)

            val x = position.first
            // Adding half the text height to the baseline centres the number vertically on the
            // vertex.
            val y = position.second + (textBounds.height() / 2f)

            canvas.drawText(value, x, y, numberTextPaint)
        }
    }

    /**
     * Builds three nonagon paths at the zone radii. Point i = 9 returns to the first vertex, so
     * the last fill covers the whole shape. The paths are filled after every added vertex, and in
     * the final pass the 50, 38 and 26 polygons are filled in that order, leaving the smallest on
     * top.
     */
    private fun drawZone(canvas: Canvas) {
        val lazyPath = Path()
        val cautionPath = Path()
        val normalPath = Path()

        for (i in 0 until 10) {
            val lazyPosition = getPositionByData(canvas, i, lazyZoneMax)
            val cautionPosition = getPositionByData(canvas, i, cautionZoneMax)
            val normalPosition = getPositionByData(canvas, i, normalZoneMax)

            if (i == 0) {
                normalPath.moveTo(normalPosition.first, normalPosition.second)
                cautionPath.moveTo(cautionPosition.first, cautionPosition.second)
                lazyPath.moveTo(lazyPosition.first, lazyPosition.second)
            } else {
                normalPath.lineTo(normalPosition.first, normalPosition.second)
                cautionPath.lineTo(cautionPosition.first, cautionPosition.second)
                lazyPath.lineTo(lazyPosition.first, lazyPosition.second)

                canvas.drawPath(normalPath, normalZonePaint)
                canvas.drawPath(cautionPath, cautionZonePaint)
                canvas.drawPath(lazyPath, lazyZonePaint)
            }
        }
    }

    /**
     * Scales by the display density and truncates toward zero; for example, 15 at density 2.75
     * gives 41.25, which becomes 41.
     */
    private fun Float.toDp(): Int {
        val metrics = context.resources.displayMetrics
        return (this * metrics.density).toInt()
    }

    /**
     * Integer form of the same density scaling, also truncated.
     */
    private fun Int.toDp(): Int {
        val metrics = context.resources.displayMetrics
        return (this * metrics.density).toInt()
    }
}
