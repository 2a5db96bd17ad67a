/*
 * Converts between date/time strings, epoch-millisecond stamps, java.util.Date and Joda types, and
 * formats them as display text with Korean labels, durations and weekday names. Most public
 * functions come in String, Long and Date overloads. The String overload parses with
 * java.sql.Timestamp.valueOf and falls back to "", 0 or 0.0 when that throws
 * IllegalArgumentException. The Long overload wraps the value in a Date, and the Date overload
 * does the formatting or arithmetic. Timetable helpers pin bare times to one fixed day so they can
 * be compared, and they roll the end to the next day when it is earlier than the start. Weekday
 * numbers use three schemes: Calendar (Sunday=1), Joda (Monday=1, Sunday=7) and a timetable scheme
 * (Sunday=0, Monday..Saturday=1..6).
 */
package com.lornera.lornera_android.utils

import android.widget.TimePicker
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.model.TimeTableModel
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

object DateUtils {
    /**
     * getHourMinutes multiplies the picker's minute value by this, so a minute value of 3 becomes
     * 30.
     */
    const val TIME_INTERVAL = 10
    /**
     * 3,600,000 ms. It is used as the divisor for hour counts and fits in an Int.
     */
    const val ONE_HOUR_STAMP = 1000 * 60 * 60
    /**
     * 86,400,000 ms. This still fits in an Int, so sums such as now + ONE_DAY_STAMP are widened to
     * Long only when added to a Long.
     */
    const val ONE_DAY_STAMP = ONE_HOUR_STAMP * 24
    /**
     * These are the return values of getTimeType. Any stamp whose "a" marker is not recognised as
     * morning is reported as PM.
     */
    const val AM = 1
    const val PM = 0

    /**
     * Maps a Joda LocalDate to a one-character weekday label using Joda's numbering, where Monday
     * is 1 and Sunday is 7.
     */
    fun dayOfWeeksKorean(date: LocalDate) =
        when(date.dayOfWeek) {
            DateTimeConstants.MONDAY -> "월"
            DateTimeConstants.TUESDAY -> "화"
            DateTimeConstants.WEDNESDAY -> "수"
            DateTimeConstants.THURSDAY -> "목"
            DateTimeConstants.FRIDAY -> "금"
            DateTimeConstants.SATURDAY -> "토"
            DateTimeConstants.SUNDAY -> "일"
            else -> "일"
        }

    /**
     * Returns null for null or empty input and for text matching neither pattern.
     */
    fun toLocalTime(time: String?) : LocalTime? {
        if (time.isNullOrEmpty()) return null

        // The seconds pattern is tried first, so "09:30:15" keeps its seconds. "09:30" fails here
        // and is parsed by the HH:mm fallback below.
        var result = runCatching {
            val localTimeFormat = DateTimeFormat.forPattern("HH:mm:ss")
            LocalTime.parse(time, localTimeFormat)
        }.getOrNull()

        if (result == null) {
            result = runCatching {
                val localTimeFormat = DateTimeFormat.forPattern("HH:mm")
                LocalTime.parse(time, localTimeFormat)
            }.getOrNull()
        }

        return result
    }
    /**
     * Accepts either a bare date or a full date-time. For a date-time, the time part is dropped.
     */
    fun toLocalDate(date: String?) : LocalDate? {
        if (date.isNullOrEmpty()) return null

        var result = runCatching {
            val localDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
            LocalDate.parse(date, localDateFormat)
        }.getOrNull()

        if (result == null) {
            result = runCatching {
                val localDateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                LocalDateTime.parse(date, localDateTimeFormat).toLocalDate()
            }.getOrNull()
        }

        return result
    }
    /**
     * The order is the reverse of toLocalDate. A full date-time is tried first, and a bare date
     * becomes that day at midnight. Anything else gives null.
     */
    fun toLocalDateTime(dateTime: String?) : LocalDateTime? {
        if (dateTime.isNullOrEmpty()) return null

        var result = runCatching {
            val localTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            LocalDateTime.parse(dateTime, localTimeFormat)
        }.getOrNull()

        if (result == null) {
            result = runCatching {
                val localDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
                LocalDate.parse(dateTime, localDateFormat).toLocalDateTime(LocalTime.MIDNIGHT)
            }.getOrNull()
        }
        return result
    }

    /**
     * Unparseable text becomes stamp 0 through getTimeStampFromDate, so the result then describes
     * the epoch instant in the default zone, not an error.
     */
    fun getTimeType(date : String) : Int {
        return getTimeType(getTimeStampFromDate(date))
    }

    fun getTimeType(date : Long) : Int {
        // The "a" marker is rendered in the default locale. The when below recognises the Korean
        // morning marker and "AM"/"am". Every other string, including markers from other locales,
        // falls to PM.
        val stamp = getDateWithFormat(date, "a")

        return when(stamp) {
            "오전", "AM", "am" -> AM
            else -> PM
        }
    }

