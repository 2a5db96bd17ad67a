/*
 * Draws the pedometer chart and the growth-record chart under Robolectric's native graphics mode
 * and inspects what they drew through Canvas subclasses that record calls. barHeights keeps only
 * filled paths as wide as a bar. drawnArea lays out and draws the record chart's inner drawing
 * view and records each text's paint color. The tap test reads column positions that exist only
 * after drawnArea has drawn.
 */
package com.lornera.lornera_android.core.ui.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.model.PedometerChartDataSetModel
import com.lornera.lornera_android.core.model.RecordChartDataSetModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The pedometer's steps-by-weekday chart: bar heights follow the data, scaled to the week's largest day.
 *  Also the growth-record chart: which record it highlights and what a tap on one reports. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PedometerChartTest {

    /** Draws [chart] and gives the bars it filled, left to right, as their heights. */
    private fun barHeights(chart: View): List<Float> {
        val bars = mutableListOf<RectF>()
        val canvas = object : Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawPath(path: Path, paint: Paint) {
                // computeBounds with exact set to true gives each filled path's bounding box, and
                // the heights are read from that box.
                if (paint.style == Paint.Style.FILL) bars += RectF().also { path.computeBounds(it, true) }
                super.drawPath(path, paint)
            }
        }
        chart.draw(canvas)
        // Bars are 20dp wide, which is 40px at density 2; any filled path more than 1px off that
        // width is dropped as not being a bar.
        val barWidth = 20 * chart.resources.displayMetrics.density
        // Sorting by left edge puts the heights in the same order as the data array passed to
        // setData.
        return bars.filter { Math.abs(it.width() - barWidth) < 1 }.sortedBy { it.left }.map { it.height() }
    }

    @Test
    fun barsScaleToTheLargestDay() {
        val chart = PedometerStepByDayOfWeekChartView(RuntimeEnvironment.getApplication())
        chart.layout(0, 0, 700, 400)
        chart.setAxisData(arrayOf("일", "월", "화", "수", "목", "금", "토"))
        chart.setData(arrayOf(1000, 2000, 4000, 3000, 0, 500, 4000).map { PedometerChartDataSetModel(0, it) }.toTypedArray())
        chart.drawChart()
        // Advances the main looper by three seconds so that whatever drawChart posts there has run
        // before the chart is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val heights = barHeights(chart)
        assertEquals(7, heights.size)
        // The largest days, 4000 steps at indexes 2 and 6, set the full height. The 2000 day
        // should then be half of it, 3000 three quarters and 1000 a quarter, each within 1px.
        val full = heights[2]
        assertEquals(full, heights[6], 0.5f)
        assertEquals(full / 2, heights[1], 1f)
        assertEquals(full * 3 / 4, heights[3], 1f)
        assertEquals(full / 4, heights[0], 1f)
        // A day without steps still shows a stub bar of the minimum height, not nothing.
        assertEquals(4f * chart.resources.displayMetrics.density, heights[4], 1f)
    }

    /** The growth-record chart's drawing area inside [chart], drawn once so its item columns are laid out. */
    private fun drawnArea(chart: RecordChartView, titles: MutableMap<String, Int> = mutableMapOf()): View {
        // The path is child 1, then its child 0, then that view's child 0; it depends on
        // RecordChartView's view order and breaks if that layout changes.
        val area = ((chart.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)
        area.layout(0, 0, 700, 400)
        area.draw(object : Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                titles[text] = paint.color
                super.drawText(text, x, y, paint)
            }
        })
        return area
    }

    /**
     * Record i gets the first day of month i + 1 of 2026 and a title built from that number. The
     * date format only holds for one-digit months, so at most nine records fit. A null value is a
     * month without a record.
     */
    private fun records(vararg values: Float?) = values.mapIndexed { i, value ->
        RecordChartDataSetModel("2026-0${i + 1}-01 00:00:00", value).apply { title = "${i + 1}월" }
    }.toTypedArray()

    @Test
    fun theLatestRecordStartsHighlightedPastAMonthWithoutOne() {
        val chart = RecordChartView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        chart.setData(records(100f, null, 104f))
        val titles = mutableMapOf<String, Int>()
        drawnArea(chart, titles)
        // Only the third month's title is drawn in the highlight color. The first month has a
        // value but is not the latest, and the second has none.
        assertEquals(listOf("3월"), titles.filter { it.key.endsWith("월") && it.value == Color.parseColor("#3c3c3c") }.keys.toList())
    }

    @Test
    fun chartsInAVerticalScrollAre300dpTall() {
        val app = RuntimeEnvironment.getApplication()
        listOf(LineChartView(app), RecordChartView(app, Robolectric.buildAttributeSet().build())).forEach {
            // The width is exactly 700 and the height unspecified, the way a vertical scroll
            // measures its child.
            it.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            assertEquals((300 * app.resources.displayMetrics.density).toInt(), it.measuredHeight)
        }
    }

    @Test
    fun aRecordChartMadeInCodeDrawsItsRecords() {
        val titles = mutableMapOf<String, Int>()
        drawnArea(RecordChartView(RuntimeEnvironment.getApplication()).apply { setData(records(100f, 102f)) }, titles)
        assertEquals(listOf("1월", "2월"), titles.keys.filter { it.endsWith("월") })
    }

    @Test
    fun tappingARecordTellsTheChartsListener() {
        val chart = RecordChartView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val tapped = mutableListOf<String>()
        chart.clickListener = { tapped += it.title }
        val data = records(100f, 102f, 104f)
        chart.setData(data)
        val area = drawnArea(chart)
        // This is the middle of the first record's column; its start and end x are filled in by
        // the draw inside drawnArea.
        val x = (data[0].positionStartX + data[0].positionEndX) / 2
        // A lone ACTION_UP at that x and at mid-height must be enough to report the tap.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 200f, 0))
        assertEquals(listOf("1월"), tapped)
    }
}
