/*
 * Draws a month as a vertical stack of week rows, each a custom view that paints seven day cells
 * with day numbers, today and selection marks, and schedule badges. setupWeeks splits the date
 * list into groups of seven and then either updates the existing rows in place or rebuilds them
 * all; each row is tagged with its first date so a match can be detected. On every layout the
 * month view turns its current height into a progress value between minHeight and maxHeight,
 * scales its bottom padding with it and passes it to each row. Each row uses progress to fade
 * between full text badges and thin bar badges. While drawing, a row stores every day's hit region
 * on its model, and touch handling reads those regions, so taps can only resolve after a first
 * draw; a row's click goes to its own listener, which forwards it to the month view's
 * onClickListener.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.doOnPreDraw
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.ui.filppable_calendar.model.FlippableCalendarModel
import com.lornera.lornera_android.utils.CommonUtils
import kotlin.math.abs

class FlippableCalendarMonthView : LinearLayoutCompat {

    /**
     * Receives the day tapped in any week row; every row created by setupWeeks forwards its clicks
     * here.
     */
    var onClickListener: ((FlippableCalendarModel) -> Unit)? = null
    /**
     * Height, in pixels, at which onLayout computes progress 1 (full badges, full 24dp bottom
     * padding); it must differ from minHeight, because onLayout divides by their difference.
     */
    var maxHeight: Float = 0f
    /**
     * Height at which onLayout computes progress 0, where only the compact bar badges are shown.
     */
    var minHeight: Float = 0f

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // Children are not clipped, so drawing can reach past a row's bounds, and the bottom
        // padding area stays visible.
        clipChildren = false
        clipToPadding = false
        // Starts with the 24dp bottom padding that onLayout reproduces at progress 1 and shrinks
        // toward 0 as the view collapses.
        setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            CommonUtils.getDp(24).toInt(),
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            CommonUtils.getDp(24).toInt(),
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            CommonUtils.getDp(24).toInt(),
        )
    }

    override fun invalidate() {
        super.invalidate()
        // Row redraws are deferred to just before the next frame. The lambda returns at the first
        // child that is not a week row, so any rows after such a child are skipped.
        doOnPreDraw {
            repeat(this.childCount) { index ->
                val view = this.getChildAt(index) as? FlippableCalendarWeekView ?: return@doOnPreDraw
                view.invalidate()
            }
        }
    }

    fun setupWeeks(dates: List<FlippableCalendarModel>?) {
        // A null or empty list keeps whatever weeks are already shown.
        if (dates == null || dates.isEmpty()) {
            return
        }
        // Runs once, just before the next draw, so the comparison sees the current children.
        doOnPreDraw {
            // Groups of seven in list order make one row each; a list whose length is not a
            // multiple of 7 leaves a shorter last row. For example, 35 dates give 5 rows and 36
            // give 6, the last holding one day.
            val dateGroups = dates.chunked(7)
            // The rebuild below is skipped only when the week count and every week's tag match;
            // matching weeks then only get their days replaced in place.
            var isAllMatch = dateGroups.size == this.childCount
            for ((index, models) in dateGroups.withIndex()) {
                val view =
                    this.getChildAt(index) as? FlippableCalendarWeekView
                // A row counts as matching when its tag equals the string form of its group's
                // first date, the same value assigned at creation below.
                if (view != null && view.tag == models.firstOrNull()?.date.toString()) {
                    view.setDays(models)
                } else {
                    isAllMatch = false
                }
            }
            if (isAllMatch.not()) {
                // Any mismatch, including a different number of weeks, discards every row. Rows
                // that were already updated in place during the loop above are discarded too.
                this.removeAllViews()
                dateGroups.forEach { models ->
                    val dayView = FlippableCalendarWeekView(this.context).apply {
                        // A height of 0 with weight 1 makes all week rows share the month's height
                        // equally, so each row shrinks as the month view collapses.
                        layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0,
                            1f,
                        )
                        setDays(models)
                        onClickListener = {
                            this@FlippableCalendarMonthView.onClickListener?.invoke(it)
                        }
                        // The row's identity for the matching check in later setupWeeks calls.
                        tag = models.firstOrNull()?.date.toString()
                    }
                    this.addView(dayView)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Maps the current height linearly onto minHeight..maxHeight. For example, with minHeight
        // 200, maxHeight 600 and a height of 400, progress is 0.5; the value is not clamped, so
        // heights outside that range give values below 0 or above 1.
        val progress = (this.height.toFloat() - minHeight) / (maxHeight - minHeight)
        // With progress 0.5, the bottom padding becomes 12dp, half of the 24dp set in the
        // constructors.
        val bottomPadding = CommonUtils.getDp(24) * progress
        this.setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            bottomPadding.toInt(),
        )
        // Rows read progress in drawDays to choose and fade their badge style.
        repeat(this.childCount) { index ->
            val view = this.getChildAt(index) as? FlippableCalendarWeekView ?: return@repeat
            view.progress = progress
        }
    }

    /**
     * Paints one week as seven equal-width cells and turns touches into day clicks. It is an inner
     * class, so it can reach the month view that created it.
     */
    internal inner class FlippableCalendarWeekView : View {

        var onClickListener: ((FlippableCalendarModel) -> Unit)? = null

        /**
         * Set by the month view on each layout. At 0.35 or below, flip bars are drawn; at 0.85 or
         * above, full badges are drawn; in between, no schedule badges are drawn.
         */
        var progress = 1f

        /**
         * The days shown by this row in cell order: index 0 is the leftmost cell. drawDays writes
         * each model's region, which onTouchEvent later reads.
         */
        private val days: MutableList<FlippableCalendarModel> = ArrayList()

        /**
         * All paints are created on first use during drawing, once the view has a context for
         * loading fonts. textPaint and the badge paints are changed per day while drawing, so each
         * use sets color and alpha before drawing.
         */
        private val diffPaint: Paint by lazy {
            Paint().apply {
                color = "#f02a2a".toColorInt()
            }
        }
        private val textPaint: TextPaint by lazy {
            TextPaint().apply {
                isAntiAlias = true
                color = "#3c3c3c".toColorInt()
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = CommonUtils.getDp(10f)
            }
        }
        private val selectedPaint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                color = "#e2e8f0".toColorInt()
                strokeWidth = CommonUtils.getDp(1f)
                style = Paint.Style.STROKE
            }
        }
        private val badgeTextPaint: TextPaint by lazy {
            TextPaint().apply {
                isAntiAlias = true
                color = "#260f9a".toColorInt()
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                textSize = CommonUtils.getDp(11f)
            }
        }
        private val badgeNumberTextPaint: TextPaint by lazy {
            TextPaint().apply {
                isAntiAlias = true
                color = "#495057".toColorInt()
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                textSize = CommonUtils.getDp(11f)
            }
        }
        private val flipBadgeNumberTextPaint: TextPaint by lazy {
            TextPaint().apply {
                isAntiAlias = true
                color = "#495057".toColorInt()
                typeface = ResourcesCompat.getFont(context, R.font.noto_sans_black)
                textSize = CommonUtils.getDp(10f)
            }
        }

        private val badgeBackgroundPaint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                color = "#a2a2fc".toColorInt()
            }
        }

        private val todayBackgroundPaint: Paint by lazy {
            Paint().apply {
                isAntiAlias = true
                color = "#5a5b6b".toColorInt()
            }
        }

        /**
         * Vertical position of the last ACTION_DOWN, used to cancel a click once the finger moves
         * vertically.
         */
        private var startY = 0f

        /**
         * The day under the finger at ACTION_DOWN; a click fires only if ACTION_UP lands on this
         * same day.
         */
        private var clickedDataWhenDown: FlippableCalendarModel? = null

        constructor(context: Context) : super(context) {
            // Marks the view clickable, so the View touch handling called from onTouchEvent treats
            // it as a touch target.
            isClickable = true
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            isClickable = true
        }

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr,
        ) {
            isClickable = true
        }

        fun setDays(days: List<FlippableCalendarModel>) {
            this.days.clear()
            this.days.addAll(days)
            // A redraw is needed because the new models have no regions until drawDays assigns
            // them.
            invalidate()
        }

        override fun onTouchEvent(event: MotionEvent?): Boolean {
            if (event == null) {
                return super.onTouchEvent(event)
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                startY = event.y
                for (day in days) {
                    // Regions are assigned only in drawDays, so before the first draw no day can
                    // match.
                    if (day.region?.contains(event.x.toInt(), event.y.toInt()) == true) {
                        clickedDataWhenDown = day
                        break
                    }
                }
            }

            if (event.action == MotionEvent.ACTION_MOVE) {
                // A vertical drag of more than 100 pixels cancels the pending click, for example a
                // swipe to collapse or expand the calendar.
                if (abs(event.y - startY) > 100) {
                    clickedDataWhenDown = null
                }
            }

            if (event.action == MotionEvent.ACTION_UP) {
                if (clickedDataWhenDown == null) {
                    return super.onTouchEvent(event)
                }
                for (day in days) {
                    // Finds the day under the finger on release. The listener fires only when it
                    // is the same day as at ACTION_DOWN, so pressing one day and releasing on
                    // another does nothing.
                    if (day.region?.contains(event.x.toInt(), event.y.toInt()) != true) {
                        continue
                    }
                    if (clickedDataWhenDown == day) {
                        onClickListener?.invoke(day)
                    }
                    break
                }
                // Resets the gesture state after the release, whether or not a click fired.
                startY = 0f
                clickedDataWhenDown = null
            }
            return super.onTouchEvent(event)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawDays(canvas)
        }

        private fun drawDays(canvas: Canvas) {
            // The 4dp corner radius is used for the selection outline of every cell.
            val backgroundRadiusArray: FloatArray = CommonUtils.getDp(4).getRadiusArray()
            days.forEachIndexed { index, model ->
                val day = model.day.toString()
                val dayToString = String.format("%02d", model.day)
                val dayTextBounds = dayToString.getTextBounds(textPaint)
                val backgroundAreaRect = getBackgroundAreaRect(canvas, index)
                val textAreaRect = backgroundAreaRect.toTextAreaRect()
                val contentsAreaRect = backgroundAreaRect.toContentsAreaRect()

                // Horizontally centres the unpadded day number; the zero-padded string is used
                // only to size the today pill.
                val startX = textAreaRect.centerX() - textPaint.measureText(day) / 2f
                // Subtracting half of (descent + ascent) moves the baseline so the glyphs sit
                // vertically centred in the text area; the final 1dp subtraction lifts them a
                // little higher.
                val startY = textAreaRect.centerY() -
                    ((textPaint.descent() + textPaint.ascent()) / 2f) - CommonUtils.getDp(1)

                // The today pill is centred on the text area and is twice as wide as the two-digit
                // day text, with a radius of half its height, so both ends are fully rounded.
                if (model.isToday) {
                    val todayRadiusArray = textAreaRect.height().div(2f).getRadiusArray()
                    val rect = Rect(
                        (textAreaRect.centerX() - dayTextBounds.width()),
                        textAreaRect.top,
                        (textAreaRect.centerX() + dayTextBounds.width()),
                        textAreaRect.bottom,
                    )
                    val path = Path()
                    path.reset()
                    path.addRoundRect(
                        RectF(rect),
                        todayRadiusArray,
                        Path.Direction.CW,
                    )
                    path.close()
                    canvas.drawPath(path, todayBackgroundPaint)
                }

                // A 4dp square is drawn at the top of the text area, starting where the right edge
                // of the today pill would be.
                if (model.existsWorkDiff) {
                    val rect = Rect(
                        (textAreaRect.centerX() + dayTextBounds.width()),
                        textAreaRect.top,
                        (textAreaRect.centerX() + dayTextBounds.width() + CommonUtils.getDp(4)).toInt(),
                        (textAreaRect.top + CommonUtils.getDp(4)).toInt(),
                    )
                    val path = Path()
                    path.reset()
                    path.addRoundRect(
                        RectF(rect),
                        CommonUtils.getDp(4).getRadiusArray(),
                        Path.Direction.CW,
                    )
                    path.close()
                    canvas.drawPath(path, diffPaint)
                }

                // Preview days are drawn at about half opacity; this value also caps the badge
                // alpha.
                val targetAlpha = if (model.isPreviewOrOverview) 127 else 255

                if (model.isToday) {
                    // Today's number is always drawn fully opaque so it stays readable on the dark
                    // pill.
                    textPaint.alpha = 0xff
                    textPaint.color = "#ffffff".toColorInt()
                } else {
                    if (model.isHoliday) {
                        textPaint.color = "#fe2020".toColorInt()
                    } else {
                        textPaint.color = "#495057".toColorInt()
                    }
                    // Alpha is set after color, because setting the color also replaces the
                    // paint's alpha.
                    if (model.isPreviewOrOverview) {
                        textPaint.alpha = 0x7f
                    } else {
                        textPaint.alpha = 0xff
                    }
                }
                canvas.drawText(
                    day,
                    startX,
                    startY,
                    textPaint,
                )

                val schedules = model.schedules
                if (!schedules.isNullOrEmpty()) {
                    // Flip bars fade in as the view collapses: alpha = targetAlpha * (1 - progress
                    // / 0.35). With targetAlpha 255, this is 255 at progress 0, about 127 at
                    // 0.175, and 0 at 0.35.
                    if (progress <= 0.35f) {
                        drawFlipBadge(
                            canvas = canvas,
                            rect = contentsAreaRect,
                            progressAlpha = (targetAlpha * (1f - (progress / 0.35f))).toInt(),
                            schedules = schedules.toTypedArray(),
                        )
                    } else if (progress >= 0.85f) {
                        // Full badges fade in over the last 15% of progress: alpha = targetAlpha *
                        // (progress - 0.85) / 0.15. With targetAlpha 255, this is 0 at 0.85, 127
                        // at 0.925, and 255 at 1.
                        drawBadge(
                            canvas = canvas,
                            rect = contentsAreaRect,
                            progressAlpha = (targetAlpha * ((progress - 0.85f) / (1f - 0.85f))).toInt(),
                            schedules = schedules.toTypedArray(),
                        )
                    }
                }

                if (model.isSelected) {
                    val path = Path()
                    path.reset()
                    // The outline is inset by 1dp on every side so the 1dp stroke stays inside the
                    // cell and does not overlap its neighbours.
                    val rect = RectF(backgroundAreaRect)
                    rect.left += CommonUtils.getDp(1)
                    rect.right -= CommonUtils.getDp(1)
                    rect.top += CommonUtils.getDp(1)
                    rect.bottom -= CommonUtils.getDp(1)
                    path.addRoundRect(
                        rect,
                        backgroundRadiusArray,
                        Path.Direction.CW,
                    )
                    path.close()
                    canvas.drawPath(path, selectedPaint)
                }

                // Stored after drawing so that onTouchEvent can hit-test this day on the next
                // gesture; it covers the whole cell, not only the number.
                model.region = Region(backgroundAreaRect)
            }
        }

        private fun String.getTextBounds(paint: Paint): Rect {
            val rect: Rect = Rect()
            paint.getTextBounds(this, 0, this.length, rect)
            return rect
        }

        /**
         * The text area is a fixed strip from 2dp to 16dp below the row's top, inset 2dp
         * horizontally; it does not depend on the row's height.
         */
        private fun Rect.toTextAreaRect(): Rect {
            return Rect(
                (this.left + CommonUtils.getDp(2)).toInt(),
                CommonUtils.getDp(2).toInt(),
                (this.right - CommonUtils.getDp(2)).toInt(),
                CommonUtils.getDp(16).toInt(),
            )
        }

        /**
         * The top is the larger of the height left above a fixed fraction of the row's height and
         * 18dp, so badges never start above the text area. The area always reaches the row's
         * bottom.
         */
        private fun Rect.toContentsAreaRect(): Rect {
            val height = this.height() * 0.79787234042f
            val top = (this.height() - height).toInt()
            return Rect(
                (this.left + CommonUtils.getDp(2)).toInt(),
                top.coerceAtLeast(
                    CommonUtils.getDp(16 + 2).toInt(),
                ),
                (this.right - CommonUtils.getDp(2)).toInt(),
                this.height(),
            )
        }

        /**
         * Splits the canvas width into seven cells, and each cell spans the full height. For
         * example, a 700px-wide canvas gives cell 3 from x = 300 to x = 400.
         */
        private fun getBackgroundAreaRect(canvas: Canvas, index: Int): Rect {
            val viewWidth = canvas.width
            val viewHeight = canvas.height.toFloat()
            val itemWidth = viewWidth / 7f
            val left = itemWidth * index

            return Rect(
                left.toInt(),
                0,
                (left + itemWidth).toInt(),
                viewHeight.toInt(),
            )
        }

        /**
         * Returns eight equal values, an x and y radius for each of the four corners, which is the
         * form addRoundRect expects.
         */
        private fun Float.getRadiusArray(): FloatArray = floatArrayOf(
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
        )

        private fun drawBadge(
            canvas: Canvas,
            rect: Rect,
            progressAlpha: Int,
            schedules: Array<ContractScheduleInfo>,
        ) {
            val spacing = CommonUtils.getDp(2)
            // Each bar's height is the height of a digit in the badge font plus 8dp of vertical
            // room.
            val barHeight = "1".getTextBounds(this.badgeTextPaint).height() + CommonUtils.getDp(8)
            // Number of bars that fit into the contents area
            var count = 0
            // Finds how many bars fit. For example, with a rect height of 60, barHeight 20 and
            // spacing 2: 60 > 20 gives 1, 60 > 40 gives 2, and 60 > 62 fails, so count is 2.
            while (rect.height() > (count + 1) * barHeight + (if (count == 0) 0 else count - 1) * spacing) {
                count++
            }
            if (count <= 0) {
                return
            }
            // At most four slots are drawn, however tall the cell is.
            val maxValue = if (count > 4) 4 else count
            var startY = 0
            repeat(maxValue) { index ->
                val schedule = schedules.getOrNull(index) ?: return
                // The first slot starts at the rect top, and each later slot moves down by one bar
                // plus spacing, truncated to whole pixels at each step.
                startY += if (index == 0) rect.top else (spacing + barHeight).toInt()
                val itemRect = Rect(
                    rect.left,
                    startY,
                    rect.right,
                    (startY + barHeight).toInt(),
                )
                // If more schedules remain after the last slot, that slot shows a count instead of
                // a bar. The count includes that slot's own schedule: with 6 schedules and 4
                // slots, three bars are drawn, followed by "+3".
                if (index == maxValue - 1) {
                    if (schedules.getOrNull(index + 1) != null) {
                        val content = "+${schedules.size - maxValue + 1}"
                        val startX = itemRect.centerX() - badgeNumberTextPaint.measureText(content) / 2f
                        val centerY = itemRect.centerY() -
                            ((badgeNumberTextPaint.descent() + badgeNumberTextPaint.ascent()) / 2f) - CommonUtils.getDp(1)
                        badgeNumberTextPaint.alpha = progressAlpha
                        canvas.drawText(
                            content,
                            startX,
                            centerY,
                            badgeNumberTextPaint,
                        )
                    } else {
                        val path = Path()
                        path.reset()
                        path.addRoundRect(
                            RectF(itemRect),
                            CommonUtils.getDp(2).getRadiusArray(),
                            Path.Direction.CW,
                        )
                        path.close()
                        // Setting the color first and the alpha second keeps the fade; the reverse
                        // order would let the schedule color's own alpha override it.
                        badgeBackgroundPaint.color = schedule.color
                        badgeBackgroundPaint.alpha = progressAlpha
                        canvas.drawPath(path, badgeBackgroundPaint)
                        drawBadgeText(
                            canvas = canvas,
                            progressAlpha = progressAlpha,
                            title = schedule.getTitle(),
                            rect = itemRect,
                            textColor = schedule.textColor,
                        )
                    }
                } else {
                    val path = Path()
                    path.reset()
                    path.addRoundRect(
                        RectF(itemRect),
                        CommonUtils.getDp(2).getRadiusArray(),
                        Path.Direction.CW,
                    )
                    path.close()
                    badgeBackgroundPaint.color = schedule.color
                    badgeBackgroundPaint.alpha = progressAlpha
                    canvas.drawPath(path, badgeBackgroundPaint)
                    drawBadgeText(
                        canvas = canvas,
                        progressAlpha = progressAlpha,
                        title = schedule.getTitle(),
                        rect = itemRect,
                        textColor = schedule.textColor,
                    )
                }
            }
        }

        private fun drawBadgeText(
            canvas: Canvas,
            progressAlpha: Int,
            title: String,
            rect: Rect,
            textColor: Int,
        ) {
            // The title is inset 6dp on each side and truncated with an ellipsis so that it fits
            // the bar.
            val targetRect = Rect(
                rect.left + CommonUtils.getDp(6).toInt(),
                rect.top,
                rect.right - CommonUtils.getDp(6).toInt(),
                rect.bottom,
            )
            val startX = targetRect.left.toFloat()
            val centerY = targetRect.centerY() -
                ((badgeTextPaint.descent() + badgeTextPaint.ascent()) / 2f) - CommonUtils.getDp(1)
            val text = TextUtils.ellipsize(
                title,
                badgeTextPaint,
                targetRect.width().toFloat(),
                TextUtils.TruncateAt.END,
            )
            val length = text.length
            badgeTextPaint.color = textColor
            badgeTextPaint.alpha = progressAlpha
            canvas.drawText(
                text,
                0,
                length,
                startX,
                centerY,
                badgeTextPaint,
            )
        }

        private fun drawFlipBadge(
            canvas: Canvas,
            rect: Rect,
            progressAlpha: Int,
            schedules: Array<ContractScheduleInfo>,
        ) {
            // Flip bars are a fixed 4dp tall, and the fitting loop below also reserves the height
            // of one digit for the overflow count.
            val spacing = CommonUtils.getDp(2)
            val barHeight = CommonUtils.getDp(4)
            val textHeight = "1".getTextBounds(this.flipBadgeNumberTextPaint).height().toFloat()
            // Number of bars that fit into the contents area, leaving room for the overflow text
            var count = 0
            // Same fitting as in drawBadge, but each candidate count must also leave textHeight
            // free. For example, with a rect height of 30, barHeight 8, spacing 2 and textHeight
            // 10: 30 > 18 gives 1, 30 > 26 gives 2, and 30 > 36 fails, so count is 2.
            while (rect.height() > (count + 1) * barHeight + (if (count == 0) 0 else count - 1) * spacing + textHeight) {
                count++
            }
            if (count <= 0) {
                return
            }
            val maxValue = if (count > 4) 4 else count
            var startY = 0
            repeat(maxValue) { index ->
                val schedule = schedules.getOrNull(index) ?: return
                startY += if (index == 0) rect.top else (spacing + barHeight).toInt()
                val itemRect = Rect(
                    rect.left,
                    startY,
                    rect.right,
                    (startY + barHeight).toInt(),
                )
                if (index == maxValue - 1) {
                    if (schedules.getOrNull(index + 1) != null) {
                        // The overflow count is centred in a box 2dp taller than a digit, starting
                        // at the slot's top, so it extends below the 4dp bar slot into the
                        // reserved space.
                        val target = Rect(
                            rect.left,
                            startY,
                            rect.right,
                            (startY + (CommonUtils.getDp(2) + textHeight)).toInt(),
                        )
                        // As in drawBadge, the number shown is the remaining schedules plus the
                        // one this slot would have drawn.
                        val content = "+${schedules.size - maxValue + 1}"
                        val startX = target.centerX() - textPaint.measureText(content) / 2f
                        val centerY = target.centerY() -
                            ((textPaint.descent() + textPaint.ascent()) / 2f) - CommonUtils.getDp(1)
                        flipBadgeNumberTextPaint.alpha = progressAlpha
                        canvas.drawText(
                            content,
                            startX,
                            centerY,
                            flipBadgeNumberTextPaint,
                        )
                    } else {
                        val path = Path()
                        path.reset()
                        path.addRoundRect(
                            RectF(itemRect),
                            CommonUtils.getDp(2).getRadiusArray(),
                            Path.Direction.CW,
                        )
                        path.close()
                        badgeBackgroundPaint.color = schedule.color
                        badgeBackgroundPaint.alpha = progressAlpha
                        canvas.drawPath(path, badgeBackgroundPaint)
                    }
                } else {
                    val path = Path()
                    path.reset()
                    path.addRoundRect(
                        RectF(itemRect),
                        CommonUtils.getDp(2).getRadiusArray(),
                        Path.Direction.CW,
                    )
                    path.close()
                    badgeBackgroundPaint.color = schedule.color
                    badgeBackgroundPaint.alpha = progressAlpha
                    canvas.drawPath(path, badgeBackgroundPaint)
                }
            }
        }
    }
}
