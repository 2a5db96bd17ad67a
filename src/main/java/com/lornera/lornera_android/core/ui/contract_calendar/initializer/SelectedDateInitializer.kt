/*
 * Builds a calendar window around a selected date and focuses it on that date's year and month.
 * The window normally runs from January of the current year through December of the next year. A
 * selection in an earlier year pulls the start back to the selected month, and a selection in a
 * later year pushes the end out to December of that year. The optional selectable start only
 * affects the past flags.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.initializer

import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import org.joda.time.LocalDate

class SelectedDateInitializer(val selectedDate: LocalDate, val selectableStartDate: LocalDate?) : CalendarInitializer() {
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        // Both ends start from the current date in the default zone. Only year and month are
        // replaced, and only those reach createDates.
        val startDate = LocalDate()
        val endDate = LocalDate()

        val processedStartDate = when {
            // For example, with the current year Y and a selection in month 4 of Y-2, the window
            // starts at month 4 of Y-2.
            selectedDate.year < todayLocalDate.year -> {
                startDate.withYear(selectedDate.year).withMonthOfYear(selectedDate.monthOfYear)
            }
            selectedDate.year > todayLocalDate.year -> {
                startDate.withYear(todayLocalDate.year).withMonthOfYear(1)
            }
            else -> {
                startDate.withYear(todayLocalDate.year).withMonthOfYear(1)
            }
        }

        val processedEndDate = when {
            selectedDate.year < todayLocalDate.year -> {
                endDate.withYear(todayLocalDate.year+1).withMonthOfYear(12)
            }
            // With the current year Y and a selection in Y+3, the window ends in December of Y+3.
            // A selection in Y+1 gives December of Y+1, the same as the default.
            selectedDate.year > todayLocalDate.year -> {
                if(selectedDate.year == todayLocalDate.year + 1) {
                    endDate.withYear(selectedDate.year).withMonthOfYear(12)
                } else {
                    endDate.withYear(selectedDate.year).withMonthOfYear(12)
                }
            }
            else -> {
                endDate.withYear(todayLocalDate.year+1).withMonthOfYear(12)
            }
        }

        return processedStartDate to processedEndDate
    }

    override fun getFocusDate(): LocalDate {
        // Keeps the selected year and month; the day comes from the current date.
        return LocalDate().withYear(selectedDate.year).withMonthOfYear(selectedDate.monthOfYear)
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
