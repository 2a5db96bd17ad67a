package com.lornera.lornera_android.core.model

/**
 * One cell of the child development record calendar. Blank cells have an empty date; otherwise
 * date is "yyyy-MM-dd 00:00:00" and data holds that day's record, or null when there is none.
 */
class ChildDevelopmentRecordCalendarModel(val date: String) {
    var data: BabySpecInfo? = null
}
