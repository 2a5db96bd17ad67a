/*
 * Builds a calendar window covering a selected date range and focuses it on the range start's
 * month. The start is January of the current year unless the range begins in an earlier year, in
 * which case it is the range start's month. The end is December of the next year unless the range
 * ends later than the current year, in which case it is December of the range end's year. The
 * optional selectable start only affects past flags.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import org.joda.time.LocalDate

class SelectedDateRangeInitializer(
    val selectedStartDate: LocalDate,
    val selectedEndDate: LocalDate,
    val selectableStartDate: LocalDate?,
) : CalendarInitializer() {
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        val startDate = LocalDate()
        val endDate = LocalDate()

        val processedStartDate = when {
            selectedStartDate.year < todayLocalDate.year -> {
                // For example, with the current year Y and a range from month 5 of Y-1 to month 2
                // of Y+2, the window runs from month 5 of Y-1 through December of Y+2.
                startDate.withYear(selectedStartDate.year).withMonthOfYear(selectedStartDate.monthOfYear)
            }
            else -> {
                startDate.withYear(todayLocalDate.year).withMonthOfYear(1)
            }
        }

        val processedEndDate = when {
            selectedEndDate.year > todayLocalDate.year -> {
                // A range ending in Y+1 also yields December of Y+1, the same as the default
                // branch.
                endDate.withYear(selectedEndDate.year).withMonthOfYear(12)
            }
            else -> {
                endDate.withYear(todayLocalDate.year+1).withMonthOfYear(12)
            }
        }

        return processedStartDate to processedEndDate
    }

    override fun getFocusDate(): LocalDate {
        return LocalDate().withYear(selectedStartDate.year).withMonthOfYear(selectedStartDate.monthOfYear)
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
