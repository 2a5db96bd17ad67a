/*
 * Records the last AM/PM flag, hour and minute reported by a picker and formats them as a 24-hour
 * "HH:mm:00" string. Subclasses that override onChangedTime must call super, or getTime keeps
 * returning an empty string.
 */
package com.lornera.lornera_android.core.ui.time_picker.listener

abstract class TimePickerListener {
    private var timeType: Int = -1
    private var hours: Int = -1
    private var minutes: Int = -1

    open fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
        this.timeType = timeType
        this.hours = hours
        this.minutes = minutes
    }

    fun getTime(): String {
        // The result is empty while any field still holds -1. Example: timeType 1, hours 3 and
        // minutes 5 give 15 hours and "15:05:00"; hours 12 with timeType 0 gives "00:05:00".
        if (
            timeType == -1 ||
            hours == -1 ||
            minutes == -1
        ) {
            return ""
        } else {
            val hours = getHours().let {
                if (it < 10) "0$it" else it.toString()
            }
            val mins = minutes.let {
                if (it < 10) "0$it" else it.toString()
            }
            return "$hours:$mins:00"
        }
    }

    // timeType 0 is AM, 1 is PM; converts to 24-hour form
    private fun getHours(): Int {
        return if (hours == 12 && timeType == 0) {
            0
        } else if (hours == 12 && timeType == 1) {
            12
        } else if (timeType == 0) {
            hours
        } else {
            hours + 12
        }
    }
}
