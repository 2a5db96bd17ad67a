package com.lornera.lornera_android.core.ui.filppable_calendar.model

import android.graphics.Region
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.model.HolidayInfo

/**
 * One day cell of the flippable calendar. dayOfWeek is Joda's (Monday = 1 .. Sunday = 7).
 */
class FlippableCalendarModel {
    var year = 0
    var month = 0
    var day = 0
    var dayOfWeek = 0

    /** A day of the previous or next month, shown to fill the first or last week. */
    var previewOrOverview = false
    var isToday = false
    var isSelected = false
    var existsWorkDiff = false

    var holidayInfo: HolidayInfo? = null
    var schedules: List<ContractScheduleInfo>? = null

    /** The cell's hit area, set when the day is drawn. */
    var region: Region? = null

    val isPreviewOrOverview: Boolean
        get() = previewOrOverview
    val isHoliday: Boolean
        get() = holidayInfo != null
    val isWorkDay: Boolean
        get() = !schedules.isNullOrEmpty()

    /** "yyyy-MM-dd", the form of HolidayInfo.date. */
    val date: String
        get() = String.format("%04d-%02d-%02d", year, month, day)
}
