/*
 * Draws a horizontally scrollable line chart of nine categories on a 0 to 72 value scale, with a
 * fixed axis column overlaid on its left edge. The outer FrameLayout stacks a
 * HorizontalScrollView, which holds the plot view inside a padded container, under a 40dp left
 * column that holds the axis view. Public calls such as setData and drawChart check whether that
 * left column has finished layout, then either forward to the plot view at once or wait for its
 * next layout change. The plot view measures itself from its nine columns and draws a grid,
 * labels, help icons and one or three data series. It also records a touch region per column, so a
 * tap on a column passes that column's data to clickListener.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Region
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.DataRegionModel
import com.lornera.lornera_android.core.model.NineAngleChartDataSetModel
import com.lornera.lornera_android.databinding.ViewLineChartLeftSideContainerBinding
import com.lornera.lornera_android.utils.ImageUtils

import kotlin.math.min

class LineChartView : FrameLayout {

    /**
     * Builds the same view tree that initAttrs builds, but never sets allowedDrawZone or minWidth,
     * so both keep their defaults of false and 0.
     */
    constructor(context: Context): super(context) {
        scrollView.addView(rightChartContainerView)
        rightChartContainerView.addView(rightChartView)
        leftChartBind.root.addView(leftChartView)
        this.addView(scrollView)
        this.addView(leftChartBind.root)
    }
    /**
     * Used when the view is inflated from XML; initAttrs reads the styled attributes and builds
     * the child views.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet
    ): super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * The setter forwards the listener to the plot view, which calls it from onTouchEvent; reading
     * the property returns only the stored copy.
     */
    var clickListener: ((data: NineAngleChartDataSetModel) -> Unit)? = null
        set(value) {
            field = value
            rightChartView.clickListener = value
        }

    /**
     * Scrolls the plot sideways when its measured width is larger than this view.
     */
    private val scrollView: HorizontalScrollView by lazy {
        HorizontalScrollView(this.context).apply {
            // 기존 레이아웃 설정 ~
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 가로
                ViewGroup.LayoutParams.MATCH_PARENT // 세로
            )
            // isFillViewport stretches the plot container to at least the viewport width, and a
            // scroll bar size of 0 keeps the bar from showing over the chart.
            this.isHorizontalFadingEdgeEnabled = false
            this.isFillViewport = true
            this.setScrollBarSize(0)
        }
    }

    /**
     * Container for the plot view; its 40dp left padding keeps the first column clear of the left
     * axis column, which is drawn over this area.
     */
    private val rightChartContainerView: FrameLayout by lazy {
        FrameLayout(this.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 가로
                ViewGroup.LayoutParams.MATCH_PARENT // 세로
            )
            this.setPadding(40.toDp(), 0, 0, 0)
        }
    }


    /**
     * The left column is added after the scroll view, so FrameLayout draws it on top and it stays
     * fixed while the plot scrolls beneath it.
     */
    private val leftChartBind: ViewLineChartLeftSideContainerBinding by lazy {
        val binding = ViewLineChartLeftSideContainerBinding.inflate(LayoutInflater.from(this@LineChartView.context))
        binding.root.apply {
            layoutParams = LayoutParams(
                40.toDp(), // 가로사이즈
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        binding
    }

    /**
     * Draws the tick marks and value labels for the y axis and fills the 40dp column inflated by
     * leftChartBind.
     */
    private val leftChartView: LineChartLeftSideView by lazy {
        LineChartLeftSideView(this.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.setBackgroundColor(Color.parseColor("#00ffffff"))
        }
    }

    /**
     * Draws the grid, labels, data lines and icons, and handles taps on columns.
     */
    private val rightChartView: LineChartRightSideView by lazy {
        LineChartRightSideView(this.context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Index 0 of the LineChartView styleable array switches the zone bands on, defaulting to false
     * when the attribute is absent.
     */
    private fun initAttrs(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) {
        // Only the two- and three-argument constructors reach here. A view made with the
        // context-only constructor adds its child views in that constructor instead.
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.LineChartView,
            defStyle,
            0
        ).apply {
            try {
                rightChartView.allowedDrawZone = getBoolean(0, false)
                scrollView.addView(rightChartContainerView)
                rightChartContainerView.addView(rightChartView)
                leftChartBind.root.addView(leftChartView)

                this@LineChartView.addView(scrollView)
                this@LineChartView.addView(leftChartBind.root)

                // minWidth needs this view's laid-out width, so it is set at once if the left
                // column already has a finished layout, and otherwise on that column's next layout
                // change.
                if (leftChartBind.root.isLaidOut && !leftChartBind.root.isLayoutRequested) {
                    // minWidth is the part of this view's width not covered by the 40dp axis
                    // column; onMeasure on the plot view stretches the columns to fill it.
                    rightChartView.minWidth = this@LineChartView.width - 40.toDp()
                    rightChartView.requestLayout()
                } else {
                    leftChartBind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                            oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself first, so it runs only once and later
                            // layout changes do not reset minWidth or run again.
                            v.removeOnLayoutChangeListener(this)
                            rightChartView.minWidth = this@LineChartView.width - 40.toDp()
                            rightChartView.requestLayout()
                        }
                    })
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Uses the same wait-for-layout pattern as initAttrs, so data passed before the first layout
     * reaches the plot view only after minWidth has had its chance to be set.
     */
    fun setData(dataArray: Array<NineAngleChartDataSetModel>) {
        if (leftChartBind.root.isLaidOut && !leftChartBind.root.isLayoutRequested) {
            rightChartView.setData(dataArray)
        } else {
            leftChartBind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    rightChartView.setData(dataArray)
                }
            })
        }
    }

    /**
     * Three-series form of setData; the three arrays map in order to the plot view's dataSet,
     * dataSet1 and dataSet2 and use the same layout wait.
     */
    fun setData(
        dataArray: Array<NineAngleChartDataSetModel>,
        dataArray1: Array<NineAngleChartDataSetModel>,
        dataArray2: Array<NineAngleChartDataSetModel>
        ) {
        if (leftChartBind.root.isLaidOut && !leftChartBind.root.isLayoutRequested) {
            rightChartView.setData(
                dataArray,
                dataArray1,
                dataArray2
            )
        } else {
            leftChartBind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    rightChartView.setData(
                        dataArray,
                        dataArray1,
                        dataArray2
                    )
                }
            })
        }
    }

    /**
     * Asks the plot view to measure again, at once or after the left column's next layout, so a
     * changed minWidth or data set is applied.
     */
    fun drawChart() {
        if (leftChartBind.root.isLaidOut && !leftChartBind.root.isLayoutRequested) {
            rightChartView.requestLayout()
        } else {
            leftChartBind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    rightChartView.requestLayout()
                }
            })
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating; for example, 40dp
     * at density 2.75 gives 110 pixels.
     */
    private fun Int.toDp(): Int {
        return (this * this@LineChartView.context.resources.displayMetrics.density).toInt()
    }

    /**
     * Its y positions come from the same formula the plot view uses, namely getUsableBounds
     * matching getChartUsableBounds, so the ticks line up with the horizontal grid lines.
     */
    class LineChartLeftSideView: View {
        constructor(context: Context): super(context)
        constructor(
            context: Context,
            attributeSet: AttributeSet
        ): super(context, attributeSet)
        constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

        /**
         * The axis runs from 0 to maxValue in steps of graduationValue, which gives 72 / 4 = 18
         * gaps and 19 ticks.
         */
        private val maxValue: Int by lazy{ 72 }

        private val graduationValue: Int by lazy{ 4 } // 눈금 증가치

        private val defaultTextPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#868e96")
                this.typeface = ResourcesCompat.getFont(this@LineChartLeftSideView.context, R.font.noto_sans_medium)
                this.textSize = 13.toDp().toFloat()
            }
        }

        private val blackTextPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#3c3c3c")
                this.typeface = ResourcesCompat.getFont(this@LineChartLeftSideView.context, R.font.noto_sans_bold)
                this.textSize = 13.toDp().toFloat()
            }
        }

        private val graduationPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#868e96")
                this.style = Paint.Style.FILL
            }
        }

        private val areaTextPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#3c3c3c")
                this.typeface = ResourcesCompat.getFont(this@LineChartLeftSideView.context, R.font.noto_sans_bold)
                this.textSize = 13.toDp().toFloat()
            }
        }

        private val bitmapImage: Bitmap by lazy {
            ImageUtils.getBitmapFromDrawable(
                this@LineChartLeftSideView.context,
                R.drawable.ic_nine_angle_chart_help
            ).let {
                Bitmap.createScaledBitmap(
                    it,
                    15.toDp(),
                    15.toDp(),
                    false
                )
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            this.drawGraduation(canvas = canvas)
            this.drawNumberText(canvas = canvas)
        }

        private fun drawGraduation(
            canvas: Canvas
        ) {
            // Each tick is a bar graduationHeight (10dp) wide and graduationWidth (1dp) thick,
            // starting at the left edge of the column.
            val graduationHeight = 10.toDp()
            val graduationWidth = 1.toDp()

            val rect = this@LineChartLeftSideView.getUsableBounds(
                canvas = canvas
            )

            // The top of the scale sits half a label height below the usable top, so the "72"
            // label centred on the top tick is not cut off.
            val pivotPointYAxisTop = rect.top + (this@LineChartLeftSideView.getTextBounds(this@LineChartLeftSideView.blackTextPaint, maxValue.toString()).height() / 2f)

            // Splits the scale height evenly into 18 gaps; for example, 360 pixels between the
            // pivot and the bottom gives a gap of 20 pixels per step of 4.
            val graduationHeightGap = (rect.bottom - pivotPointYAxisTop) / (maxValue / graduationValue).toFloat()
            // The first tick starts 1dp above the bottom of the usable area, so the 0 tick stays
            // inside it.
            var top = (rect.bottom - graduationWidth).toFloat()

            for (i in 0..(maxValue / graduationValue)) {
                val value = graduationValue * i
                val rect1 = Rect(
                    0,
                    (top + graduationWidth).toInt(),
                    graduationHeight,
                    top.toInt()
                )

                // Multiples of 12 (0, 12, 24 up to 72) get the darker colour and the others the
                // lighter one; for example, 16 % 12 = 4 is light and 24 % 12 = 0 is dark.
                this@LineChartLeftSideView.graduationPaint.color = if (value % 12 > 0) {
                    Color.parseColor("#cfd4da")
                } else {
                    Color.parseColor("#868e96")
                }

                canvas.drawRect(rect1, this@LineChartLeftSideView.graduationPaint)

                top -= graduationHeightGap
            }
        }

        /**
         * Walks the same 19 positions as drawGraduation and writes each value beside its tick.
         */
        private fun drawNumberText(
            canvas: Canvas
        ) {
            val graduationHeight = 10.toDp()
            val graduationWidth = 1.toDp()
            val graduationTextPaddingWidth = 6.toDp()

            val rect = this@LineChartLeftSideView.getUsableBounds(
                canvas = canvas
            )

            val pivotPointYAxisTop = rect.top + (this@LineChartLeftSideView.getTextBounds(this@LineChartLeftSideView.blackTextPaint, maxValue.toString()).height() / 2f)

            val graduationHeightGap = (rect.bottom - pivotPointYAxisTop) / (maxValue / graduationValue).toFloat()
            var top = (rect.bottom - graduationWidth).toFloat()

            for (i in 0 .. (maxValue / graduationValue)) {
                val value = graduationValue * i

                // Multiples of 12 use the bold dark paint and the others the medium grey paint,
                // matching the tick colours.
                val paint = if (value % 12 > 0) {
                    this@LineChartLeftSideView.defaultTextPaint
                } else {
                    this@LineChartLeftSideView.blackTextPaint
                }

                // x is 16dp, the tick width plus 6dp of padding; the baseline is pushed down by
                // half the label's height so the text sits centred on its tick.
                canvas.drawText(
                    value.toString(),
                    (graduationTextPaddingWidth + graduationHeight).toFloat(),
                    top + graduationWidth + (this@LineChartLeftSideView.getTextBounds(paint, value.toString()).height() / 2f),
                    paint
                )
                top -= graduationHeightGap
            }
        }

        /**
         * Returns the area used for the scale: 8dp of blank space at the top, and at the bottom
         * room for the plot view's two-line labels and help icon.
         */
        private fun getUsableBounds(
            canvas: Canvas
        ): Rect {
            val blankTopHeight = 8.toDp()

            // Reserves two line heights of the bold label paint, measured on a sample label, for
            // the category names under the plot.
            val textAndDescriptionHeight = this@LineChartLeftSideView.getTextBounds(this@LineChartLeftSideView.areaTextPaint, "표현").height() * 2F

            val textAndDescriptionPaddingHeight = 2.toDp()
            val imageStrokeHeightPaddingHeight = 29.toDp()
            val imageStrokeHeight = bitmapImage.height
            // The bottom reserve is the label height plus 2dp, 29dp and the 15dp icon height, the
            // same sum the plot view uses, so both columns share one baseline.
            val bottomPaddingHeight = textAndDescriptionHeight + textAndDescriptionPaddingHeight + imageStrokeHeightPaddingHeight + imageStrokeHeight


            return Rect(
                0,
                blankTopHeight.toFloat().toInt(),
                canvas.width,
                (canvas.height - (bottomPaddingHeight.toFloat())).toInt()
            )
        }

        /**
         * Measures the tight pixel box of text in the given paint; callers use its width and
         * height to centre labels.
         */
        private fun getTextBounds(
            paint: Paint,
            text: String
        ): Rect {
            val rect = Rect()
            paint.getTextBounds(
                text,
                0,
                text.length,
                rect
            )

            return rect
        }

        /**
         * The Float form of toDp truncates the same way as the Int form.
         */
        private fun Float.toDp(): Int {
            return (this * this@LineChartLeftSideView.context.resources.displayMetrics.density).toInt()
        }

        private fun Int.toDp(): Int {
            return (this * this@LineChartLeftSideView.context.resources.displayMetrics.density).toInt()
        }
    }

    /**
     * Holds nine fixed column entries per series, lays them out as equal columns and redraws
     * everything in onDraw from the current values and stepWidth.
     */
    private class LineChartRightSideView: View {
        /**
         * isClickable is set in every constructor, so super.onTouchEvent consumes ACTION_DOWN and
         * this view goes on to receive the ACTION_UP it handles.
         */
        constructor(context: Context): super(context) {
            isClickable = true
        }
        constructor(
            context: Context,
            attributeSet: AttributeSet
        ): super(context, attributeSet) {
            isClickable = true
        }
        constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
            isClickable = true
        }

        /**
         * A tap is matched on release: the first column region holding the point, if any, sends
         * its data to clickListener.
         */
        override fun onTouchEvent(event: MotionEvent?): Boolean {
            if(event == null) return super.onTouchEvent(event)

            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Regions are filled only by drawText and cleared by the single-array setData,
                    // so a tap before the next draw matches nothing.
                    for (item in regions) {
                        if (item.region?.contains(
                                event.x.toInt(),
                                event.y.toInt()
                            ) == true
                        ) {
                            // Only the single-array setData assigns region data; the three-array
                            // form leaves it unchanged.
                            item.data?.let { clickListener?.invoke(it) }
                            break
                        }
                    }
                    // ACTION_UP returns false after the lookup whether or not a region matched.
                    return false
                }
                else -> return super.onTouchEvent(event)
            }
        }

        /**
         * Lower bound for the measured width, set by the outer view; 0 means the natural width
         * always wins.
         */
        var minWidth: Int = 0

        var clickListener: ((data: NineAngleChartDataSetModel) -> Unit)? = null

        var allowedDrawZone: Boolean = false // 정상, 주의, 이완 구역 나뉘는 랑

        private val maxValue: Int by lazy{ 72 }

        private val graduationValue: Int by lazy{ 4 } // 눈금 증가치

        /**
         * Width of one column in pixels; onMeasure rewrites it, and every x position in drawing
         * and hit testing comes from it.
         */
        private var stepWidth = 48.toDp() // 각 영역별로 갖게될 넓이

        private val defaultLineSpace by lazy {
            2.toDp()
        } // 텍스트 두줄 일 경우 줄 간의 공백

        private val blackTextPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#3c3c3c")
                this.typeface = ResourcesCompat.getFont(this@LineChartRightSideView.context, R.font.noto_sans_bold)
                this.textSize = 13.toDp().toFloat()
            }
        }

        private val graduationPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#868e96")
                this.style = Paint.Style.FILL
            }
        }

        private val areaTextPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#3c3c3c")
                this.typeface = ResourcesCompat.getFont(this@LineChartRightSideView.context, R.font.noto_sans_bold)
                this.textSize = 13.toDp().toFloat()
            }
        }

        private val imagePaint: Paint by lazy {
            Paint()
        }

        private val singleDotPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#cd00ff")
            }
        }
        private val singleLinePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#cd00ff")
                this.strokeWidth = 3.toDp().toFloat()
                this.style = Paint.Style.FILL
                this.strokeCap = Paint.Cap.ROUND
            }
        }
        private val firstDotPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#f3c2ff")
            }
        }
        private val firstLinePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#f3c2ff")
                this.strokeWidth = 3.toDp().toFloat()
                this.style = Paint.Style.FILL
                this.strokeCap = Paint.Cap.ROUND
            }
        }
        private val secondDotPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#da3fff")
            }
        }
        private val secondLinePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#da3fff")
                this.strokeWidth = 3.toDp().toFloat()
                this.style = Paint.Style.FILL
                this.strokeCap = Paint.Cap.ROUND
            }
        }

        private val thirdDotPaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#9600bb")
            }
        }
        private val thirdLinePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#9600bb")
                this.strokeWidth = 3.toDp().toFloat()
                this.style = Paint.Style.FILL
                this.strokeCap = Paint.Cap.ROUND
            }
        }

        private val normalZonePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#DFF4FF")
                this.isAntiAlias = true
            }
        }
        private val cautionZonePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#FFFADF")
                this.isAntiAlias = true
            }
        }
        private val lazyZonePaint: Paint by lazy {
            Paint().apply {
                this.color = Color.parseColor("#FFE2DF")
                this.isAntiAlias = true
            }
        }

        /**
         * Radius of each data dot and of its radial gradient, so the gradient spans the whole dot.
         */
        private val pointRadius: Float by lazy{ 8.toDp().toFloat() }

        /**
         * Zone limits on the 0 to 72 scale; drawZone paints the largest first, so each smaller
         * band paints over the lower part of the larger one.
         */
        private var lazyZoneMax = 26
        private var cautionZoneMax = 36
        private var normalZoneMax = 48 // cautionZone 보다 커야함

        /**
         * Fixed nine entries, built with indexes 0 to 8; setData copies only currentValue into
         * them, so the entries and their order never change.
         */
        private val dataSet: Array<NineAngleChartDataSetModel> by lazy{ arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        ) } // 데이터셋
        private val dataSet1: Array<NineAngleChartDataSetModel> by lazy{ arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        ) } // 데이터셋
        private val dataSet2: Array<NineAngleChartDataSetModel> by lazy{ arrayOf(
            NineAngleChartDataSetModel(0),
            NineAngleChartDataSetModel(1),
            NineAngleChartDataSetModel(2),
            NineAngleChartDataSetModel(3),
            NineAngleChartDataSetModel(4),
            NineAngleChartDataSetModel(5),
            NineAngleChartDataSetModel(6),
            NineAngleChartDataSetModel(7),
            NineAngleChartDataSetModel(8)
        ) } // 데이터셋

        /**
         * One touch region per column, indexed like dataSet; region and data start null.
         */
        private val regions: Array<DataRegionModel<NineAngleChartDataSetModel>> by lazy { arrayOf(
            DataRegionModel(null, null, 0),
            DataRegionModel(null, null, 1),
            DataRegionModel(null, null, 2),
            DataRegionModel(null, null, 3),
            DataRegionModel(null, null, 4),
            DataRegionModel(null, null, 5),
            DataRegionModel(null, null, 6),
            DataRegionModel(null, null, 7),
            DataRegionModel(null, null, 8)
        ) } // 터치 이벤트 용

        /**
         * True when the widest label fits on one line in every column; drawText then joins
         * two-line labels with a space. Only the stretched branch of onMeasure updates it.
         */
        private var isOneLine = false

        private val bitmapImage: Bitmap by lazy {
            ImageUtils.getBitmapFromDrawable(
                this@LineChartRightSideView.context,
                R.drawable.ic_nine_angle_chart_help
            ).let {
                Bitmap.createScaledBitmap(
                    it,
                    15.toDp(),
                    15.toDp(),
                    false
                )
            }
        }

        /**
         * Width is nine 48dp columns plus 20dp of padding, unless minWidth is larger, in which
         * case the columns stretch to fill minWidth.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val widthPaddingSum = 20.toDp()
            // dataSet always has 9 entries, so this is 452dp; for example, at density 2 that is
            // 904 pixels.
            val measureWidth = (48.toDp() * dataSet.size) + widthPaddingSum
            // A vertical scroll container leaves the height open; the chart then takes 300dp, the
            // height the layouts give the nine-angle chart beside it.
            val measureHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) 300.toDp() else MeasureSpec.getSize(heightMeasureSpec)

            // In this branch the natural width is used and the view scrolls if it is wider than
            // the viewport; isOneLine keeps its previous value.
            if (measureWidth > minWidth) {
                this.setMeasuredDimension(
                    measureWidth,
                    measureHeight
                )

                stepWidth = 48.toDp()

                return
            } else {


                val stringPaddingSum = 10.toDp()

                // 가장 긴 항목명을 한 줄로 그렸을 때 필요한 전체 넓이
                val oneLineWidth = ((this@LineChartRightSideView.getTextBounds(
                    this@LineChartRightSideView.areaTextPaint,
                    "대근육 발달"
                ).width() + stringPaddingSum) * dataSet.size) + widthPaddingSum

                this.setMeasuredDimension(
                    minWidth,
                    measureHeight
                )

                // Integer division drops the remainder; for example, minWidth 1000 at density 2
                // gives (1000 - 40) / 9 = 106 pixels per column.
                stepWidth = (minWidth - widthPaddingSum) / dataSet.size
                // Compares nine times the sample label's width plus 10dp padding, plus 20dp,
                // against minWidth to decide whether labels fit on one line.
                this.isOneLine = (oneLineWidth < minWidth)
                return
            }
        }

        /**
         * Takes values for the single series drawn when zones are on, and links each touch region
         * to its column entry.
         */
        fun setData(
            dataArray: Array<NineAngleChartDataSetModel>
        ) {
            // Clears old regions first, so any column without a new entry has no data and no
            // region until drawText sets its region again.
            this@LineChartRightSideView.regions.forEach {
                it.region = null
                it.data = null
            }
            // Entries past index 8 are dropped by getOrNull; each region's data refers to the same
            // object that dataSet holds.
            dataArray.forEachIndexed { index, nineAngleChartDataSetModel ->
                val saveObject = this@LineChartRightSideView.dataSet.getOrNull(index)?.apply {
                    currentValue = nineAngleChartDataSetModel.currentValue
                }
                this@LineChartRightSideView.regions.getOrNull(index)?.data = saveObject

            }
        }

        /**
         * Copies currentValue by index into the three series; extra entries are ignored and
         * missing ones keep their old values.
         */
        fun setData(
            dateArray: Array<NineAngleChartDataSetModel>,
            dateArray1: Array<NineAngleChartDataSetModel>,
            dateArray2: Array<NineAngleChartDataSetModel>
        ) {
            dateArray.forEachIndexed { index, nineAngleChartDataSetModel ->
                this@LineChartRightSideView.dataSet.getOrNull(index)?.let {
                    it.currentValue = nineAngleChartDataSetModel.currentValue
                }
            }

            dateArray1.forEachIndexed { index, nineAngleChartDataSetModel ->
                this@LineChartRightSideView.dataSet1.getOrNull(index)?.let {
                    it.currentValue = nineAngleChartDataSetModel.currentValue
                }
            }

            dateArray2.forEachIndexed { index, nineAngleChartDataSetModel ->
                this@LineChartRightSideView.dataSet2.getOrNull(index)?.let {
                    it.currentValue = nineAngleChartDataSetModel.currentValue
                }
            }
            return
        }
        /**
         * Paint order matters: zone bands first as the background, then grid lines, labels and
         * icons, then the series on top.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // With zones on, only dataSet is drawn, in one colour; otherwise all three series are
            // drawn in order, so a later series covers an earlier one where they overlap.
            if (this.allowedDrawZone) this.drawZone(canvas = canvas)
            this.drawBackground(canvas = canvas)
            this.drawText(canvas = canvas)
            if (this.allowedDrawZone) {
                this.drawValue(
                    canvas = canvas,
                    dataSet = this@LineChartRightSideView.dataSet,
                    targetLinePaint = this@LineChartRightSideView.singleLinePaint,
                    targetDotPaint = this@LineChartRightSideView.singleDotPaint,
                    shaderColor = Color.parseColor("#cd00ff"),
                    shaderColor1 = Color.parseColor("#00cd00ff")
                )
            } else {
                this.drawValue(
                    canvas = canvas,
                    dataSet = this@LineChartRightSideView.dataSet,
                    targetLinePaint = this@LineChartRightSideView.firstLinePaint,
                    targetDotPaint = this@LineChartRightSideView.firstDotPaint,
                    shaderColor = Color.parseColor("#f3c2ff"),
                    shaderColor1 = Color.parseColor("#00f3c2ff")
                )
                this.drawValue(
                    canvas = canvas,
                    dataSet = this@LineChartRightSideView.dataSet1,
                    targetLinePaint = this@LineChartRightSideView.secondLinePaint,
                    targetDotPaint = this@LineChartRightSideView.secondDotPaint,
                    shaderColor = Color.parseColor("#da3fff"),
                    shaderColor1 = Color.parseColor("#00da3fff")
                )
                this.drawValue(
                    canvas = canvas,
                    dataSet = this@LineChartRightSideView.dataSet2,
                    targetLinePaint = this@LineChartRightSideView.thirdLinePaint,
                    targetDotPaint = this@LineChartRightSideView.thirdDotPaint,
                    shaderColor = Color.parseColor("#9600bb"),
                    shaderColor1 = Color.parseColor("#009600bb")
                )
            }
        }

        /**
         * Joins the points of one series left to right and marks each with a dot that fades from
         * shaderColor at its centre to shaderColor1 at its edge.
         */
        private fun drawValue(
            canvas: Canvas,
            dataSet: Array<NineAngleChartDataSetModel>,
            targetLinePaint: Paint,
            targetDotPaint: Paint,
            shaderColor: Int,
            shaderColor1: Int
        ) {
            var startX: Float? = null
            var startY: Float? = null
            // Values are truncated to Int before positioning; values outside 0 to 72 are not
            // clamped and plot above the top tick or below the bottom.
            dataSet.forEach { nineAngleChartDataSetModel ->
                val moveData = this.getPositionByData(
                    canvas = canvas,
                    type = nineAngleChartDataSetModel.type,
                    value = nineAngleChartDataSetModel.currentValue.toInt()
                )
                // The first point has no earlier point, so it only records the start; each later
                // point draws a segment from the previous one.
                if (startX == null || startY == null) {
                    //첫 시작
                    startX = moveData.first
                    startY = moveData.second
                } else {
                    //두 번째 시작부터 선이 그려지면서 ~
                    canvas.drawLine(
                        startX ?: 0f,
                        startY ?: 0f,
                        moveData.first,
                        moveData.second,
                        targetLinePaint
                    )
                    startX = moveData.first
                    startY = moveData.second
                }
                // The shared dot paint gets a new gradient centred on each point, because the
                // gradient's centre is fixed in canvas coordinates.
                targetDotPaint.shader =
                    RadialGradient(
                        moveData.first,
                        moveData.second,
                        this.pointRadius,
                        shaderColor,
                        shaderColor1,
                        Shader.TileMode.MIRROR
                    )
                // Each dot is drawn after its incoming segment, so it covers that segment's end;
                // the next segment is drawn over part of it.
                canvas.drawCircle(
                    moveData.first,
                    moveData.second,
                    this.pointRadius,
                    targetDotPaint
                )
            }
        }

        /**
         * Draws three bands from the bottom of the plot up to each limit; drawing 48, then 36,
         * then 26 leaves three visible bands: 0 to 26, 26 to 36, and 36 to 48.
         */
        private fun drawZone(
            canvas: Canvas
        ) {
            val lazyZonePosition = this.getZoneYPositionByData(
                canvas = canvas,
                value = lazyZoneMax
            )
            val cautionZonePosition = this.getZoneYPositionByData(
                canvas = canvas,
                value = cautionZoneMax
            )
            val normalZonePosition = this.getZoneYPositionByData(
                canvas = canvas,
                value = normalZoneMax
            )

            val backgroundRect = this.getChartUsableBounds(
                canvas = canvas
            )

            canvas.drawRect(
                backgroundRect.left.toFloat(),
                normalZonePosition,
                backgroundRect.right.toFloat(),
                backgroundRect.bottom.toFloat(),
                this@LineChartRightSideView.normalZonePaint
            )

            canvas.drawRect(
                backgroundRect.left.toFloat(),
                cautionZonePosition,
                backgroundRect.right.toFloat(),
                backgroundRect.bottom.toFloat(),
                this@LineChartRightSideView.cautionZonePaint
            )

            canvas.drawRect(
                backgroundRect.left.toFloat(),
                lazyZonePosition,
                backgroundRect.right.toFloat(),
                backgroundRect.bottom.toFloat(),
                this@LineChartRightSideView.lazyZonePaint
            )

        }

        /**
         * Draws a vertical line at the right edge of each column, then the same 19 horizontal grid
         * lines as the left axis, across the plot width.
         */
        private fun drawBackground(
            canvas: Canvas
        ) {
            val graduationWidth = 1.toDp()

            val rect = this@LineChartRightSideView.getChartUsableBounds(
                canvas = canvas
            )

            // Uses the same top offset as the left axis, so grid lines and ticks share their y
            // positions.
            val pivotPointYAxisTop = rect.top + (this@LineChartRightSideView.getTextBounds(this@LineChartRightSideView.blackTextPaint, maxValue.toString()).height() / 2f)

            val graduationHeightGap = (rect.bottom - pivotPointYAxisTop) / (maxValue / graduationValue).toFloat()
            // The first vertical line is at one stepWidth and the last at nine; the guard stops
            // the increment after the final line.
            var left = stepWidth
            for(i in 0 .. 8) {

                val rect2 = Rect(
                    left,
                    pivotPointYAxisTop.toInt(),
                    left + 1.toDp(),
                    rect.bottom
                )

                this@LineChartRightSideView.graduationPaint.color =
                    Color.parseColor("#cfd4da")

                canvas.drawRect(rect2, this@LineChartRightSideView.graduationPaint)

                if (i != 8)  left += stepWidth
            }

            var top = (rect.bottom - graduationWidth).toFloat()

            // Lines at multiples of 12 take the darker colour, matching the bold labels on the
            // left axis.
            for (i in 0..(maxValue / graduationValue)) {
                val value = graduationValue * i
                val rect1 = Rect(
                    0,
                    (top + graduationWidth).toInt(),
                    rect.width() + 1.toDp(),
                    top.toInt()
                )

                this@LineChartRightSideView.graduationPaint.color = if (value % 12 > 0) {
                    Color.parseColor("#cfd4da")
                } else {
                    Color.parseColor("#868e96")
                }

                canvas.drawRect(rect1, this@LineChartRightSideView.graduationPaint)

                top -= graduationHeightGap
            }
        }

        /**
         * Same vertical bounds as the left axis, with the width cut to nine columns or the canvas
         * width, whichever is smaller.
         */
        private fun getChartUsableBounds(
            canvas: Canvas
        ): Rect {
            val blankTopHeight = 8.toDp()

            val textAndDescriptionHeight = this@LineChartRightSideView.getTextBounds(this@LineChartRightSideView.areaTextPaint, "표현").height() * 2F
            val textAndDescriptionPaddingHeight = 2.toDp()
            val imageStrokeHeightPaddingHeight = 29.toDp()
            val imageStrokeHeight = bitmapImage.height
            val bottomPaddingHeight = textAndDescriptionHeight + textAndDescriptionPaddingHeight + imageStrokeHeightPaddingHeight + imageStrokeHeight
            // For example, with 106-pixel columns the plot width is 954 pixels, even though
            // minWidth may be up to 8 pixels more.
            val width = this@LineChartRightSideView.stepWidth * dataSet.size

            return Rect(
                0,
                blankTopHeight.toFloat().toInt(),
                min(canvas.width, width),
                (canvas.height - (bottomPaddingHeight.toFloat())).toInt()
            )
        }

        /**
         * Returns the band under the plot, from the end of the scale area down to the bottom of
         * the view, where labels and icons go.
         */
        private fun getTextUsableBounds(
            canvas: Canvas
        ): Rect {
            val textAndDescriptionHeight = this@LineChartRightSideView.getTextBounds(this@LineChartRightSideView.areaTextPaint, "표현").height() * 2F
            val textAndDescriptionPaddingHeight = 2.toDp()
            val imageStrokeHeightPaddingHeight = 29.toDp()
            val imageStrokeHeight = bitmapImage.height
            val bottomPaddingHeight = textAndDescriptionHeight + textAndDescriptionPaddingHeight + imageStrokeHeightPaddingHeight + imageStrokeHeight

            return Rect(
                0,
                (canvas.height - (bottomPaddingHeight.toFloat())).toInt(),
                canvas.width,
                canvas.height
            )
        }

        /**
         * For each column, writes its category label centred in the column, draws the help icon
         * under it and records the column's touch region.
         */
        private fun drawText(
            canvas: Canvas
        ) {
            var left = 0
            val topPadding = 12.toDp().toFloat() // 텍스트를 기준 영역에서 몇 픽셀 밑으로 그릴지
            val rect = this@LineChartRightSideView.getTextUsableBounds(
                canvas = canvas
            )
            // The label comes from the entry's type; any type outside 1 to 8, including 0, uses
            // the default label.
            dataSet.forEachIndexed { index, nineAngleChartDataSetModel ->
                val saveTypeText = when(nineAngleChartDataSetModel.type) {
                    1 -> "표현\n언어"
                    2 -> "언어\n이해"
                    3 -> "글자"
                    4 -> "숫자"
                    5 -> "대근육\n발달"
                    6 -> "소근육\n발달"
                    7 -> "자조\n행동"
                    8 -> "사회성"
                    else -> "전체\n발달"
                }

                // x centre of the current column; for example, the third column with 96-pixel
                // steps centres at 192 + 48 = 240.
                val canvasWidthCenter = left + (this@LineChartRightSideView.stepWidth / 2F)

                //텍스트 그리는 부분
                val bounds: Pair<String, String> = if (saveTypeText.contains("\n") && !this.isOneLine) {
                    //두줄로 표시할 것
                    saveTypeText.split(
                        regex = "\n".toRegex()
                    ).let {
                        Pair(it[0], it[1])
                    }
                } else {
                    //한줄로 표시할 것
                    Pair(
                        saveTypeText.replace("\n", " "),
                        ""
                    )
                }
                val descriptionTextWidth = this.getTextBounds(this@LineChartRightSideView.areaTextPaint, bounds.first).width()
                val width = descriptionTextWidth / 2F
                val height = this.getTextBounds(this@LineChartRightSideView.areaTextPaint, bounds.first
                ).height().toFloat()

                // resultInfo is the height taken by the text under the band top, so the icon is
                // placed just below it.
                val resultInfo = if (this.isOneLine || bounds.second == "") {
                    //한줄
                    canvas.drawText(
                        bounds.first,
                        canvasWidthCenter - width,
                        rect.top + topPadding + height,
                        this@LineChartRightSideView.areaTextPaint
                    )
                    topPadding + height
                } else {
                    //두줄
                    val bounds1 = this@LineChartRightSideView.getTextBounds(this@LineChartRightSideView.areaTextPaint, bounds.first)
                    val bounds2 = this@LineChartRightSideView.getTextBounds(this@LineChartRightSideView.areaTextPaint, bounds.second)
                    // The second line's baseline sits one text size plus 2dp below where a single
                    // line would be.
                    val secondLineGap = this@LineChartRightSideView.areaTextPaint.textSize.toInt() + this@LineChartRightSideView.defaultLineSpace

                    canvas.drawText(
                        bounds.first,
                        canvasWidthCenter - bounds1.width() / 2F,
                        rect.top + topPadding + bounds1.height().toFloat(),
                        this@LineChartRightSideView.areaTextPaint
                    )

                    canvas.drawText(
                        bounds.second,
                        canvasWidthCenter - bounds2.width() / 2F,
                        rect.top + topPadding + bounds2.height().toFloat() + secondLineGap,
                        this@LineChartRightSideView.areaTextPaint
                    )
                    topPadding + bounds2.height() + secondLineGap
                }

                // The icon sits 6dp below the text, centred on the column by half its 15dp width.
                val imagePaddingTop = 6.toDp()
                val textWidth = this.bitmapImage.width
                val leftPosition = canvasWidthCenter - textWidth / 2f

                //이미지 그려지는 부분
                canvas.drawBitmap(
                    this.bitmapImage,
                    leftPosition,
                    rect.top + resultInfo + imagePaddingTop,
                    this.imagePaint
                )

                //해당 이미지부분의 범위 설정 이 영역안을 터치했다면 클릭리스너를 호출할 계획 ~
                val stepRect = Rect(
                    left,
                    rect.top,
                    left + this.stepWidth,
                    rect.bottom
                )

                // The region spans the whole column inside the label band, from its top to the
                // bottom of the view, so a tap on the label or icon area hits it.
                this.regions.getOrNull(index)?.region = Region(stepRect)
                left += this.stepWidth
            }
        }
        private fun getTextBounds(
            paint: Paint,
            text: String
        ): Rect {
            val rect = Rect()
            paint.getTextBounds(
                text,
                0,
                text.length,
                rect
            )

            return rect
        }

        /**
         * x is the centre of column type, (type + 1) * step - step / 2; y rises linearly from the
         * bottom of the plot at 0 to the pivot top at 72.
         */
        private fun getPositionByData(
            canvas: Canvas,
            type: Int,
            value: Int
        ): Pair<Float, Float> {
            val rect = this.getChartUsableBounds(
                canvas = canvas
            )

            val pivotPointYAxisTop = rect.top + (this.getTextBounds(this@LineChartRightSideView.blackTextPaint, maxValue.toString()).height() / 2f)

            val contentHeight = rect.bottom - pivotPointYAxisTop

            val stepLeft = this.stepWidth

            // For example, with a bottom of 500, a pivot of 140 and a value of 36, y = 500 - 360 *
            // 0.5 = 320.
            return Pair(
                (type + 1) * stepLeft - ((stepLeft).toFloat()) / 2F,
                (rect.bottom) - (contentHeight * (value / (maxValue).toFloat()))
            )
        }

        /**
         * Same y mapping as getPositionByData, used for the zone limits so the bands match the
         * grid.
         */
        private fun getZoneYPositionByData(
            canvas: Canvas,
            value: Int
        ): Float {
            val rect = this.getChartUsableBounds(
                canvas = canvas
            )

            val pivotPointYAxisTop = rect.top + (this.getTextBounds(this@LineChartRightSideView.blackTextPaint, maxValue.toString()).height() / 2f)

            val contentHeight = rect.bottom - pivotPointYAxisTop

            return (rect.bottom) - (contentHeight * (value / (maxValue).toFloat()))

        }

        private fun Float.toDp(): Int {
            return (this * this@LineChartRightSideView.context.resources.displayMetrics.density).toInt()
        }

        /**
         * Pixels from dp by density, truncated toward zero; for example, 13dp at density 1.5 gives
         * 19 pixels.
         */
        private fun Int.toDp(): Int {
            return (this * this@LineChartRightSideView.context.resources.displayMetrics.density).toInt()
        }
    }
}