    /**
     * Puts a bare "HH:mm:ss" time on a fixed day, so only differences between two such stamps are
     * meaningful. A time without seconds does not fit Timestamp.valueOf's "yyyy-[m]m-[d]d
     * hh:mm:ss" form and yields 0.
     */
    fun getTimeStampFromTimeTable(date: String?): Long {
        return try {
            java.sql.Timestamp.valueOf("2000-01-01 $date").time
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss[.f]" string in the default time zone. Text that does not match
     * gives 0, which callers cannot tell apart from the epoch itself.
     */
    fun getTimeStampFromDate(date: String?): Long {
        return try {
            java.sql.Timestamp.valueOf(date).time
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Round-trips through text at whole-second precision. Any milliseconds on the Date are dropped
     * before re-parsing.
     */
    fun getTimeStampFromDate(date: Date): Long {
        return getTimeStampFromDate(
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            ).format(date)
        )
    }

    /**
     * Despite the name, every overload returns a "yyyy-MM-dd HH:mm:ss" string for the instant, not
     * a Unix-time number. Unparseable input gives "".
     */
    fun getUnixTimeFromMils(date: String?): String {
        return try {
            getUnixTimeFromMils(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getUnixTimeFromMils(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    fun getUnixTimeFromMils(date: Long): String {
        return getUnixTimeFromMils(Date(date))
    }

    /**
     * Formats the date part only, in the default zone.
     */
    fun getyyyyMMdd(date: Date) : String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }
    fun getyyyyMMdd(date: Long) : String {
        return getyyyyMMdd(Date(date))
    }
    fun getyyyyMMdd(date: String?) : String {
        return try {
            getyyyyMMdd(Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Joins two getDateAndDayOfWeek results with " ~ ". Both ends use the same splitType.
     */
    fun getDateAndDayOfWeekTerm(startDate: Date, endDate: Date, splitType: String): String {
        //"yyyy년 M월 d일 (월) ~ yyyy년 M월 d일 (화)"
        return getDateAndDayOfWeek(startDate, splitType) + " ~ " + getDateAndDayOfWeek(endDate, splitType)
    }

    fun getLastDateOfMonth(date: Long): String {
        return getLastDateOfMonth(Date(date))
    }

    /**
     * Returns the last day of the given date's month as ISO "yyyy-MM-dd" text. For any day in a
     * 30-day month, that is the same month's day 30.
     */
    fun getLastDateOfMonth(date: Date): String {
        return LocalDate(date).dayOfMonth().withMaximumValue().toString()
    }

    fun getLastDateOfMonth(date: String?): String {
        return try {
            getLastDateOfMonth(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Timestamp.valueOf failures give "". An invalid format pattern would raise
     * IllegalArgumentException from SimpleDateFormat, and that is also caught by this overload.
     */
    fun getDateWithFormat(date: String?, format: String): String {
        return try {
            getDateWithFormat(java.sql.Timestamp.valueOf(date).time, format)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getDateWithFormat(date: Date, format: String): String {
        return SimpleDateFormat(format).format(date)
    }

    fun getDateWithFormat(dateTimeStamp: Long, format: String): String {
        return getDateWithFormat(Date(dateTimeStamp), format)
    }

    fun getMidNightDate(date: Date): String {
        // Only letters are SimpleDateFormat pattern symbols. The digits and colons are copied
        // literally, so any time of day on that date prints as midnight.
        val format = "yyyy-MM-dd 00:00:00"
        return getDateWithFormat(date, format)
    }

    fun getMidNightDate(date: String?): String {
        return try {
            getMidNightDate(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getMidNightDate(date: Long): String {
        return getMidNightDate(Date(date))
    }

    /**
     * Chains the Calendar weekday number (Sunday=1) into getKoreanDayOfWeek. Unparseable text
     * gives "".
     */
    fun getDayOfWeek(date: String?): String {
        return try {
            getKoreanDayOfWeek(getDayOfWeekIntValue(java.sql.Timestamp.valueOf(date).time))
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * The year from the default-zone Calendar, or 0 when the string cannot be parsed.
     */
    fun getYear(date: String?): Int {
        return try {
            getYear(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    fun getYear(timeStamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(timeStamp)
        return cal.get(Calendar.YEAR)
    }

    fun getMonth(date: String?): Int {
        return try {
            getMonth(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Calendar.MONTH is zero-based, so January returns 0 and December returns 11. The String
     * overload also returns 0 on parse failure, which is the same value as January.
     */
    fun getMonth(timeStamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(timeStamp)
        return cal.get(Calendar.MONTH)
    }

    fun getDay(date: String?): Int {
        return try {
            getDay(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Day of month, 1..31, in the default zone.
     */
    fun getDay(timeStamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(timeStamp)
        return cal.get(Calendar.DAY_OF_MONTH)
    }

    fun getDayOfWeekIntValue(dateStamp: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(dateStamp)
        //1- 일요일, 2- 월요일, 3- 화요일, 4- 수요일,
        // 5- 목요일, 6- 금요일, 7- 토요일
        return cal.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Uses Joda numbering (Monday=1..Sunday=7), unlike getDayOfWeekIntValue, which uses Calendar
     * numbering (Sunday=1..Saturday=7).
     */
    fun getDayOfWeekIntValueWithJoda(dateStamp: Long) : Int {
        return try {
            DateTime(dateStamp).dayOfWeek
        } catch (e: IllegalArgumentException) {
            -1
        }
    }

    /**
     * Expects Calendar numbering. Any value other than 1..6, including Calendar.SATURDAY (7), maps
     * to the Saturday label.
     */
    fun getKoreanDayOfWeek(dayOfWeek : Int): String {
        return when(dayOfWeek) {
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            else -> "토"
        }
    }

    fun getDateAndDayOfWeek(date: Long, splitType: String): String {
        //"yyyy년 M월 d일 (월)"
        return getDateAndDayOfWeek(Date(date), splitType)
    }

    fun getDateAndDayOfWeek(date: String?, splitType: String): String {
        //"yyyy년 M월 d일 (월)"
        return try {
            getDateAndDayOfWeek(java.sql.Timestamp.valueOf(date).time, splitType)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * The Calendar only supplies the weekday. The date text itself comes from SimpleDateFormat on
     * the same Date, both in the default zone.
     */
    fun getDateAndDayOfWeek(date: Date, splitType: String): String {
        //"yyyy년 M월 d일 (월)"
        val cal = Calendar.getInstance()
        cal.time = date
        // The literal "korean" selects the lettered pattern. Every other splitType becomes a
        // separator in yyyy<sep>MM<sep>dd.
        if (splitType == "korean") {
            return SimpleDateFormat("yyyy년 M월 d일").format(date) + " " + "(" + getKoreanDayOfWeek(
                cal.get(Calendar.DAY_OF_WEEK)
            ) + ")"
        }
        // splitType is spliced into the pattern unquoted, so "-" or "." print literally, but
        // letters would be read as pattern symbols.
        return SimpleDateFormat("yyyy${splitType}MM${splitType}dd").format(date) + " " + "(" + getKoreanDayOfWeek(
            cal.get(Calendar.DAY_OF_WEEK)
        ) + ")"
    }

    fun getDateAndDayOfWeekTerm(startDate: Long, endDate: Long, splitType: String): String {
        //"yyyy년 M월 d일 (월) ~ yyyy년 M월 d일 (화)"
        return getDateAndDayOfWeekTerm(Date(startDate), Date(endDate), splitType)
    }

    fun getDateAndDayOfWeekTerm(startDate: String?, endDate: String?, splitType: String): String {
        //"yyyy년 M월 d일 (월) ~ yyyy년 M월 d일 (화)"
        return try {
            getDateAndDayOfWeekTerm(java.sql.Timestamp.valueOf(startDate).time, java.sql.Timestamp.valueOf(endDate).time, splitType)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getDate(date: Long, splitType: String): String {
        //"yyyy년 M월 d일"
        return getDate(Date(date), splitType)
    }

    fun getDate(date: String?, splitType: String): String {
        //"yyyy년 M월 d일"
        return try {
            getDate(java.sql.Timestamp.valueOf(date).time, splitType)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Same splitType rule as getDateAndDayOfWeek, without the weekday suffix.
     */
    fun getDate(date: Date, splitType: String): String {
        //"yyyy년 M월 d일"
        if (splitType == "korean")
            return SimpleDateFormat("yyyy년 M월 d일").format(date)
        return SimpleDateFormat("yyyy${splitType}MM${splitType}dd").format(date)
    }

    fun getDateAndTime(date: Long): String {
        //"yyyy-MM-dd HH:mm:ss"
        return getDateAndTime(Date(date))
    }

    fun getDateAndTime(date: String?): String {
        //"yyyy-MM-dd HH:mm:ss"
        return try {
            getDateAndTime(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Same output as getUnixTimeFromMils(Date).
     */
    fun getDateAndTime(date: Date): String {
        //"yyyy-MM-dd HH:mm:ss"
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    fun getDateTerm(startDate: Long, endDate: Long, splitType: String): String {
        //"yyyy년 M월 d일 ~ yyyy년 M월 d일"
        return getDateTerm(Date(startDate), Date(endDate), splitType)
    }

    fun getDateTerm(startDate: String?, endDate: String?, splitType: String): String {
        //"yyyy년 M월 d일 ~ yyyy년 M월 d일"
        return try {
            getDateTerm(java.sql.Timestamp.valueOf(startDate).time, java.sql.Timestamp.valueOf(endDate).time, splitType)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Joins two getDate results with " ~ ".
     */
    fun getDateTerm(startDate: Date, endDate: Date, splitType: String): String {
        //"yyyy년 M월 d일 ~ yyyy년 M월 d일"
        return getDate(startDate, splitType) + " ~ " + getDate(endDate, splitType)
    }


    fun getEducationTime(date: Long) : String {
        return getEducationTime(Date(date))
    }

    /**
     * Shows the date, then the locale's AM/PM marker and a 12-hour hour (1..12) with no minutes.
     */
    fun getEducationTime(date: Date) : String {
        return SimpleDateFormat("yyyy년 M월 d일 a h시").format(date)
    }

    fun getEducationTime(date: String?) : String {
        return try {
            getEducationTime(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getTime24Hour(date: Long): String {
        return getTime24Hour(Date(date))
    }

    fun getTime24Hour(date: String?): String {
        return try {
            getTime24Hour(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * 24-hour zero-padded hour and minute, e.g. "07:05".
     */
    fun getTime24Hour(date: Date): String {
        return SimpleDateFormat("HH:mm").format(date)
    }

    fun getTime24HourTerm(startDate: Long, endDate: Long, divider: String = "~"): String {
        return getTime24HourTerm(Date(startDate), Date(endDate), divider)
    }

    fun getTime24HourTerm(startDate: String?, endDate: String?, divider: String = "~"): String {
        return try {
            getTime24HourTerm(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time,
                divider
            )
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * The divider is surrounded by single spaces, e.g. "09:00 ~ 18:00".
     */
    fun getTime24HourTerm(startDate: Date, endDate: Date, divider: String = "~"): String {
        return "${getTime24Hour(startDate)} $divider ${getTime24Hour(endDate)}"
    }

    fun getTime12Hour(date: Long): String {
        return getTime12Hour(Date(date))
    }

    fun getTime12Hour(date: String?): String {
        return try {
            getTime12Hour(java.sql.Timestamp.valueOf(date).time)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Unlike convertTimeStampToChatTime, the hour is not zero-padded, e.g. "AM 9:05" in an English
     * locale.
     */
    fun getTime12Hour(date: Date): String {
        return SimpleDateFormat("a h:mm").format(date)
    }

    fun getTime12HourTerm(startDate: Long, endDate: Long, divider: String = "~"): String {
        return getTime12HourTerm(Date(startDate), Date(endDate), divider)
    }

    fun getTime12HourTerm(startDate: String?, endDate: String?, divider: String = "~"): String {
        return try {
            getTime12HourTerm(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time,
                divider
            )
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getTime12HourTerm(startDate: Date, endDate: Date, divider: String = "~"): String {
        return "${getTime12Hour(startDate)} $divider ${getTime12Hour(endDate)}"
    }

    /**
     * Takes the minute within the hour from the raw epoch count with no time-zone offset, giving
     * 0..59. It matches local clock minutes only in zones whose offset is a whole number of hours.
     */
    fun getCurrentMinute(): Long {
        return (System.currentTimeMillis() / (1000 * 60) % 60)
    }

    /**
     * Both strings are reduced to "yyyy-MM-dd" by getDate and re-parsed as LocalDate. A parse
     * failure gives "", which makes LocalDate throw IllegalArgumentException, and the catch turns
     * that into "".
     */
    fun getHowManyUsageFromReview(startDate: String?, endDate: String?): String {
        //ex) 9월 4일 부터 사용
        return try {
            val firstDate = LocalDate(getDate(startDate, "-"))
            val secondDate = LocalDate(getDate(endDate, "-"))

            // Whole days between the two dates. A negative span also satisfies days < 7 and is
            // shown as negative days.
            val days = Days.daysBetween(firstDate, secondDate).days
            if (days < 7) return "${days}일"

            val weeks = Weeks.weeksBetween(firstDate, secondDate).weeks
            val months = Months.monthsBetween(firstDate, secondDate).months
            // Weeks are shown only while fewer than one whole month has passed. 10 days gives
            // weeks=1 and months=0, so "1주". 40 days gives months=1, so "1개월".
            if (months == 0) return "${weeks}주"
            "${months}개월"
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun getHowManyTime(startDate: Long, endDate: Long): String {
        return getHowManyTime(Date(startDate), Date(endDate))
    }

    fun getHowManyTime(startDate: String?, endDate: String?): String {
        return try {
            getHowManyTime(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * gap is signed. The hour is taken modulo 24, so whole days are dropped: 25h 30m prints as
     * "1시간 30분".
     */
    fun getHowManyTime(startDate: Date, endDate: Date): String {
        val gap = endDate.time - startDate.time
        val minute = (gap / (1000 * 60)) % 60
        val hour = (gap / (1000 * 60 * 60)) % 24
        return if (minute == 0L)
            "${hour}시간"
        else
            "${hour}시간 ${minute}분"
    }

    /**
     * Unlike the Date overload, the hour is not wrapped. 90,000,000 ms gives 25 hours and 0
     * minutes, so "25시간".
     */
    fun getHowManyTime(gap: Long): String {
        val minute = (gap / (1000 * 60)) % 60
        val hour = (gap / (1000 * 60 * 60))
        return if (minute == 0L)
            "${hour}시간"
        else
            "${hour}시간 ${minute}분"
    }

    fun getHowManyTime(gap: Float): String = getHowManyTime(gap.toDouble())

    /**
     * Reads gap as fractional hours. 1.5 gives hour 1 and minute 30, so "1시간 30분". Leftover
     * seconds are truncated, and 0.999 gives "0시간 59분".
     */
    fun getHowManyTime(gap: Double): String {
        val hour = gap.toInt()
        val minute = ((gap - hour) * 60).toInt()

        return if (minute == 0)
            "${hour}시간"
        else
            "${hour}시간 ${minute}분"
    }

    fun getHowManyTimeForLorneraTimes(startDate: Long, endDate: Long): Double {
        return getHowManyTimeForLorneraTimes(Date(startDate), Date(endDate))
    }

    fun getHowManyTimeForLorneraTimes(startDate: String?, endDate: String?): Double {
        return try {
            getHowManyTimeForLorneraTimes(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            0.0
        }
    }

    /**
     * Signed fractional hours: 90 minutes gives 1.5, and an end before the start gives a negative
     * value.
     */
    fun getHowManyTimeForLorneraTimes(startDate: Date, endDate: Date): Double {
        val gap = endDate.time - startDate.time
        return gap.toDouble() / ONE_HOUR_STAMP
    }

    fun getTimeGap(startDate: Long, endDate: Long): Long {
        return getTimeGap(Date(startDate), Date(endDate))
    }

    fun getTimeGap(startDate: String?, endDate: String?): Long {
        return try {
            getTimeGap(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            0L
        }
    }

    /**
     * Signed millisecond difference, end minus start.
     */
    fun getTimeGap(startDate: Date, endDate: Date): Long {
        return endDate.time - startDate.time
    }

    /**
     * Both times are pinned to the same fixed day. If the end is earlier, it is moved to the next
     * day, so 22:00:00 to 02:00:00 counts as 4 hours rather than -20. Equal times give 0.
     */
    fun getTimeGapFromTimeTable(startTime: String?, endTime: String?): Long {
        return try {
            val start = java.sql.Timestamp.valueOf("2000-01-01 $startTime")
            val end = java.sql.Timestamp.valueOf("2000-01-01 $endTime")
            if (end < start) {
                getTimeGap("2000-01-01 $startTime", "2000-01-02 $endTime")
            } else {
                getTimeGap("2000-01-01 $startTime", "2000-01-01 $endTime")
            }
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    /**
     * Same overnight rule as getTimeGapFromTimeTable, with the result in fractional hours.
     * 22:00:00 to 02:30:00 gives 4.5.
     */
    fun getHowManyTimeForLorneraTimesFromTimeTable(startTime: String?, endTime: String?): Double {
        return try {
            val start = java.sql.Timestamp.valueOf("2000-01-01 $startTime")
            val end = java.sql.Timestamp.valueOf("2000-01-01 $endTime")
            if (end < start) {
                getHowManyTimeForLorneraTimes("2000-01-01 $startTime", "2000-01-02 $endTime")
            } else {
                getHowManyTimeForLorneraTimes("2000-01-01 $startTime", "2000-01-01 $endTime")
            }
        } catch (e: IllegalArgumentException) {
            0.0
        }
    }

    /**
     * The overnight rollover does not change the printed "HH:mm" text. It only keeps both stamps
     * parseable in order.
     */
    fun getTime24HourTermFromTimeTable(startTime: String?, endTime: String?): String {
        return try {
            val start = java.sql.Timestamp.valueOf("2000-01-01 $startTime")
            val end = java.sql.Timestamp.valueOf("2000-01-01 $endTime")
            if (end < start) getTime24HourTerm("2000-01-01 $startTime", "2000-01-02 $endTime")
            else getTime24HourTerm("2000-01-01 $startTime", "2000-01-01 $endTime")
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * 12-hour version of getTime24HourTermFromTimeTable.
     */
    fun getTime12HourTermFromTimeTable(startTime: String?, endTime: String?): String {
        return try {
            val start = java.sql.Timestamp.valueOf("2000-01-01 $startTime")
            val end = java.sql.Timestamp.valueOf("2000-01-01 $endTime")
            if (end < start) getTime12HourTerm("2000-01-01 $startTime", "2000-01-02 $endTime")
            else getTime12HourTerm("2000-01-01 $startTime", "2000-01-01 $endTime")
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Delegates to the Date-based getHowManyTime, so an overnight span such as 22:00:00 to
     * 02:00:00 prints "4시간".
     */
    fun getHowManyTimeFromTimeTable(startTime: String?, endTime: String?): String {
        return try {
            val start = java.sql.Timestamp.valueOf("2000-01-01 $startTime")
            val end = java.sql.Timestamp.valueOf("2000-01-01 $endTime")
            if (end < start) getHowManyTime("2000-01-01 $startTime", "2000-01-02 $endTime")
            else getHowManyTime("2000-01-01 $startTime", "2000-01-01 $endTime")
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * Sorts the caller's list in place and may move its first entry, so the passed list is changed
     * as a side effect. Entries are digit strings in the timetable scheme (Sunday=0..Saturday=6).
     */
    fun getDayOfWeekFromTimeTable(weeks: MutableList<String>): String {
        //일 ~ 토 : 0 ~ 6, 일요일은 맨 뒤로
        if (weeks.isEmpty()) return ""
        // This is a string sort, which matches numeric order only because each entry is a single
        // digit.
        weeks.sort()

        if (weeks[0] == "0") {
            weeks.removeAt(0)
            weeks.add("0")
        }

        val result = ArrayList<String>()

        weeks.forEach {
            // Adding 1 converts timetable numbering to Calendar numbering: "0" becomes
            // Calendar.SUNDAY (1) and "6" becomes Calendar.SATURDAY (7).
            result.add(getKoreanDayOfWeek(it.toInt() + 1))
        }

        // distinct() drops repeated labels and keeps the first position of each.
        return result.distinct().joinToString(", ")
    }

    /**
     * Inverse of getDayOfWeekFromTimeTable(Int). Monday..Saturday become 1..6, Sunday becomes 0,
     * and an unrecognised label becomes 7.
     */
    fun getDayOfWeekIntValueFromTimeTable(dayOfWeek : String) : Int {
        //월 ~ 토 : 1 ~ 6, 일 : 0
        return when (dayOfWeek) {
            "월" -> DateTimeConstants.MONDAY
            "화" -> DateTimeConstants.TUESDAY
            "수" -> DateTimeConstants.WEDNESDAY
            "목" -> DateTimeConstants.THURSDAY
            "금" -> DateTimeConstants.FRIDAY
            "토" -> DateTimeConstants.SATURDAY
            "일" -> 0
            else -> 7
        }
    }

    /**
     * Accepts the timetable scheme (Sunday=0, Monday..Saturday=1..6). Any other value, including
     * Joda's SUNDAY (7), gives "".
     */
    fun getDayOfWeekFromTimeTable(intValue : Int) : String {
        //월 ~ 토 : 1 ~ 6, 일 : 0
        return when(intValue) {
            DateTimeConstants.MONDAY -> "월"
            DateTimeConstants.TUESDAY ->"화"
            DateTimeConstants.WEDNESDAY ->"수"
            DateTimeConstants.THURSDAY ->"목"
            DateTimeConstants.FRIDAY ->"금"
            DateTimeConstants.SATURDAY ->"토"
            0 ->"일"
            else -> ""
        }
    }

    fun getHowManyDays(startDate: Long, endDate: Long): Double {
        return getHowManyDays(Date(startDate), Date(endDate))
    }

    fun getHowManyDays(startDate: String?, endDate: String?): Double {
        return try {
            getHowManyDays(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            0.0
        }
    }

    /**
     * Signed fractional days: a 36-hour gap gives 1.5.
     */
    fun getHowManyDays(startDate: Date, endDate: Date): Double {
        return (endDate.time - startDate.time).toDouble() / (ONE_DAY_STAMP)
    }

    fun getHowManyMinutes(startDate: Long, endDate: Long): Double {
        return getHowManyMinutes(Date(startDate), Date(endDate))
    }

    fun getHowManyMinutes(startDate: String?, endDate: String?): Double {
        return try {
            getHowManyMinutes(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            0.0
        }
    }

    /**
     * Signed fractional minutes: 90 seconds gives 1.5.
     */
    fun getHowManyMinutes(startDate: Date, endDate: Date): Double {
        return (endDate.time - startDate.time).toDouble() / (1000 * 60)
    }

    fun getHowManyHours(startDate: Long, endDate: Long): Double {
        return getHowManyHours(Date(startDate), Date(endDate))
    }

    fun getHowManyHours(startDate: String?, endDate: String?): Double {
        return try {
            getHowManyHours(
                java.sql.Timestamp.valueOf(startDate).time,
                java.sql.Timestamp.valueOf(endDate).time
            )
        } catch (e: IllegalArgumentException) {
            0.0
        }
    }

    /**
     * Unlike the other duration helpers, the sign is dropped, so swapping start and end gives the
     * same value.
     */
    fun getHowManyHours(startDate: Date, endDate: Date): Double {
        return abs((endDate.time - startDate.time).toDouble() / ONE_HOUR_STAMP)
    }

    /**
     * The input goes straight to Joda's LocalDate(Object) constructor, so it must be ISO text such
     * as "yyyy-MM-dd". The end is today's local date.
     */
    fun getBabyAgeFromReview(date: String?): String {
        return try {
            val startDate = LocalDate(date)
            val endDate = LocalDate()
            val month = Months.monthsBetween(startDate, endDate).months
            val year = Years.yearsBetween(startDate, endDate).years
            // Under a full year the age is shown in months, e.g. 5 months gives "5개월". From one
            // year on, one is added: 14 months gives year=1, so "2세".
            if (year == 0) return "${month}개월"
            "${year + 1}세"
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    fun isSmallerThanToday(targetDate: String): Boolean {
        return isSmallerThanToday(getTimeStampFromDate(targetDate))
    }

    /**
     * Compares calendar dates in the default zone, so any earlier time today is not "smaller".
     */
    fun isSmallerThanToday(targetDate: Long): Boolean {
        return LocalDate(targetDate).isBefore(LocalDate())
    }

    fun isLargerThanCurrentTime(targetDate: String): Boolean {
        return isLargerThanCurrentTime(getTimeStampFromDate(targetDate))
    }

    /**
     * Inclusive: a target equal to the current millisecond counts as larger.
     */
    fun isLargerThanCurrentTime(targetDate: Long): Boolean {
        return try {
            val currentTimeStamp = System.currentTimeMillis()
            targetDate >= currentTimeStamp
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun isLargerThanStartDate(startDate : String, endDate: String): Boolean {
        return isLargerThanStartDate(getTimeStampFromDate(startDate), getTimeStampFromDate(endDate))
    }

    /**
     * True when the first argument is at or after the second. The String overload treats
     * unparseable text as 0.
     */
    fun isLargerThanStartDate(startDate : Long, endDate: Long): Boolean {
        return startDate >= endDate
    }

    fun isTargetTimein24Hours(targetDate: String): Boolean {
        return isTargetTimein24Hours(getTimeStampFromDate(targetDate))
    }

    /**
     * True for any target before now plus 24 hours, including targets already in the past.
     */
    fun isTargetTimein24Hours(targetDate: Long): Boolean {
        return try {
            val currentTimeStamp = System.currentTimeMillis()
            val tomorrowStamp = ONE_DAY_STAMP
            val targetTimeStampWith24 = currentTimeStamp + tomorrowStamp
            targetDate < targetTimeStampWith24
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun convertTimeStampToChatTime(timeStamp: Long?): String {
        if (timeStamp == null) return ""
        val date = Date(timeStamp)
        // The "hh" pattern pads the hour to two digits (01..12), e.g. "PM 03:07" in an English
        // locale.
        return SimpleDateFormat("a hh:mm").format(date)
    }

    /**
     * Moves every 0 (Sunday in the timetable scheme) after the other values, which are sorted
     * ascending. Duplicates are kept, so [0, 3, 1, 0] gives [1, 3, 0, 0].
     */
    fun getSortedDayOfWeek(prevTimeTable: List<Int>): List<Int> {
        val sundays = prevTimeTable.filter { it == 0 }
        val others = prevTimeTable.filter { it != 0 }.sortedBy { it }
            .toMutableList()
        others.addAll(sundays)
        return others
    }

    /**
     * Same ordering as getSortedDayOfWeek, applied to entries by dayOfWeek. sortedBy is stable, so
     * entries for the same day keep their input order.
     */
    fun getSortedTimeTable(prevTimeTable: Array<TimeTableModel>): Array<TimeTableModel> {
        val sundays = prevTimeTable.filter { it.dayOfWeek == 0 }
        val others = prevTimeTable.filter { it.dayOfWeek != 0 }
            .sortedBy { it.dayOfWeek }.toMutableList()
        others.addAll(sundays)
        return others.toTypedArray()
    }

    /**
     * Returns [hour, minute]. The picker's minute value is treated as a step count and scaled by
     * TIME_INTERVAL.
     */
    fun getHourMinutes(timepicker: TimePicker): Array<Int> {
        return arrayOf(timepicker.hour, timepicker.minute * TIME_INTERVAL)
    }

    fun isInDateRange(startDate: String?, endDate: String?): Boolean {
        val start: Long
        val end: Long
        try {
            start = java.sql.Timestamp.valueOf(startDate).time
            end = java.sql.Timestamp.valueOf(endDate).time
        } catch (e: IllegalArgumentException) {
            return false
        }
        return isInDateRange(start, end)
    }

    /**
     * Inclusive at both ends. If endDate is before startDate, the range is empty and the result is
     * false.
     */
    fun isInDateRange(startDate: Long, endDate: Long): Boolean {
        return System.currentTimeMillis() in startDate..endDate
    }

    /**
     * Groups time pairs by day label, then merges days that have equal pair lists. Mon and Wed
     * both holding [09:00-18:00] become the key "월 수". mutableMapOf keeps insertion order, so days
     * follow the sorted order with Sunday last.
     */
    fun getKoreanTimetable(timetable: Array<TimeTableModel>): Map<String, MutableList<TimePairModel>> {
        val cache = mutableMapOf<String, MutableList<TimePairModel>>()
        // Sorting first makes each day's pair list, and hence list equality, follow the input
        // order within that day.
        val sortedTimetable = getSortedTimeTable(timetable)
        sortedTimetable.forEach {
            val timePairModel = TimePairModel(
                startTime = it.startTime,
                endTime = it.endTime
            )
            // A dayOfWeek outside 0..6 gets the "" label, so all such entries share one group.
            val dayOfWeek = getDayOfWeekFromTimeTable(it.dayOfWeek)
            if(cache.containsKey(dayOfWeek)) {
                cache[dayOfWeek]!!.add(timePairModel)
            } else {
                cache[dayOfWeek] = mutableListOf(timePairModel)
            }
        }

        // The lists become map keys here, so two days match only when their lists are equal
        // element by element under List.equals, in the same order.
        val result = mutableMapOf<MutableList<TimePairModel>, MutableSet<String>>()
        cache.forEach {
            if (result.containsKey(it.value)) {
                result[it.value]!!.add(it.key)
            } else {
                result[it.value] = mutableSetOf(it.key)
            }
        }

        val joinedDaysByTimes = mutableMapOf<MutableList<TimePairModel>, String>()
        result.forEach {
            // Days in a group are joined with single spaces, in the order they were first seen.
            joinedDaysByTimes[it.key] = it.value.joinToString(" ")
        }

        val timesByJoinedDays = mutableMapOf<String, MutableList<TimePairModel>>()
        joinedDaysByTimes.forEach {
            // Each joined-days string comes from a distinct set of days, so no key collides when
            // the map is turned back around.
            timesByJoinedDays[it.value] = it.key
        }

        return timesByJoinedDays
    }

    fun getKoreanTimetable(timetable: List<TimeTableModel>): Map<String, MutableList<TimePairModel>> {
        return getKoreanTimetable(timetable.toTypedArray())
    }

    /**
     * Returns every date from startDate to endDate inclusive, so equal dates give a one-element
     * list. If endDate is earlier, the repeat count is zero or negative and the list is empty.
     */
    fun betweenTwoDates(startDate : LocalDate, endDate : LocalDate): MutableList<LocalDate> {
        var currentDate = startDate
        val rangeDate = mutableListOf<LocalDate>()

        repeat((Days.daysBetween(startDate, endDate).days + 1)) {
            // Each date is startDate plus the loop index in days. currentDate itself never
            // changes.
            rangeDate.add(currentDate.withFieldAdded(DurationFieldType.days(), it))
        }

        return rangeDate
    }

    /**
     * Walks the span in 15-minute slots, counting each slot whole according to its start time. On
     * a weekday from 08:30 to 09:30, the slots at 08:30 and 08:45 count and the others do not,
     * giving 30 minutes (1,800,000 ms).
     */
    fun getLorneraTimeExceptUsingDaycareCenter(startTimeStamp: Long, endTimeStamp: Long, holidays: Array<HolidayInfo>?) : Long {
        var result = 0L

        // The last slot starts 15 minutes before endTimeStamp. If the span is shorter than one
        // slot, the range is empty and 0 is returned. A trailing remainder under 15 minutes is not
        // counted.
        for (timeStamp in startTimeStamp..endTimeStamp - (15 * 60 * 1000) step (15 * 60 * 1000)) {
            // Converts Joda numbering to the timetable scheme, so 0 is Sunday and 6 is Saturday
            // below.
            val dayOfWeek = convertJodaDayOfWeekToLorneraDayOfWeek(LocalDate(timeStamp).dayOfWeek)
            // Holiday matching compares this "yyyy-MM-dd" text with HolidayInfo.date as plain
            // strings.
            val date = getDate(timeStamp, "-")
            var isHoliday = false
            holidays?.forEach { holiday ->
                if (holiday.date == date) {
                    isHoliday = true
                    return@forEach
                }
            }
            // "HHmmss" read as an integer makes 08:45:00 equal 84500, so 90000 and 160000 below
            // stand for 09:00:00 and 16:00:00.
            val time = getDateWithFormat(timeStamp, "HHmmss").toInt()

            //주말, 공휴일이면 전부, 평일이면 09:00 이전과 16:00 이후만 시간 추가
            if (dayOfWeek != 0 && dayOfWeek != 6 && !isHoliday) {
                // A slot starting exactly at 16:00:00 counts, and one starting at 09:00:00 does
                // not.
                if (
                    90000 > time || time >= 160000
                ) result += (15 * 60 * 1000)
            }
            else
                result += (15 * 60 * 1000)
        }

        return result
    }
    /**
     * startDayOfWeek uses the timetable scheme (Sunday=0, Saturday=6).
     */
    fun getLorneraTimeExceptUsingDaycareCenterOnlyTimetable(startTimeStamp: Long, endTimeStamp: Long, startDayOfWeek : Int) : Long {
        var result = 0L

        val startDate = getDate(startTimeStamp, "-")

        // Uses the same 15-minute slot rule as getLorneraTimeExceptUsingDaycareCenter. Here there
        // is no holiday list, and the weekday comes from startDayOfWeek rather than from the date.
        for (timeStamp in startTimeStamp..endTimeStamp - (15 * 60 * 1000) step (15 * 60 * 1000)) {
            val time = getDateWithFormat(timeStamp, "HHmmss").toInt()
            val currentDate = getDate(timeStamp, "-")
            var tempDayOfWeek = startDayOfWeek

            //시작일과 현재 인덱스의 날짜가 다를 경우 요일을 다음날로 지정
            if (startDate != currentDate) {
                // Any slot on a date other than the start date is treated as the following
                // weekday, with Saturday (6) wrapping to Sunday (0). A span reaching a third
                // calendar day still uses that single next weekday.
                tempDayOfWeek += 1
                if (tempDayOfWeek > 6) tempDayOfWeek = 0
            }

            //주말이면 전부, 평일이면 09:00 이전과 16:00 이후만 시간 추가
            if (
                tempDayOfWeek == 0 || tempDayOfWeek == 6
                || 90000 > time || time >= 160000
            ) result += (15 * 60 * 1000)
        }

        return result
    }



    /**
     * Joda's SUNDAY (7) becomes 0. Monday..Saturday keep their values 1..6, which gives the
     * timetable scheme.
     */
    fun convertJodaDayOfWeekToLorneraDayOfWeek(dayNumberOfWeek: Int) : Int {
        return when(dayNumberOfWeek) {
            DateTimeConstants.SUNDAY -> 0
            else -> dayNumberOfWeek
        }
    }
    /**
     * This is a different scheme from convertJodaDayOfWeekToLorneraDayOfWeek: Monday is 0 and
     * Sunday is 6.
     */
    fun getLorneraDayOfWeekIntValueByLocalTime(intValue: Int): Int {
        return when(intValue) {
            DateTimeConstants.MONDAY -> 0
            DateTimeConstants.TUESDAY -> 1
            DateTimeConstants.WEDNESDAY -> 2
            DateTimeConstants.THURSDAY -> 3
            DateTimeConstants.FRIDAY -> 4
            DateTimeConstants.SATURDAY -> 5
            else -> 6
        }
    }

    /**
     * Positive when targetDate is before today: a target three days ago gives 3.
     */
    fun diffDays(targetDate: LocalDate, today: LocalDate) : Int {
        return Days.daysBetween(targetDate, today).days
    }
    /**
     * Elapsed-time text for a post. Under a minute gives seconds, then minutes, hours and days,
     * each truncated. At four weeks or more the date prints as "yy.M.d". Three hours and fifty
     * minutes gives "3시간 전".
     */
    fun getRegisterDate(date: String) : String {
        // Unparseable text gives stamp 0, so gap is huge and falls to the else branch. There
        // getDateWithFormat fails on the same text and returns "".
        val gap = System.currentTimeMillis() - getTimeStampFromDate(date)
        val fourWeeks = 4L * 7 * 24 * 60 * 60 * 1000

        return when {
            gap < (1000 * 60) -> {
                // A future date makes gap negative, which also satisfies the first branch, and it
                // is shown as zero seconds.
                return if (gap / 1000 < 0) "0초 전" else "${gap / 1000}초 전"
            }
            gap < (1000 * 60 * 60) -> {
                "${gap / (1000 * 60)}분 전"
            }
            gap < (1000 * 60 * 60 * 24) -> {
                "${gap / (1000 * 60 * 60)}시간 전"
            }
            gap < fourWeeks -> {
                "${gap / (1000 * 60 * 60 * 24)}일 전"
            }
            else -> {
                getDateWithFormat(date, "yy.M.d")
            }
        }
    }
    /**
     * Same thresholds as getRegisterDate, without the trailing suffix. Instead of a date after
     * four weeks, it shows counts of 4-week blocks under 365 days and whole 365-day years beyond.
     */
    fun getCommentRegisterDate(date: String) : String {
        val gap = System.currentTimeMillis() - getTimeStampFromDate(date)
        val fourWeeks = 4L * 7 * 24 * 60 * 60 * 1000

        return when {
            gap < (1000 * 60) -> {
                return if (gap / 1000 < 0) "0초" else "${gap / 1000}초"
            }
            gap < (1000 * 60 * 60) -> {
                "${gap / (1000 * 60)}분"
            }
            gap < (1000 * 60 * 60 * 24) -> {
                "${gap / (1000 * 60 * 60)}시간"
            }
            gap < (fourWeeks) -> {
                "${gap / (1000 * 60 * 60 * 24)}일"
            }
            // "Months" here are 28-day blocks: 60 days gives 2 and 364 days gives 13.
            gap < (1000L * 60 * 60 * 24 * 365) -> {
                "${gap / fourWeeks}개월"
            }
            else -> {
                "${gap / (1000L * 60 * 60 * 24 * 365)}년"
            }
        }
    }
}
