/*
 * Holds one calendar cell: its date, a type code and per-cell state such as flags, holiday text,
 * time pairs and a diff time. It also formats the date as zero-padded strings. Equality and
 * hashing look only at year, month and day, so cells with the same date but different state count
 * as equal. getDayOfWeek builds on getDate, so it needs all three date parts to be positive.
 */
package com.lornera.lornera_android.core.ui.calendar.model

import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.utils.DateUtils
import java.io.Serializable

/**
 * The default flags map is built fresh for each instance, so cells never share it. Because year,
 * month and day are mutable and feed hashCode, changing them while the object sits in a hash set
 * or map breaks lookups. Serializing it also needs TimePairModel and ContractDiffTimeModel to be
 * serializable.
 */
data class CalendarModel(
    var year: Int,
    var month: Int,
    var day: Int,
    var type: Int = WORK_DAY_TYPE,
    var flags: MutableMap<Int, Boolean> = mutableMapOf(
        Pair(1, false),
        Pair(0, false),
        Pair(3, false),
        Pair(2, false),
        Pair(4, false)
    ),
    var holiday: String = "",
    var timeParis: MutableList<TimePairModel> = mutableListOf(),
    var diffTime: ContractDiffTimeModel? = null,
): Serializable {

    /**
     * An id outside the five default keys is added as a new entry rather than rejected.
     */
    fun setFlags(flagId: Int, state: Boolean) {
        this.flags[flagId] = state
    }

    /**
     * Returns "" unless all three parts are positive, for example on blank cells. Month and day
     * are padded to two digits and the year is not, so month 3 and day 12 with "." end in
     * ".03.12".
     */
    fun getDate(divider: String = "-"): String {
        if (this.year > 0 && this.month > 0 && this.day > 0) {
            val monthTmp = if(this.month < 10) {
                "0$month"
            } else {
                this.month.toString()
            }

            val dayTmp = if(this.day < 10) {
                "0$day"
            } else {
                this.day.toString()
            }

            return "${this.year}$divider$monthTmp$divider$dayTmp"
        }
        return ""
    }

    /**
     * Relies on getDate's default "-" divider and the appended midnight time to form the string
     * DateUtils parses.
     */
    fun getDayOfWeek(): Int {
        val timestamp = DateUtils.getTimeStampFromDate("${getDate()} 00:00:00")
        return DateUtils.getDayOfWeekIntValueWithJoda(timestamp)
    }

    /**
     * Unlike getDate, these text getters return null rather than "" for non-positive values.
     */
    fun getYearText(): String? {
        if (this.year > 0) {
            return "${this.year}"
        }
        return null
    }

    fun getMonthText(): String? {
        if (this.month > 0) {
            return if(this.month < 10) {
                "0$month"
            } else {
                this.month.toString()
            }
        }
        return null
    }

    fun getDayText(): String? {
        if (this.day > 0) {
            return if (this.day < 10) {
                "0$day"
            } else {
                this.day.toString()
            }
        }
        return null
    }

    /**
     * Adds one to the day number only, with no month rollover: day 9 gives "10" and day 31 gives
     * "32".
     */
    fun getDayPlusOne(): String? {
        if (this.day > 0) {
            val tmpValue = this.day + 1
            return if (tmpValue < 10) {
                "0$tmpValue"
            } else {
                tmpValue.toString()
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check makes subclass instances never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as CalendarModel

        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false

        return true
    }

    /**
     * Consistent with equals. For month 2 and day 3 the result is (year*31+2)*31+3.
     */
    override fun hashCode(): Int {
        var result = year
        result = 31 * result + month
        result = 31 * result + day
        return result
    }

    /**
     * Codes stored in type. WORK_DAY_TYPE is the constructor default.
     */
    companion object {
        const val BEFORE_BLANK_TYPE = 0
        const val DEFAULT_DAY_TYPE = 1
        const val AFTER_BLANK_TYPE = 2
        const val DIVIDER_TYPE = 3
        const val HOLIDAY_TYPE = 4
        const val WORK_DAY_TYPE = 5
        const val IGNORE_BLANK_TYPE = 6
    }
}
