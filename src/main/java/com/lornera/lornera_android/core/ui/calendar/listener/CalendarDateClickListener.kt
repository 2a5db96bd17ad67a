/*
 * Callback through which one selected CalendarModel day reaches its implementer.
 */
package com.lornera.lornera_android.core.ui.calendar.listener

import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel

interface CalendarDateClickListener {
    fun onSelectedDay(day: CalendarModel)
}
