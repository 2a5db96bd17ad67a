/*
 * Lets the user pick one contract start date that is clickable, falls on a weekday in dayOfWeeks,
 * is not a holiday and leaves at least three such weekdays in the rest of its month. select runs
 * these checks in order, stores an accepted date in selectedDate and reports through completion.
 * bindView reads selectedDate on each redraw to mark the chosen cell.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class ForeignerGasaContractStartDateSelectionStrategy(
    var selectedDate: LocalDate?,
    val dayOfWeeks: List<Int>,
) : CalendarSelectionStrategy {
    override fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, selectedDates: List<LocalDate>) -> Unit,
    ) {
        // The order decides the reason: a past holiday reports NOT_CLICKABLE_DATE. Joda dayOfWeek
        // runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0. Denials pass an
        // empty list and keep the old selectedDate.
        if (!date.isClickable) {
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
        } else if (!dayOfWeeks.contains(date.toLocalDate().dayOfWeek % 7)) {
            completion.invoke(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
        } else if (date.isHoliday) {
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_HOLIDAY, listOf())
        } else {
            // For example, with dayOfWeeks [1] and only two Mondays counted from this date to
            // month end, the count is 2 and the tap is denied.
            if (getRemainSelectableDate(date.toLocalDate()) < 3) {
                completion.invoke(DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT, listOf())
            } else {
                selectedDate = date.toLocalDate()
                completion.invoke(null, listOf(date.toLocalDate()))
            }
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

        // Past, blank and holiday cells return here with only the selection marking applied;
        // clickable non-holiday cells get a color chosen by whether their weekday is in
        // dayOfWeeks.
        if (!date.isClickable || date.isHoliday) return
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

    /**
     * 잔여 선택 가능수 구하기.
     *
     * - fromDate: 잔여 선택 가능수를 구할 기준 시작 날짜
     * - lorneraDaysOfWeek: 돌봄 가능 요일
     * - fromDate~당월 말일자 까지의 기간 중 해당 요일에 해당하는 날짜 계산
     *
     * @return Int: 해당 요일이 돌봄 가능한 경우, fromDate 부터 해당 월의 말 일자 까지 잔여 선택 가능수
     */
    private fun getRemainSelectableDate(fromDate: LocalDate): Int {
        // The count covers the dates that DateUtils.betweenTwoDates yields from fromDate to the
        // last day of fromDate's month, filtered by the same % 7 weekday rule.
        val firstDate = fromDate
        val lastDate = fromDate.dayOfMonth().withMaximumValue()

        return DateUtils.betweenTwoDates(firstDate, lastDate)
            .filter { dayOfWeeks.contains(it.dayOfWeek % 7) }
            .count()
    }
}
