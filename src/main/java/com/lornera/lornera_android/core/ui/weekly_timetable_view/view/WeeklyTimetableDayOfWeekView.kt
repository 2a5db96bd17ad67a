/*
 * Draws one header row of day columns for a week. setInfo stores a WeeklyTimetableInfo and
 * invalidates; onDraw then splits the canvas width into seven equal columns and walks info.dates
 * from left to right. Each column gets a centered two-line label (weekday, then month.day), with a
 * rounded fill behind today's column. The text color is picked by precedence: today, then Sunday
 * or holiday, then Saturday.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class WeeklyTimetableDayOfWeekView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Stays null until setInfo is called; onDraw draws nothing while it is null.
     */
    private var info: WeeklyTimetableInfo?

    private val dayOfWeekTextPaint by lazy {
        TextPaint().apply {
            textSize = CommonUtils.getDp(12)
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
            color = Color.parseColor("#495057")
        }
    }

    private val todayPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#5a5b6b")
        }
    }

    init {
        this.info = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        info?.let {
            drawDayOfWeekContainer(
                canvas,
                it
            )
        } ?: return
    }

    private fun drawDayOfWeekContainer(canvas: Canvas, info: WeeklyTimetableInfo) {
        val containerRect: Rect = getDayOfWeekContainerRect(canvas)
        // Column width as a float, for example a 700px canvas gives 100 per column. Each entry in
        // dates takes one column whatever the list's size.
        var bounds = ((containerRect.width()) / 7f)
        var left = containerRect.left
        info.dates.forEach { dateInfo ->
            val top = containerRect.top
            // Truncating right, which becomes the next left, loses a fraction per column. With
            // width 1000 the columns end at 142, 284, … 994, leaving 6px unused at the right edge.
            val right = (left + bounds).toInt()
            val bottom = containerRect.bottom
            val box = Rect(left, top, right, bottom)
            val date = LocalDate(dateInfo.date)
            // LocalDate() is today in the default time zone, and the comparison is by date only.
            val isToday = date == LocalDate()

            if (isToday) {
                // The rounded background, with 3dp corners, is drawn before the label so the text
                // paints on top of it.
                Path().apply {
                    reset()
                    addRoundRect(
                        RectF(box),
                        getAllRadiusArray(CommonUtils.getDp(3)),
                        Path.Direction.CW
                    )
                    close()
                }.also { path ->
                    canvas.drawPath(path, todayPaint)
                }
            }
            val text = "${DateUtils.getDayOfWeek(DateUtils.getDateAndTime(date.toDate()))}\n${DateUtils.getDateWithFormat(date.toDate(), "M.d")}"
            // Joda's ISO numbering makes 7 Sunday and 6 Saturday. Today's color wins over the
            // holiday or Sunday color, which wins over Saturday.
            dayOfWeekTextPaint.color =
                when {
                    isToday -> Color.parseColor("#ffffff")
                    date.dayOfWeek == 7 || dateInfo.isHoliday -> Color.parseColor("#fe2020")
                    date.dayOfWeek == 6 -> Color.parseColor("#40cbe0")
                    else -> Color.parseColor("#495057")
                }
            // Wraps and centers within the column width. The layout is anchored at the top of the
            // box and is not centered vertically.
            val staticLayout: StaticLayout =
                StaticLayout.Builder.obtain(text, 0, text.length, dayOfWeekTextPaint, bounds.toInt())
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false)
                    .build()

            // StaticLayout draws at the origin, so the canvas is moved to the box first. Restoring
            // keeps these translations from adding up across columns.
            canvas.save()
            canvas.translate(box.left.toFloat(), box.top.toFloat())
            staticLayout.draw(canvas)
            canvas.restore()

            left = right
        }
    }

    /**
     * Uses the full canvas size and ignores the view's padding.
     */
    private fun getDayOfWeekContainerRect(canvas: Canvas): Rect {
        return Rect(
            0,
            0,
            canvas.width,
            canvas.height
        )
    }

    /**
     * Eight values, an x and a y radius for each of the four corners, as addRoundRect expects.
     */
    private fun getAllRadiusArray(radius: Float): FloatArray {
        return floatArrayOf(
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius,
            radius
        )
    }

    fun setInfo(info: WeeklyTimetableInfo) {
        this.info = info
        invalidate()
    }
}
