/*
 * Offers a single-date care contract calendar: select accepts any clickable cell, stores it in
 * selectedDateString and reports it, and bindView highlights the cell whose string matches the
 * stored date.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate

/**
 * 최대 단일 날짜 1개 선택 가능한 돌봄 계약서 캘린더
 */
class OneDayLorneraContractSelectionStrategy(
    private var selectedDateString: LocalDate? = null,
) : CalendarSelectionStrategy {
    override fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, selectedDates: List<LocalDate>) -> Unit,
    ) {
        // Past and blank cells are refused with an empty list, which leaves the earlier selection
        // in place.
        if (!date.isClickable) {
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
        } else {
            selectedDateString = date.toLocalDate()
            completion.invoke(null, listOf(date.toLocalDate()))
        }
    }

    override fun bindView(
        binding: ViewCalendarDayBinding,
        date: CalendarDate,
    ) {
        val isCurrentSelectedDate = selectedDateString?.toString() == date.toString()

        if (isCurrentSelectedDate) {
            binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
        }

        // Non-clickable cells return after the optional selected color. Clickable ones are always
        // given a background, so deselected cells go back to plain.
        if (!date.isClickable) return

        val dateBackgroundColor = if (isCurrentSelectedDate) {
            Color.parseColor("#ecdef0")
        } else {
            Color.parseColor("#ffffff")
        }

        binding.root.setBackgroundColor(dateBackgroundColor)
    }
}
