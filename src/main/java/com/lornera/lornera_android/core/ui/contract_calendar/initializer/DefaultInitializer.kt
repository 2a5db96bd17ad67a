/*
 * Builds a fixed 24-month window, January of the current Seoul year through December of the next,
 * focused on today. The optional selectable start only shifts which days are marked past.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import org.joda.time.LocalDate

class DefaultInitializer(val selectableStartDate: LocalDate?) : CalendarInitializer() {
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        // Taking the minimum month and day gives January 1 of this year. Adding one year and then
        // taking the maximum month and day gives December 31 of next year.
        return todayLocalDate.let { today ->
            today.monthOfYear().withMinimumValue().dayOfMonth().withMinimumValue() to
                    today.plusYears(1).monthOfYear().withMaximumValue().dayOfMonth().withMaximumValue()
        }
    }

    override fun getFocusDate(): LocalDate {
        return todayLocalDate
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
