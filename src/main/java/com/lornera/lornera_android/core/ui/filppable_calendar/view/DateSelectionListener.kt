/*
 * Handles a tap on a calendar day: it stores the day as the selection and loads its contracts,
 * then always flips the month pager.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import com.lornera.lornera_android.core.ui.filppable_calendar.model.FlippableCalendarModel

internal class DateSelectionListener(
    private val view: FlippableCalendarView,
) : (FlippableCalendarModel) -> Unit {
    override fun invoke(date: FlippableCalendarModel) {
        if (view.selectedDate?.date == date.date) {
            // Tapping the already selected day again reloads it only when that day holds no
            // schedules.
            if (view.selectedDate?.schedules.isNullOrEmpty()) {
                view.selectedDate = date
                view.setContracts(date)
            }
        } else {
            view.selectedDate = date
            view.setContracts(date)
        }
        view.bind.monthPager.flip()
    }
}
