/*
 * Lets the user toggle dates to exclude from a regular cleaning contract, among dates from
 * startDate to endDate that fall on a weekday in dayOfWeeks. The selectable set is built once and
 * is used by both bindView, which styles each cell, and select, which toggles a date in
 * selectedDates and reports the outcome through the completion callback. selectedDates is shared
 * state: each accepted toggle changes it, and the next bindView pass reads it.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class RegularCleaningContractExceptDateSelectionStrategy(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dayOfWeeks: List<Int>,
    val selectedDates: MutableList<LocalDate> = mutableListOf()
): CalendarSelectionStrategy {

    /**
     * Joda numbers Monday 1 to Sunday 7, so % 7 turns Sunday into 0 and leaves Monday to Saturday
     * as 1 to 6; dayOfWeeks must use that numbering. Being lazy, the list is computed on first use
     * and reused afterwards.
     */
    private val selectableDates by lazy {
        val arr = mutableListOf<LocalDate>()

        val fromParsed = startDate
        val toParsed = endDate
        DateUtils.betweenTwoDates(fromParsed, toParsed).forEach {
            if (dayOfWeeks.contains(it.dayOfWeek % 7)) {
                arr.add(it)
            }
        }

        arr
    }

    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        if (!isAllowable(date.toLocalDate())) {
            binding.tvDay.alpha = 0.5f
            binding.tvHoliday.alpha = 0.5f
            binding.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
        } else {
            binding.tvDay.alpha = 1f
            binding.tvHoliday.alpha = 1f
            // Dates are matched by string form, so a CalendarDate matches only when its toString
            // prints the same text as LocalDate's.
            if (selectedDates.any { it.toString() == date.toString() }) {
                binding.root.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
            }
        }
    }

    override fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, dates: List<LocalDate>) -> Unit
    ) {
        if (!isAllowable(date.toLocalDate())) {
            completion(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
            return
        }
        if (selectedDates.any { it.toString() == date.toString() }) {
            // removeAll drops every matching entry, so a duplicate in selectedDates is cleared by
            // one tap.
            selectedDates.removeAll { it.toString() == date.toString() }
        } else {
             // This is checked before the add. With 10 selectable dates, the 7th exclusion is
             // accepted because 3 remain, and the 8th is refused because 2 would remain. Removing
             // an exclusion is never limited.
             if (selectableDates.size - selectedDates.size <= 3) {
                 completion(
                     DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT,
                     listOf()
                 )
                 return
             }
            selectedDates.add(date.toLocalDate())
        }
        // The callback receives a new list of LocalDate copies, not selectedDates itself.
        completion(null, selectedDates.map { LocalDate(it) })
    }

    private fun isAllowable(date: LocalDate): Boolean {
        return selectableDates.any { it.toString() == date.toString() }
    }
}
