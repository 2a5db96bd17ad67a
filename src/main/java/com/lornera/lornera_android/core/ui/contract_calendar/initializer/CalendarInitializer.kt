/*
 * Holds the month-grid builder that each subclass calls from create() with the year and month span
 * it works out in getDateRange(). For each month, createDates emits a title entry and then blank
 * cells so that weeks run Sunday to Saturday. It then adds one entry per real day, flagged as
 * today or past, followed by blank cells that fill the last week. Days count as past against the
 * later of today in Seoul time and the optional selectable start date. Each subclass supplies its
 * own focus date.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

abstract class CalendarInitializer {
    abstract fun create(): List<CalendarDate>
    abstract fun getDateRange(): Pair<LocalDate, LocalDate>
    abstract fun getFocusDate(): LocalDate
    /**
     * Evaluated once when the initializer is built, so a long-lived instance keeps the same notion
     * of today after midnight.
     */
    protected val todayLocalDate = LocalDate.now(DateTimeZone.forID("Asia/Seoul"))

    protected fun createDates(
        startYear: Int,
        startMonth: Int,
        endYear: Int,
        endMonth: Int,
        selectableStartDate: LocalDate?,
    ): MutableList<CalendarDate> {
        // 선택 가능 시작일이 없거나 오늘 이전이면 오늘을 지난 날짜의 기준으로 삼는다
        val pastDateBoundary = if (selectableStartDate != null) {
            // A selectable start in the past would otherwise unmark past days, so the boundary
            // never moves earlier than today.
            if (selectableStartDate.isBefore(todayLocalDate)) todayLocalDate else selectableStartDate
        } else {
            todayLocalDate
        }

        return mutableListOf<CalendarDate>().also { list ->
            for (year in startYear..endYear) {
                // Inner years cover all 12 months; only the first and last years are trimmed to
                // the requested start and end months.
                val lastMonth = if (year == endYear) endMonth else 12
                val firstMonth = if (year == startYear) startMonth else 1

                for (month in firstMonth..lastMonth) {
                    // The double-bang throws if the string cannot be parsed.
                    val localDate = DateUtils.toLocalDate("$year-$month-01")!!
                    val calendarDate = CalendarDate(year, month, 1).apply {
                        isMonthTitle = true
                    }
                    val maximumDayValue = localDate.dayOfMonth().withMaximumValue()
                    list += calendarDate

                    // 지난달 데이터
                    val firstDayOfWeekValue = localDate.dayOfWeek
                    // Joda numbers Monday 1 through Sunday 7, and the grid starts on Sunday, so a
                    // Sunday first day needs no padding. For example, a Wednesday (3) first day
                    // gets 3 leading blanks with day values 0, -1 and -2.
                    if (firstDayOfWeekValue != 7) {
                        for (index in 1..(firstDayOfWeekValue)) {
                            list += CalendarDate(year, month, 1 - index).apply {
                                isBlank = true
                                // Padding cells take their past flag from the month's first day
                                // rather than from any real date.
                                isPastDate = localDate.isBefore(pastDateBoundary)
                            }
                        }
                    }

                    // 이번달 데이터
                    for (index in 1..maximumDayValue.dayOfMonth) {
                        // Days are zero-padded to two digits; months are not.
                        val dayOfMonth = index.toString().let { if (index < 10) "0$it" else it }
                        val comparingDate = DateUtils.toLocalDate("$year-$month-$dayOfMonth")!!

                        list += CalendarDate(year, month, index).apply {
                            isToday = comparingDate.isEqual(todayLocalDate)
                            isPastDate = comparingDate.isBefore(pastDateBoundary)
                        }
                    }

                    // 다음달 데이터
                    val lastDayOfWeekValue = maximumDayValue.dayOfWeek
                    val maximumDayOfMonth = maximumDayValue.dayOfMonth
                    if (lastDayOfWeekValue != 6) {
                        // A Saturday (6) last day closes the week, and a Sunday (7) starts a new
                        // row that needs 6 more cells. For example, a Wednesday (3) gets 6 - 3 = 3
                        // blanks for Thursday to Saturday.
                        val needRepeatCount = if (lastDayOfWeekValue == 7) 6 else 6 - (lastDayOfWeekValue)
                        for (index in 1..needRepeatCount) {
                            // Trailing padding carries day values past the month's length, such as
                            // 31 + 1 for the first cell after a 31-day month.
                            list += CalendarDate(year, month, index + maximumDayOfMonth).apply {
                                isBlank = true
                                // The past flag for trailing padding follows the month's last day.
                                isPastDate = maximumDayValue.isBefore(pastDateBoundary)
                            }
                        }
                    }
                }
            }
        }
    }
}
