/*
 * Draws each calendar day and validates a tap as the single contract start date. A day whose
 * weekday (Sunday as 0 through Saturday as 6) is in dayOfWeeks is accepted only if at least three
 * such weekdays remain up to the end of its month. Accepted dates are stored in selectedDate,
 * which bindView compares by string form to highlight the cell and show selectedIcon.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import android.graphics.Color
import android.view.View
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class SmallBusinessRegularLorneraContractStartDateSelectionStrategy(
    var selectedDate: LocalDate?,
    val dayOfWeeks: List<Int>
) : CalendarSelectionStrategy {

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

        // Reapplied because the weekday background just set would hide the selected day's colour.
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
        if (!date.isClickable) {
            completion.invoke(DeniedDateSelectionReason.NOT_CLICKABLE_DATE, listOf())
            return
        }

        val convertedDate = date.toLocalDate()

        if (convertedDate.dayOfWeek % 7 in dayOfWeeks) {
            // For example, with dayOfWeeks = [3], a Wednesday followed by only one more Wednesday
            // in its month counts at most 2. It is denied without changing selectedDate.
            if (getRemainSelectableDate(convertedDate) < 3) {
                completion.invoke(DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT, emptyList())
                return
            }

            selectedDate = convertedDate
            completion.invoke(null, listOf(convertedDate))
            return
        }
        completion.invoke(DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE, listOf())
    }

    private fun getRemainSelectableDate(date: LocalDate): Int {
        // withMaximumValue gives the last day of the date's month, such as the 29th for February
        // in a leap year.
        val end = date.dayOfMonth().withMaximumValue()
        return DateUtils.betweenTwoDates(date, end).count { it.dayOfWeek % 7 in dayOfWeeks }
    }

}
