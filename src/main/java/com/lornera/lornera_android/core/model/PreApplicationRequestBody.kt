/*
 * Gson serializes this pre-application request to JSON, nesting a timetable of weekdays that each
 * hold start and end time slots.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A null subCategory is left out of the JSON, since Gson skips null fields by default.
 */
data class PreApplicationRequestBody(
    @SerializedName("category") val category: Int, // 대분류
    @SerializedName("sub_category") val subCategory: Int?, // 소분류
    @SerializedName("expected_usage_month") val expectedUsageMonth: Int, // 사용 기간
    @SerializedName("docs_submitted_idxes") val submittedIdxes: Array<String>, // 자료 인덱스 번호들
    @SerializedName("timetable") val timeTable: Array<TimeTable>, // 희망 시간대
) {
    /**
     * Each entry pairs one weekday with that day's slots.
     */
    data class TimeTable(
        @SerializedName("day_of_week") val dayOfWeek: Int,
        @SerializedName("timeslots") val slots: Array<TimeSlot>
    ): Serializable {
        /**
         * Times stay plain strings; nothing here checks their format.
         */
        data class TimeSlot(
            @SerializedName("start_time") val startTime: String,
            @SerializedName("end_time") val endTime: String
        ): Serializable
    }
}
