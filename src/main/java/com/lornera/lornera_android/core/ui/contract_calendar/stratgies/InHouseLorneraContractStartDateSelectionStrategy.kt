/*
 * Lets the user pick one contract start date on any clickable day whose weekday is in dayOfWeeks,
 * with no holiday or remaining-days check. select stores the accepted date in selectedDate and
 * reports it through completion, and bindView reads selectedDate on the next redraw to mark that
 * cell with the selected icon and color.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate

/**
 * 돌봄 가능 요일에 대해서 선택 가능하되, 상품별 최소 선택 가능 개수에 대한 check logic은 없는 전략.
 * 하나의 날짜만 선택 가능.
 */
class InHouseLorneraContractStartDateSelectionStrategy(
    var selectedDate: LocalDate?,
    val dayOfWeeks: List<Int>,
) : CalendarSelectionStrategy {
    override fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, selectedDates: List<LocalDate>) -> Unit,
    ) {
        // Denials pass an empty list and keep the previous selectedDate. The weekday test maps
        // Joda's 1 to 7 (Monday to Sunday) through % 7, so dayOfWeeks uses 0 for Sunday.
        if (!date.isClickable) {
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
        } else if (!dayOfWeeks.contains(date.toLocalDate().dayOfWeek % 7)) {
            completion.invoke(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
        } else {
            selectedDate = date.toLocalDate()
            completion.invoke(null, listOf(date.toLocalDate()))
        }
    }

    override fun bindView(
        binding: ViewCalendarDayBinding,
        date: CalendarDate,
    ) {
        if (date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }

        // Unlike the foreigner strategy, holidays still get the weekday color here; only past and
        // blank cells return early.
        if (!date.isClickable) return
        val isLorneraAvailableDate = dayOfWeeks.contains(date.toLocalDateTime().dayOfWeek % 7)

        if (isLorneraAvailableDate) {
            binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
        } else {
            binding.root.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        if (date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }
    }
}
