/*
 * Draws calendar day cells and validates a tap as the single contract start date. A day whose
 * weekday (Sunday as 0) is in dayOfWeeks is accepted only if at least three such weekdays remain
 * from it to the end of its month. An accepted date is kept in selectedDate, which bindView
 * compares by string form to highlight the cell and show selectedIcon.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class Seoul2024RegularLorneraContractStartDateSelectionStrategy(
    var selectedDate: LocalDate?,
    val dayOfWeeks: List<Int>
) :
    CalendarSelectionStrategy {
    override fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate) {
        if (date.toString() == selectedDate?.toString()) {
            binding.root.setBackgroundColor(Color.parseColor("#d39ce8"))
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }
        // Non-clickable cells that are not selected keep whatever background the binding already
        // had.
        if (!date.isClickable) return

        if (date.toLocalDateTime().dayOfWeek % 7 in dayOfWeeks) {
            binding.root.setBackgroundColor(Color.parseColor("#ecdef0"))
        } else {
            binding.root.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        // Reapplied after the weekday colouring, which would otherwise replace the selected day's
        // background.
        if (date.toString() == selectedDate?.toString()) {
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
        // 달력 자체의 clickable
        if (!date.isClickable)
            return completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())

        val clickedDate = date.toLocalDate()
        // 정기돔 클릭 가능인 경우
        if (clickedDate.dayOfWeek % 7 in dayOfWeeks) {
            // For example, with dayOfWeeks = [1], a Monday that has only one more Monday after it
            // in its month counts at most 2. It is denied, and selectedDate stays unchanged.
            if (getRemainSelectableDate(clickedDate) < 3)
                return completion.invoke(
                    DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT,
                    emptyList()
                )

            selectedDate = clickedDate
            return completion.invoke(null, listOf(clickedDate))
        }
        completion.invoke(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
    }

    /**
     * Counts the days returned by DateUtils.betweenTwoDates, from date to the last day of its
     * month, whose weekday is in dayOfWeeks.
     */
    private fun getRemainSelectableDate(date: LocalDate): Int {
        val end = date.dayOfMonth().withMaximumValue()
        return DateUtils.betweenTwoDates(date, end).count { it.dayOfWeek % 7 in dayOfWeeks }
    }
}
