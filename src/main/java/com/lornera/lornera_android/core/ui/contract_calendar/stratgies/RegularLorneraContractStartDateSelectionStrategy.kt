/*
 * Draws each calendar day cell and decides whether a tap may set the single contract start date.
 * Only days whose weekday is in dayOfWeeks can be chosen. select stores an accepted date in
 * selectedDate, and bindView reads that same field, so cells must be rebound after a select for
 * the highlight to move.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate

class RegularLorneraContractStartDateSelectionStrategy(
    var selectedDate : LocalDate?,
    val dayOfWeeks: List<Int>
    ) :
    CalendarSelectionStrategy {
    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        // Highlights the selected day before the clickable check, so it keeps its colour even on a
        // non-clickable cell. With selectedDate null, this comparison is always false.
        if(date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }
        if (!date.isClickable) return

        if(date.toLocalDateTime().dayOfWeek % 7 in dayOfWeeks) {
            binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
        } else {
            binding.root.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        // Reapplied because the weekday colouring above overwrote the background of a selected
        // clickable day.
        if(date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }
    }

    override fun select(
        date: CalendarDate,
        completion: (DeniedDateSelectionReason?, List<LocalDate>) -> Unit
    ) {
        if(!date.isClickable)
            return completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())

        // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), and % 7 turns Sunday into 0, so
        // dayOfWeeks holds values 0 to 6.
        if (date.toLocalDate().dayOfWeek % 7 in dayOfWeeks) {
            selectedDate = date.toLocalDate()
            completion.invoke(null, listOf(date.toLocalDate()))
        } else {
            completion.invoke(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
        }
    }

}
