/*
 * Models one calendar cell by year, month and day, with display flags set after construction;
 * strategies read isClickable and isHoliday, and match cells to selected dates through toString.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.model

import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

data class CalendarDate(
    val year: Int,
    val month: Int,
    val day: Int,
) {
    var isToday = false
    var isPastDate = false
    var isBlank = false
    var isMonthTitle = false
    var holidayName: String? = null

    val isFutureDate: Boolean
        get() = !isPastDate

    val isClickable: Boolean
        get() = !isPastDate && !isBlank

    val isHoliday: Boolean
        get() = !holidayName.isNullOrEmpty()

    /**
     * Pads month and day to two digits, so month 3, day 5 gives 03 and 05; the conversions and
     * equality below rely on this format.
     */
    override fun toString(): String {
        var monthStr = month.toString()
        var dayStr = day.toString()

        if (month < 10) monthStr = "0$month"
        if (day < 10) dayStr = "0$day"

        return "$year-$monthStr-$dayStr"
    }

    fun toLocalDateTime(): LocalDateTime {
        return DateUtils.toLocalDateTime(toString())!!
    }

    fun toLocalDate(): LocalDate {
        return DateUtils.toLocalDate(toString())!!
    }

    /**
     * Compares only the formatted date, so cells that differ just in flags or holidayName are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CalendarDate
        if (toString() != other.toString()) return false
        return true
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }
}
