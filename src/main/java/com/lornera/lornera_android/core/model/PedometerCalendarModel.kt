package com.lornera.lornera_android.core.model

/**
 * One cell of the pedometer month calendar. Blank cells have an empty date; otherwise date is
 * "yyyy-MM-dd 00:00:00" and data holds that day's step record, or null when there is none.
 */
class PedometerCalendarModel(val date: String) {
    private var accumData: PedometerMonthWorkModel? = null

    val data: PedometerMonthWorkModel?
        get() = accumData

    fun setData(data: PedometerMonthWorkModel?) {
        accumData = data
    }
}
