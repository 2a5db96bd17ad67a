/*
 * Holds one week of timetable data: a date, start and end strings, and a dates list of DateInfo
 * that starts empty and is filled by callers. Each DateInfo carries 24 hourly TimeInfo slots whose
 * rect is assigned from outside, plus optional schedules and a holiday flag. getScheduleRect maps
 * a start and end time onto those slot rects, interpolating by the minute within each hour. The
 * companion holds three Int constants.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.view

import android.graphics.Rect
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

data class WeeklyTimetableInfo(
    val date: LocalDate,
    val startDate: String,
    val endDate: String,
) {
    /**
     * Empty on construction. The day-of-week view draws one column per entry added here.
     */
    val dates: MutableList<DateInfo> = arrayListOf()

    data class DateInfo(val date: String) {
        // Twenty-four consecutive one-hour slots, the last ending at "24:00:00".
        val times: List<TimeInfo> = listOf(
            TimeInfo("00:00:00", "01:00:00"),
            TimeInfo("01:00:00", "02:00:00"),
            TimeInfo("02:00:00", "03:00:00"),
            TimeInfo("03:00:00", "04:00:00"),
            TimeInfo("04:00:00", "05:00:00"),
            TimeInfo("05:00:00", "06:00:00"),
            TimeInfo("06:00:00", "07:00:00"),
            TimeInfo("07:00:00", "08:00:00"),
            TimeInfo("08:00:00", "09:00:00"),
            TimeInfo("09:00:00", "10:00:00"),
            TimeInfo("10:00:00", "11:00:00"),
            TimeInfo("11:00:00", "12:00:00"),
            TimeInfo("12:00:00", "13:00:00"),
            TimeInfo("13:00:00", "14:00:00"),
            TimeInfo("14:00:00", "15:00:00"),
            TimeInfo("15:00:00", "16:00:00"),
            TimeInfo("16:00:00", "17:00:00"),
            TimeInfo("17:00:00", "18:00:00"),
            TimeInfo("18:00:00", "19:00:00"),
            TimeInfo("19:00:00", "20:00:00"),
            TimeInfo("20:00:00", "21:00:00"),
            TimeInfo("21:00:00", "22:00:00"),
            TimeInfo("22:00:00", "23:00:00"),
            TimeInfo("23:00:00", "24:00:00"),
        )

        var schedules: List<ContractScheduleInfo>? = null
        var isHoliday: Boolean = false

        // Returns null when no slot matches either time or when the matched slot's rect has not
        // been assigned yet. The start slot satisfies slot.start <= start < slot.end and the end
        // slot satisfies slot.start < end <= slot.end, as ordered by getTimeStampFromTimeTable.
        // This means an end exactly on the hour falls in the hour before it, so an end of
        // "11:00:00" picks the 10–11 slot.
        fun getScheduleRect(startTime: String, endTime: String): Rect? {
            val startTimeInfo =
                times.firstOrNull { info ->
                    (DateUtils.getTimeStampFromTimeTable(info.startTime) <= DateUtils.getTimeStampFromTimeTable(startTime)) && (DateUtils.getTimeStampFromTimeTable(startTime) < DateUtils.getTimeStampFromTimeTable(
                        info.endTime))
                }
            val endTimeInfo =
                times.firstOrNull { info ->
                    (DateUtils.getTimeStampFromTimeTable(info.startTime) < DateUtils.getTimeStampFromTimeTable(endTime) && (DateUtils.getTimeStampFromTimeTable(info.endTime) >= DateUtils.getTimeStampFromTimeTable(endTime)))
                }
            val startTimeRect = startTimeInfo?.rect ?: return null
            val endTimeRect = endTimeInfo?.rect ?: return null

            val startMinute = getMinute(startTime)
            val endMinute = getMinute(endTime)
            // Example: start "09:30:00" in a slot with top 900 and height 100 gives ratio 0.5, so
            // top is 950.
            val top: Int = if (startMinute != 0) {
                val ratio = startMinute / 60f
                (startTimeRect.top + (startTimeRect.height() * ratio)).toInt()
            } else {
                startTimeRect.top
            }
            // Example: end "10:45:00" in a slot with bottom 1100 and height 100 gives ratio 0.25,
            // so bottom is 1075. An end on the hour keeps the slot's bottom.
            val bottom = if (endMinute != 0) {
                val ratio = (60f - endMinute) / 60f
                (endTimeRect.bottom - (endTimeRect.height() * ratio)).toInt()
            } else {
                endTimeRect.bottom
            }
            // The horizontal extent comes from the start slot's left and the end slot's right.
            val left = startTimeRect.left
            val right = endTimeRect.right
            return Rect(left, top, right, bottom)
        }

        // Reads the second colon-separated field. Any failure, such as no colon or non-digits,
        // yields 0 and is treated as on the hour.
        private fun getMinute(time: String): Int {
            return try {
                time.split(":")[1].toInt()
            } catch (e: Exception) {
                0
            }
        }

        // An inner class, so each slot belongs to its DateInfo. rect stays null until code outside
        // assigns it.
        inner class TimeInfo(val startTime: String, val endTime: String) {

            var rect: Rect? = null

            /**
             * Usable only in TimeInfo's scope. It returns a new rect extended 1dp downward
             * (truncated to Int) and leaves the receiver unchanged.
             */
            fun Rect.getDividerRect(): Rect {
                return Rect(left, top, right, (bottom + CommonUtils.getDp(1)).toInt()) // 세로로 1dp만큼 추가
            }
        }
    }

    companion object {
        const val NONE = 0
        const val END_TO_MIDNIGHT = 1
        const val START_FROM_MIDNIGHT = 2
    }
}
