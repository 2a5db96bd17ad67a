/*
 * Builds a single-month calendar around the required selectable start date, focused on that date.
 * Days before the later of that date and today are marked past.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import org.joda.time.LocalDate

class OneMonthDefaultInitializer(val selectableStartDate: LocalDate) : CalendarInitializer() {
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        // Both ends share one year and month, so createDates loops over exactly one month.
        return selectableStartDate.dayOfMonth().withMinimumValue() to selectableStartDate.dayOfMonth().withMaximumValue()
    }

    override fun getFocusDate(): LocalDate {
        return selectableStartDate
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
