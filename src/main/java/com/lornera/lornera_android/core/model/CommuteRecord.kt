/*
 * Matches ClockRecord but declares confirmedAt and recordingDayIdx non-null, though Gson skips
 * Kotlin null checks, so missing keys still produce nulls.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CommuteRecord(
        @SerializedName("idx") val idx: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("event_type") val eventType: Int,
        @SerializedName("event_datetime") val eventDatetime: String,
        @SerializedName("confirmed_at") val confirmedAt: String,
        @SerializedName("recording_day_idx") val recordingDayIdx: Int,
)
