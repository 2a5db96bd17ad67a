package com.lornera.lornera_android.core.ui.contract_schedule_view.model

import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo

/**
 * One day cell of the contract schedule calendar. dayOfWeek is Joda's (Monday = 1 .. Sunday = 7).
 */
class ContractScheduleCalendarModel {
    var year = 0
    var month = 0
    var day = 0
    var dayOfWeek = 0

    /** A day of the previous or next month, shown to fill the first or last week. */
    var previewOrOverview = false
    var today = false
    var holiday = false

    val schedules: MutableList<ScheduleInfo> = ArrayList()

    val isPreviewOrOverview: Boolean
        get() = previewOrOverview
    val isToday: Boolean
        get() = today
    val isHoliday: Boolean
        get() = holiday

    /** "yyyy-MM-dd", the form of HolidayInfo.date and ScheduleInfo.date. */
    val date: String
        get() = String.format("%04d-%02d-%02d", year, month, day)
}
