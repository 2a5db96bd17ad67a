/*
 * select adds or removes exclusions in the shared selectedDates list. It refuses dates outside the
 * lazily built selectable set, and refuses a new exclusion once too few usable dates would remain.
 * bindView reads the same list to dim unselectable cells, show excluded ones on #ffffff and the
 * rest on #ecdef0. Each accepted change is reported to the completion callback as a copy of the
 * list.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

/**
 * Toggles dates to exclude from a regular lornera contract, limited to range dates on the weekdays
 * in dayOfWeeks.
 */
class RegularLorneraContractExceptDateSelectionStrategy(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dayOfWeeks: List<Int>,
    val selectedDates: MutableList<LocalDate> = mutableListOf()
): CalendarSelectionStrategy {

    private val selectableDates by lazy {
        val arr = mutableListOf<LocalDate>()

        val fromParsed = startDate
        val toParsed = endDate
        DateUtils.betweenTwoDates(fromParsed, toParsed).forEach {
            // Joda's Sunday 7 becomes 0 under % 7, matching the 0-to-6 numbering of dayOfWeeks;
            // the other days keep 1 to 6.
            if (dayOfWeeks.contains(it.dayOfWeek % 7)) {
                arr.add(it)
            }
        }

        arr
    }

    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        // Here and in select, matching compares string forms, so CalendarDate's toString must
        // print the same text as LocalDate's.
        if (!isAllowable(date.toLocalDate())) {
            binding.tvDay.alpha = 0.5f
            binding.tvHoliday.alpha = 0.5f
            binding.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
        } else {
            binding.tvDay.alpha = 1f
            binding.tvHoliday.alpha = 1f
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
            selectedDates.removeAll { it.toString() == date.toString() }
        } else {
             // With 4 selectable dates the first exclusion passes, since 4 - 0 = 4, and the second
             // is refused, since 4 - 1 = 3; with 3 or fewer selectable dates none is allowed.
             // Entries passed in through the constructor also count toward selectedDates.size.
             if (selectableDates.size - selectedDates.size <= 3) {
                 completion(
                     DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT,
                     listOf()
                 )
                 return
             }
            selectedDates.add(date.toLocalDate())
        }
        completion(null, selectedDates.map { LocalDate(it) })
    }

    private fun isAllowable(date: LocalDate): Boolean {
        return selectableDates.any { it.toString() == date.toString() }
    }
}
