/*
 * Lets the user toggle extra cleaning dates for a regular cleaning contract, among dates from
 * startDate to endDate that fall on a weekday in dayOfWeeks and are not in exceptDates. The
 * selectable set is computed once and gates both the styling in bindView and the toggling in
 * select. select adds or removes dates in the shared selectedDates list and passes a copy to the
 * completion callback, with no cap on how many are chosen.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class RegularCleaningContractExtraCleaningDateSelectionStrategy(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dayOfWeeks: List<Int>,
    val exceptDates: List<LocalDate>?,
    val selectedDates: MutableList<LocalDate> = mutableListOf()
): CalendarSelectionStrategy {

    private val selectableDates by lazy {
        val arr = mutableListOf<LocalDate>()

        val fromParsed = startDate
        val toParsed = endDate
        DateUtils.betweenTwoDates(fromParsed, toParsed).forEach {
            // % 7 turns Joda's Sunday 7 into 0. When exceptDates is null the any-call yields null,
            // and != true counts that as not excluded.
            if (dayOfWeeks.contains(it.dayOfWeek % 7)
                && exceptDates?.any { date -> date.toString() == it.toString() } != true) {
                arr.add(it)
            }
        }

        arr
    }

    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        // Hidden first so a cell bound earlier as selected does not keep the icon; only the
        // selected branch shows it again.
        binding.selectedIcon.visibility = View.GONE

        if (!isAllowable(date.toLocalDate())) {
            binding.tvDay.alpha = 0.5f
            binding.tvHoliday.alpha = 0.5f
            binding.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
        } else {
            binding.tvDay.alpha = 1f
            binding.tvHoliday.alpha = 1f
            if (selectedDates.any { it.toString() == date.toString() }) {
                binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
                binding.selectedIcon.visibility = View.VISIBLE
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
             // Adding is not capped here; only dates outside the selectable set are refused.
             selectedDates.add(date.toLocalDate())
        }
        completion(null, selectedDates.map { LocalDate(it) })
    }

    private fun isAllowable(date: LocalDate): Boolean {
        return selectableDates.any { it.toString() == date.toString() }
    }
}
