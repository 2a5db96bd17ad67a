/*
 * Draws a scrollable one-week timetable: a column of hour labels, 25 horizontal hour dividers, and
 * day columns where each placed schedule is painted as a rounded block with its title and times.
 * The outer FrameLayout wraps a NestedScrollView around a fixed-height inner TimetableView.
 * setWeek stores the week, copies its dates into dayOfWeeks and invalidates. Every onDraw then
 * recomputes the slot rects, places each schedule, stores its Region and draws it. The outer
 * dispatchTouchEvent hit-tests those stored regions, offset by the scroll position, to turn a tap
 * into onClickSchedule and a selection outline. A schedule running past midnight is drawn as
 * separate pieces in two day columns, and drawType records which piece is which so that corners
 * and the outline join up.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

import org.joda.time.LocalDate

import kotlin.math.abs

/**
 * Holds the week data, the tap state and the scroll container; TimetableView, as an inner class,
 * reads dayOfWeeks, times, currentWeek and initScroll directly from here.
 */
class WeeklyTimetableInnerView : FrameLayout {

    constructor(context: Context) : super(context) {
        // Kotlin runs property initializers, including the lazy delegates declared below, before
        // this body, so addView here builds scrollView and, through it, timetableView.
        // setWillNotDraw(false) clears the ViewGroup default that skips onDraw for this container.
        setWillNotDraw(false)
        addView(scrollView)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setWillNotDraw(false)
        addView(scrollView)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        setWillNotDraw(false)
        addView(scrollView)
    }

    /////////////////////////////////////////////////////////////////////////////////

    /**
     * 시간과 일정을 그리는 뷰
     */
    private inner class TimetableView : View {

        constructor(context: Context) : super(context) {
            // The opaque background is painted under the labels, dividers and blocks drawn in
            // onDraw.
            setBackgroundColor(Color.parseColor("#ffffffff"))
        }

        constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
            setBackgroundColor(Color.parseColor("#ffffffff"))
        }

        constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
            context,
            attributeSet,
            defStyleAttr
        ) {
            setBackgroundColor(Color.parseColor("#ffffffff"))
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Slot rects are rebuilt on every draw from the current size. Labels and dividers are
            // drawn before the schedule blocks, so the blocks paint over them.
            initTimeRect()
            drawTimes(canvas) // 시간 그림
            drawLines(canvas) // 칸 그림

            // 일정 그림
            var minVal = -1
            // minVal collects the smallest top of any placed block, with -1 meaning none yet; it
            // drives the first automatic scroll below. Each DateInfo is one day column, and
            // dateTimeStamp, its 00:00 timestamp, is the reference for clamping schedules to that
            // day.
            for (dateInfo in dayOfWeeks) {
                val dateTimeStamp = DateUtils.getTimeStampFromDate("${dateInfo.date} 00:00:00") // yyyy-MM-dd HH:mm:ss
                val scheduleList = dateInfo.schedules
                if (scheduleList != null) {
                    for (data in scheduleList) {
                        val startDateTime = DateUtils.getTimeStampFromDate(DateUtils.getMidNightDate(data.startDate)) // yyyy-MM-dd HH:mm:ss
                        val endDateTime = DateUtils.getTimeStampFromDate(DateUtils.getMidNightDate(data.endDate)) // yyyy-MM-dd HH:mm:ss
                        val endDateTime2 = DateUtils.getTimeStampFromDate(data.endDate) // yyyy-MM-dd HH:mm:ss
                        // drawType is 0 unless the end instant differs from the midnight value of
                        // its end date. In that case it is 1 when that midnight is after this
                        // column's 00:00, meaning the block continues into a later column. It is 2
                        // when the start's midnight is before it, meaning the block continues from
                        // an earlier column, and 0 otherwise. Example: 22:00 Monday to 02:00
                        // Tuesday gives 1 in Monday's column and 2 in Tuesday's, when the midnight
                        // values fall on those dates.
                        data.drawType = if (endDateTime2 != endDateTime) {
                            if (endDateTime > dateTimeStamp) { // 다음 날
                                1
                            } else if (startDateTime < dateTimeStamp) {
                                2
                            } else { // 다른 날에 걸치지 않고 일정 하나만 존재하는 경우
                                0
                            }
                        } else { // 다른 날에 걸치지 않고 일정 하나만 존재하는 경우
                            0
                        }

                        // A start on an earlier day is clamped to the top of this column.
                        val start = if (startDateTime < dateTimeStamp) {
                            "00:00:00"
                        } else {
                            DateUtils.getDateWithFormat(data.startDate, "HH:mm:ss")
                        }
                        // The end defaults to midnight, the bottom of the column, and takes the
                        // real end time only when the end's midnight is on or before this column's
                        // date. The replace below turns any 00:00:00 end, defaulted or real, into
                        // 24:00:00; the start string is never rewritten.
                        var end = "00:00:00"
                        if (endDateTime <= dateTimeStamp) {
                            end = DateUtils.getDateWithFormat(data.endDate, "HH:mm:ss")
                        }
                        end = end.replace("00:00:00", "24:00:00") // 자정(00:00:00)은 24:00:00으로 바꿔줌
                        // A null rect skips the schedule entirely: it is not drawn, not counted
                        // for scrolling, and its region is not refreshed in this pass.
                        val rect = dateInfo.getScheduleRect(start, end) ?: continue
                        // The stored Region is in TimetableView coordinates. drawSchedule reads
                        // its bounds, drawScheduleStroke outlines it, and the outer
                        // dispatchTouchEvent hit-tests it.
                        data.region = Region(rect)

                        drawSchedule(canvas, data)

                        if (rect.top < minVal || minVal == -1) {
                            minVal = rect.top
                        }
                    }
                }
            }

            // The selection is matched by cidx, type and the date part of startDate rather than by
            // object, so every piece of that schedule on that start date is outlined. The outline
            // is drawn after all fills, so no later block covers it.
            if (selectedData != null) {
                // 선택된 일정 테두리 그림
                drawScheduleStroke(
                    canvas,
                    dayOfWeeks.mapNotNull { it.schedules }.flatten().filter {
                        it.cidx == selectedData?.cidx && it.type == selectedData?.type && DateUtils.getDate(
                            it.startDate,
                            "-"
                        ) == DateUtils.getDate(selectedData?.startDate!!, "-")
                    }.toTypedArray()
                )
            }

            // Drawn last, so the current-hour line sits above the blocks.
            drawCurrentTimeLine(canvas)

            // 맨처음 스크롤
            if (!initScroll && minVal != -1) {
                // This runs once per setWeek: the view scrolls over 400 ms to 20 px above the
                // topmost block. With no placed block, minVal stays -1 and initScroll stays false,
                // so a later draw can still scroll.
                minVal -= 20
                initScroll = true
                scrollView.smoothScrollTo(0, minVal, 400)
            }
        }

        /**
         * Set by a tap handled in the outer view, which then invalidates this view.
         */
        var selectedData: ContractScheduleInfo? = null

        /**
         * 일정을 그린다.
         */
        private fun drawSchedule(canvas: Canvas, data: ContractScheduleInfo) {
            // Draws from the Region set in onDraw and returns without drawing for a schedule that
            // has none. Corner radii follow drawType, so a split block keeps square corners where
            // it meets the other day's piece.
            val rect = data.region?.bounds ?: return
            val backgroundColor = data.color // 배경색
            val textColor = data.textColor // 글자 색

            // 둥근 모서리 생성
            val radius = CommonUtils.getDp(2).toFloat()
            val arr = getRadiusArray(radius, data.drawType)

            //////////////////////////
            // draw rect
            //////////////////////////

            val path = Path();
            path.reset(); //path 초기화
            path.addRoundRect(RectF(rect), arr, Path.Direction.CW)
            path.close(); //Path 닫기

            val paint = Paint().apply {
                color = backgroundColor
            }
            canvas.drawPath(path, paint)

            ////////////////////////
            // draw calendar diff
            ////////////////////////

            if (data.calDiffType != 0) {
                // 우측 상단에 빨간색 원을 그려줌
                val badgeTop = (rect.top + CommonUtils.getDp(4)).toInt()
                // The badge is a 4dp square inset 4dp from the block's top-right corner, rounded
                // on all corners with a 4dp radius.
                val badgeRight = (rect.right - CommonUtils.getDp(4)).toInt()
                val rect2 = Rect(
                    (badgeRight - CommonUtils.getDp(4)).toInt(),
                    badgeTop,
                    badgeRight,
                    (badgeTop + CommonUtils.getDp(4)).toInt()
                )
                val badgeRadius = CommonUtils.getDp(4).toFloat()
                val badgeArr = getRadiusArray(badgeRadius, 0)

                val path2 = Path();
                path2.reset(); //path 초기화
                path2.addRoundRect(RectF(rect2), badgeArr, Path.Direction.CW)
                path2.close(); //Path 닫기

                canvas.drawPath(path2, badgePaint)
            }

            ////////////////////////
            // render title
            ////////////////////////

            val titleText = data.getTitle("\n")
            // scheduleTextPaint is shared by all blocks, so its color is reset for each one. The
            // title wraps at the block width minus 4dp with 0.9 line spacing.
            scheduleTextPaint.color = textColor
            val titleLayout = getStaticLayout(
                titleText,
                scheduleTextPaint,
                (rect.width() - CommonUtils.getDp(4)).toInt(),
                0.9f
            )
            // 텍스트가 가용 범위를 초과했을 경우 더보기 표시
            if (titleLayout.height > rect.height()) {
                // In this case only a three-dot marker is drawn at the top-left, and the times
                // section below is skipped entirely.
                canvas.save()
                canvas.translate(rect.left + CommonUtils.getDp(4), rect.top.toFloat())
                scheduleTimeTextPaint.color = textColor
                val titleLayout2 = getStaticLayout(
                    "...",
                    scheduleTimeTextPaint,
                    (rect.width() - CommonUtils.getDp(4)).toInt(), // 가로폭 패딩 4dp
                    1.0f
                )
                titleLayout2.draw(canvas)
                canvas.restore()
                return
            }
            // The title starts at the block's top with a 4dp left inset and no top inset.
            canvas.save()
            canvas.translate(rect.left + CommonUtils.getDp(4), rect.top.toFloat())
            titleLayout.draw(canvas)
            canvas.restore()

            ///////////////////////
            // render times
            ///////////////////////

            val timesText = DateUtils.getDateWithFormat(
                data.startDate,
                "a\nh:mm"
            ) + "\n" + DateUtils.getDateWithFormat(
                data.endDate,
                "a\nh:mm"
            )
            // The times text has four lines: the half-day marker and h:mm for the start, then the
            // same for the end.
            scheduleTimeTextPaint.color = textColor
            val timesLayout = getStaticLayout(
                timesText,
                scheduleTimeTextPaint,
                (rect.width() - CommonUtils.getDp(4)).toInt(), // 가로폭 패딩 4dp
                1.0f
            )
            // The times are bottom-aligned with a 4dp gap. Example: for a block from 100 to 300
            // px, a 120 px times layout and 4dp = 8 px, they start at 172. If the title ends below
            // 172 they would overlap, and the marker branch runs instead.
            val timesPos = rect.bottom - CommonUtils.getDp(4) - timesLayout.height // 세로 패딩 4
            if (timesPos < rect.top + titleLayout.height) { // 시간 텍스트가 제목과 겹치면 더보기 표시
                canvas.save()
                canvas.translate(
                    rect.left + CommonUtils.getDp(4),
                    rect.top.toFloat() + titleLayout.height
                )
                val timesLayout2 = getStaticLayout(
                    "...",
                    scheduleTimeTextPaint,
                    (rect.width() - CommonUtils.getDp(4)).toInt(), // 가로폭 패딩 4dp
                    1.0f
                )
                // If even the marker would reach past the block bottom, nothing more is drawn; the
                // restore still pairs with the save above.
                if (rect.top.toFloat() + titleLayout.height + timesLayout2.height > rect.bottom) {
                    canvas.restore()
                    return
                }
                timesLayout2.draw(canvas)
                canvas.restore()
                return
            }
            canvas.save()
            canvas.translate(rect.left + CommonUtils.getDp(4), timesPos)
            timesLayout.draw(canvas)
            canvas.restore()
        }

        /**
         * 일정 테두리 그린다.
         */
        private fun drawScheduleStroke(canvas: Canvas, scheduleList: Array<ContractScheduleInfo>) {
            // drawType 0 pieces get a plain 2dp stroke on their own bounds. Any other piece
            // triggers outlining of every piece sharing cidx, type and the exact startDate, so a
            // split schedule shows one continuous outline.
            scheduleList.forEach { schedule ->
                if (schedule.drawType == 0) {
                    val radius = CommonUtils.getDp(2).toFloat()
                    val arr = getRadiusArray(radius, 0)
                    val path = Path();
                    path.reset(); //path 초기화
                    path.addRoundRect(RectF(schedule.region?.bounds!!), arr, Path.Direction.CW)
                    path.close(); //Path 닫기

                    val paint = Paint().apply {
                        color = schedule.textColor
                        this.style = Paint.Style.STROKE
                        strokeWidth = CommonUtils.getDp(2).toFloat()
                    }
                    canvas.drawPath(path, paint)
                } else {
                    // 두 개로 쪼개진 일정은 실제로는 별개이지만 선택하면 하나의 일정처럼 경계선을 그려주어야 함
                    val scheduleList = dayOfWeeks.mapNotNull { it.schedules }.flatten().filter {
                        it.cidx == schedule.cidx && it.type == schedule.type && it.startDate == schedule.startDate
                    }
                    scheduleList.forEach {
                        val radius = CommonUtils.getDp(2).toFloat()
                        val arr = getRadiusArray(radius, it.drawType)

                        val lineWidth = CommonUtils.getDp(2)
                        val tempRect = RectF(it.region?.bounds!!)
                        // Pushing the joining edge out by half the stroke width, then clipping at
                        // the original edge, hides that edge's stroke while the side strokes run
                        // up to the seam. Example: with a 4 px line and a type 1 bottom at 100,
                        // the path bottom is 102 and its stroke covers 100 to 104. The clip ends
                        // at 100, so no bottom line shows. The else branch does the same at the
                        // top.
                        if (it.drawType == 1) {
                            tempRect.bottom += lineWidth / 2.0f
                        } else {
                            tempRect.top -= lineWidth / 2.0f
                        }

                        val path = Path();
                        path.reset(); //path 초기화
                        path.addRoundRect(tempRect, arr, Path.Direction.CW)
                        path.close(); //Path 닫기

                        // clip 생성
                        val path2 = Path();
                        path2.reset(); //path 초기화
                        // The clip extends half a line beyond the left and right and a full line
                        // beyond the free edge, so those strokes stay whole.
                        val f2 = if (it.drawType == 1) {
                            RectF(
                                tempRect.left - lineWidth / 2.0f,
                                tempRect.top - lineWidth,
                                tempRect.right + lineWidth / 2.0f,
                                tempRect.bottom - lineWidth / 2.0f
                            )
                        } else {
                            RectF(
                                tempRect.left - lineWidth / 2.0f,
                                tempRect.top + lineWidth / 2.0f,
                                tempRect.right + lineWidth / 2.0f,
                                tempRect.bottom + lineWidth
                            )
                        }
                        path2.addRect(f2, Path.Direction.CW)
                        path2.close(); //Path 닫기

                        // The save/restore pair confines the clip to this one piece.
                        canvas.save()
                        canvas.clipPath(path2)

                        val paint = Paint().apply {
                            color = schedule.textColor
                            this.style = Paint.Style.STROKE
                            strokeWidth = lineWidth
                        }
                        canvas.drawPath(path, paint)

                        canvas.restore()
                    }
                }
            }
        }

        private fun drawLines(canvas: Canvas) {
            val rect = getRightSideRect()
            // 41dp is one 40dp cell plus a 1dp divider, the same pitch contentHeight is built
            // from. One 1dp divider is drawn per times entry, so 25 lines bound 24 cells.
            val height = CommonUtils.getDp(41).toInt()

            var baseY = rect.top
            for (i in times) {
                canvas.drawRect(
                    Rect(
                        rect.left,
                        baseY,
                        rect.right,
                        baseY + CommonUtils.getDp(1).toInt()
                    ), dividerPaint
                )
                baseY += height
            }
        }

        private fun drawCurrentTimeLine(canvas: Canvas) {
            // 지금 보고 있는 달력이 현재 날짜를 포함하고 있는지 우선 검증
            val startDate = DateUtils.toLocalDate(currentWeek?.startDate)
            val endDate = DateUtils.toLocalDate(currentWeek?.endDate)
            startDate ?: return
            endDate ?: return
            // Both week bounds are inclusive, compared as Joda LocalDate values for the device's
            // default zone.
            val today = LocalDate()
            if (today.compareTo(startDate) < 0 || today.compareTo(endDate) > 0) {
                return
            }

            val rect = getRightSideRect()
            val height = CommonUtils.getDp(41).toInt()

            // 현재 시간 가져오기
            val currentTime = DateUtils.getDateWithFormat(System.currentTimeMillis(), "HH")
            // The line marks the top of the current hour's row, not the minute: at 14:35 it lands
            // on the 14:00 divider, 14 pitches below the grid top. indexOfFirst takes the first
            // match, so at hour 00 the line goes on the top divider, not the final one.
            val index = times.indexOfFirst { it.split(":")[0] == currentTime }
            if (index == -1) {
                return
            }

            val baseY = rect.top + index * height
            canvas.drawRect(
                Rect(
                    rect.left,
                    baseY,
                    rect.right,
                    baseY + CommonUtils.getDp(1).toInt()
                ), currentTimeDividerPaint
            )
        }

        private fun drawTimes(canvas: Canvas) {
            val rect = getLeftSideRect()
            val height = CommonUtils.getDp(41).toInt()

            val textXOffset = CommonUtils.getDp(12)

            var baseY = rect.top

            // lineHeight is the ink height of two digits in the time paint; together with the
            // paint's ascent and descent it sets the vertical shift applied to each label relative
            // to its divider.
            val lineHeight = getTextBounds(timeTextPaint, "00").height()

            // 지금 보고 있는 달력이 현재 날짜를 포함하고 있는지 우선 검증
            val startDate = DateUtils.toLocalDate(currentWeek?.startDate)
            val endDate = DateUtils.toLocalDate(currentWeek?.endDate)
            var isNow = false
            if (startDate != null && endDate != null) {
                val today = LocalDate()
                if (today.compareTo(startDate) >= 0 && today.compareTo(endDate) <= 0) {
                    isNow = true
                }
            }

            // 현재 시간 가져오기
            val currentTime = DateUtils.getDateWithFormat(System.currentTimeMillis(), "HH")

            val textPaint = timeTextPaint

            for (i in times) {
                val timeString = i.split(":")[0]

                // Labels use a 12-hour clock: 13 to 23 become 1 to 11, 1 to 11 stay as is, and
                // both 00:00 entries and 12:00 get a second line with the half-day word.
                val data = when (i) {
                    "00:00" -> {
                        "12\n오전"
                    }
                    "12:00" -> {
                        "12\n오후"
                    }
                    else -> {
                        timeString.toInt().let {
                            if (it in 13..23) { // 오전, 오후
                                (it - 12).toString()
                            } else {
                                it.toString()
                            }
                        }
                    }
                }

                // 현재 시간일 경우
                if (isNow && timeString == currentTime) {
                    // Hours are matched by their two-digit prefix, so at hour 00 both the top and
                    // the bottom label are highlighted. The shared timeTextPaint is rewritten for
                    // every label, so both branches must set color and typeface.
                    textPaint.color = Color.parseColor("#fe2020")
                    textPaint.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.noto_sans_bold
                    )
                } else {
                    textPaint.color = Color.parseColor("#adb5bd")
                    textPaint.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.noto_sans_medium
                    )
                }

                // Labels are right-aligned within the 38dp label column, then moved 12dp left by
                // the translate below, leaving a 12dp gap before the grid.
                val sLayout = StaticLayout.Builder.obtain(data, 0, data.length, textPaint, rect.width())
                    .apply {
                        setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                        setLineSpacing(0.0f, 1.0f)
                        setIncludePad(false)
                    }.build()
                val yOffset = (lineHeight / 2.0f) - (textPaint.let { it.descent() + it.ascent() / 2 })

                canvas.save()
                canvas.translate(
                    rect.left - textXOffset,
                    (baseY - yOffset / 2.0f)
                )
                sLayout.draw(canvas)
                canvas.restore()

                baseY += height
            }
        }

        /////////////////////////////////////////////////////////////////////////////////
        // functions
        // 함수 및 페인트
        /////////////////////////////////////////////////////////////////////////////////

        /**
         * 구분선
         */
        private val dividerPaint: Paint by lazy {
            Paint().apply {
                color = Color.parseColor("#cfd4da")
            }
        }

        /**
         * 현재 시간 표시를 위한 구분선
         */
        private val currentTimeDividerPaint: Paint by lazy {
            Paint().apply {
                color = Color.parseColor("#fe2020")
            }
        }

        /**
         * 배지를 위한 페인트
         */
        private val badgePaint: Paint by lazy {
            Paint().apply {
                color = Color.parseColor("#ff0000")
            }
        }

        /**
         * 문자열 렌더링 및 길이 계산을 위한 TextPaint
         */
        private val timeTextPaint: TextPaint by lazy {
            TextPaint().apply {
                // drawTimes overwrites this color and typeface for every label.
                textSize = CommonUtils.getDp(11)
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.noto_sans_medium
                )
                color = Color.parseColor("#adb5bd")
            }
        }

        private val scheduleTextPaint: TextPaint by lazy {
            TextPaint().apply {
                // The color is set per block in drawSchedule before each layout.
                textSize = CommonUtils.getDp(12)
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.noto_sans_bold
                )
            }
        }

        private val scheduleTimeTextPaint: TextPaint by lazy {
            TextPaint().apply {
                textSize = CommonUtils.getDp(11)
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.noto_sans_regular
                )
            }
        }

        /**
         * Builds a left-aligned layout without extra font padding that wraps at width; spacingMult
         * scales the line height.
         */
        private fun getStaticLayout(text: String, textPaint: TextPaint, width: Int, spacingMult: Float): StaticLayout {
            return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .apply {
                    setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    setLineSpacing(0.0f, spacingMult)
                    setIncludePad(false)
                }.build()
        }

        /**
         * Returns the eight radii Path.addRoundRect expects, as x and y pairs for top-left,
         * top-right, bottom-right and bottom-left. Type 1 rounds only the top corners because the
         * block continues below, type 2 rounds only the bottom, and any other value rounds all
         * four.
         */
        private fun getRadiusArray(radius: Float, drawType: Int): FloatArray {
            return when (drawType) {
                1 -> floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,

                    0f,
                    0f,
                    0f,
                    0f
                )
                2 -> floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,

                    radius,
                    radius,
                    radius,
                    radius
                )
                else -> floatArrayOf(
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
        }

        /**
         * 각 날짜의 시간 칸 영역을 계산한다.
         */
        private fun initTimeRect() {
            // Each DateInfo takes one seventh of the right area. Every time slot is inset 1dp from
            // its column's edges and stacked at the 41dp pitch, starting just below the first
            // divider. baseX is truncated at each step: with a left of 100 and a width of 142.86,
            // the first column spans 100 to 242, and the next starts at 242 and ends at 384.
            val rect = getRightSideRect()
            val width = (rect.width() / 7.0f)
            val height = CommonUtils.getDp(41).toInt()

            var baseX = rect.left
            dayOfWeeks.forEach { dateInfo ->
                val from = baseX.toFloat()
                baseX = (from + width).toInt()

                var baseY = rect.top + CommonUtils.getDp(1)
                val times = dateInfo.times
                times.forEach {
                    val top = baseY
                    val bottom = (baseY + height)
                    it.rect = Rect(
                        (CommonUtils.getDp(1) + from).toInt(),
                        top.toInt(),
                        (baseX - CommonUtils.getDp(1)).toInt(),
                        bottom.toInt()
                    )
                    baseY += height.toFloat()
                }
            }
        }

        /**
         * 좌측 시간 표시 영역
         */
        private fun getLeftSideRect(): Rect {
            // Spans the 38dp label column from the top of TimetableView to its full current
            // height.
            return Rect(
                0, // left
                0, // top
                CommonUtils.getDp(38).toInt(), // right
                height, // bottom
            )
        }

        /**
         * 우측 주간 시간표
         */
        private fun getRightSideRect(): Rect {
            val leftRect = getLeftSideRect()
            // Starts where the label column ends and 5dp below the top, and reaches this view's
            // current right edge and bottom.
            return Rect(
                leftRect.right, // left
                CommonUtils.getDp(5).toInt(), // top
                width, // right
                height, // bottom
            )
        }

        private fun getTextBounds(textPaint: Paint, text: String): Rect {
            val bounds = Rect()
            textPaint.getTextBounds(text, 0,
                text.length, bounds)
            return bounds
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // 기본 구성
    /////////////////////////////////////////////////////////////////////////////////

    /**
     * 주간 시간표가 스크롤 되어야 하므로 이를 처리하기 위한 [NestedScrollView]
     */
    private val scrollView: NestedScrollView by lazy {
        // The 12dp right padding, with clipToPadding off, keeps a gap at the right edge that
        // content may still draw into. isFillViewport stretches the content when it is shorter
        // than the viewport.
        NestedScrollView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, CommonUtils.getDp(12).toInt(), 0)

            clipToPadding = false
            clipChildren = false
            setFadingEdgeLength(0)
            isFillViewport = true

            // This FrameLayout is the scroll content and TimetableView sits at its top-left.
            // dispatchTouchEvent relies on that when it adds scrollY to the touch y.
            val layout = FrameLayout(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
            }

            layout.addView(timetableView)

            addView(layout)
        }
    }

    /**
     * 시간표를 그리는 뷰 (24칸 + 구분선 25개 + 하단 여백)
     */
    private val timetableView: TimetableView by lazy {
        // The height is 24 cells of 40dp, 25 dividers of 1dp and an 80dp bottom margin. It is
        // fixed, so the NestedScrollView always has a known content height to scroll.
        val contentHeight =
            (CommonUtils.getDp(40) * 24) + CommonUtils.getDp(1) * 25 + CommonUtils.getDp(60 + 20).toInt()
        TimetableView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                contentHeight.toInt()
            )
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // 데이터
    /////////////////////////////////////////////////////////////////////////////////

    var onClickSchedule: ((ContractScheduleInfo) -> Unit)? = null

    /**
     * Only its startDate and endDate are read, to decide whether today lies in the shown week.
     * While it is null, no current-time marks are drawn.
     */
    private var currentWeek: WeeklyTimetableInfo? = null

    /**
     * 00:00~24:00(00:00)
     */
    private val times: MutableList<String> by lazy {
        // The 25 entries end with a second 00:00 as the end-of-day boundary, giving one divider
        // and one label per entry.
        mutableListOf(
            "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
            "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00",
            "21:00", "22:00", "23:00", "00:00"
        )
    }

    /**
     * 7개의 날짜 정보를 저장하고 있는 리스트
     */
    private val dayOfWeeks: MutableList<WeeklyTimetableInfo.DateInfo> by lazy {
        // Holds the day columns in week.dates order; initTimeRect lays them out left to right.
        mutableListOf()
    }

    /**
     * 한번에 주간 시간표 설정을 위한 함수
     * @param week 한 주의 시간표 정보
     */
    fun setWeek(week: WeeklyTimetableInfo) {
        // dayOfWeeks is replaced in place, so the inner view keeps reading the same list. Clearing
        // initScroll makes the next draw scroll to the new week's earliest block. selectedData is
        // left unchanged.
        currentWeek = week

        dayOfWeeks.clear()
        dayOfWeeks.addAll(week.dates)

        initScroll = false

        timetableView.invalidate()
    }

    // 클릭 여부 체크용
    private var clickedDataWhenDown: ContractScheduleInfo? = null
    /**
     * The down y in this view's coordinates, used to cancel a tap once the finger moves too far.
     */
    private var startY = 0.0f

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.dispatchTouchEvent(event)
        // On down, the first schedule whose stored Region contains the point becomes the tap
        // candidate. Adding scrollView.scrollY converts the touch y into TimetableView
        // coordinates, where the regions are stored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            startY = event.y

            for (schedule in dayOfWeeks.mapNotNull { it.schedules }.flatten()) {
                if (schedule.region?.contains(event.x.toInt(), event.y.toInt() + scrollView.scrollY) == true) {
                    clickedDataWhenDown = schedule
                    break
                }
            }
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            // A vertical move beyond 100 px is treated as a scroll and cancels the tap; horizontal
            // movement is not checked.
            if (abs(event.y - startY) > 100f) {
                clickedDataWhenDown = null
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // On up, the tap fires only if the first region under the finger holds the same
            // candidate as on down; then the callback runs and the selection is redrawn. The state
            // resets whenever a candidate existed, whether or not it matched.
            if (clickedDataWhenDown != null) {
                for (schedule in dayOfWeeks.mapNotNull { it.schedules }.flatten()) {
                    if (schedule.region?.contains(event.x.toInt(), event.y.toInt() + scrollView.scrollY) == true) {
                        if (clickedDataWhenDown == schedule) {
                            onClickSchedule?.invoke(schedule)
                            timetableView.apply {
                                selectedData = clickedDataWhenDown
                                invalidate()
                            }
                        }
                        break
                    }
                }

                clickedDataWhenDown = null
                startY = 0.0f
            }
        }
        // Events always continue to the children, so the NestedScrollView still scrolls while the
        // tap is tracked here.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 모든 터치 이벤트를 소비한다.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 아무 것도 하지 않는다
        return true
    }

    /////////////////////////////////////////////////////////////////////////////////
    // 스크롤
    /////////////////////////////////////////////////////////////////////////////////
    private var initScroll = false
}
