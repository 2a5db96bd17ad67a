/*
 * Holds a single contract start date, which must be a clickable calendar date on a weekday in
 * dayOfWeeks. select replaces selectedDate and reports it as a one-element list. bindView reads
 * selectedDate to mark that cell and tints the other clickable cells by whether their weekday is
 * allowed.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate

class RegularCleaningContractStartDateSelectionStrategy(
    var selectedDate: LocalDate?,
    val dayOfWeeks: List<Int>
): CalendarSelectionStrategy {

    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {

        // Runs before the clickable check so a selected date stays highlighted even on a
        // non-clickable cell; other non-clickable cells keep whatever background they had.
        if (date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        }
        else binding.selectedIcon.visibility = View.GONE

        if (!date.isClickable) return

        // Joda gives Sunday as 7, so % 7 maps it to 0 to match dayOfWeeks.
        val dow = date.toLocalDateTime().dayOfWeek % 7
        if (dayOfWeeks.contains(dow)) {
            binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
        }
        else binding.root.setBackgroundColor(Color.parseColor("#ffffff"))

        // Repeated because the weekday tint above overwrote the selected background.
        if (date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }
    }

    override fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, dates: List<LocalDate>) -> Unit
    ) {
        if (!date.isClickable) {
            completion(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
            return
        }
        val dow = date.toLocalDate().dayOfWeek % 7
        // Clickable dates on other weekdays are refused with their own reason, and selectedDate
        // stays unchanged.
        if (!dayOfWeeks.contains(dow)) {
            completion(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
            return
        }
        selectedDate = date.toLocalDate()
        completion(null, listOf(date.toLocalDate()))
    }
}
