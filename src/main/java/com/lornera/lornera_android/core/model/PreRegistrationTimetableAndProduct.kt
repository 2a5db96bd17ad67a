/*
 * Gson-mapped data that pairs a weekly timetable with product info and an optional start date.
 * Each TimeTable holds a day-of-week number and its time slots, and each slot keeps its start and
 * end times as raw strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreRegistrationTimetableAndProduct(
        @SerializedName("timetable")
        val timetable: Array<TimeTable>,

        @SerializedName("product_info")
        val productInfo: ProductInfoModel,

        @SerializedName("start_date")
        val startDate: String?
) {
        /**
         * TimeTable and TimeSlot implement Serializable, but the outer class does not.
         */
        data class TimeTable(
                @SerializedName("day_of_week")
                val dayOfWeek: Int,

                @SerializedName("timeslots")
                val slots: Array<TimeSlot>
        ) : Serializable {
                data class TimeSlot(
                        @SerializedName("start_time")
                        val startTime: String,

                        @SerializedName("end_time")
                        val endTime: String
                ) : Serializable
        }
}
