/*
 * Callback that receives a whole CalendarModel list when a date change is reported.
 */
package com.lornera.lornera_android.core.ui.calendar.listener

import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel

interface CalendarListener {
    fun onDateChanged(dateList: List<CalendarModel>)
}
