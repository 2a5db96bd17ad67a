/*
 * Builds the calendar for a caller-supplied span, widened to whole months and focused on
 * startDate.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import org.joda.time.LocalDate

class DateRangeInitializer(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val selectableStartDate: LocalDate?,
) : CalendarInitializer() {
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        // A start on the 15th and an end on the 2nd become the 1st of the start month and the last
        // day of the end month. Only year and month reach createDates.
        return startDate.dayOfMonth().withMinimumValue() to endDate.dayOfMonth().withMaximumValue()
    }

    override fun getFocusDate(): LocalDate {
        return startDate
    }

    override fun create(): List<CalendarDate> {
        return getDateRange().let { (rangeStart, rangeEnd) ->
            createDates(
                startYear = rangeStart.year,
                startMonth = rangeStart.monthOfYear,
                endYear = rangeEnd.year,
                endMonth = rangeEnd.monthOfYear,
                selectableStartDate = selectableStartDate,
            )
        }
    }
}
