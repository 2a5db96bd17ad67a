/*
 * Holds one clock event parsed by Gson. Callers must handle a null confirmedAt or recordingDayIdx.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ClockRecord(
        @SerializedName("idx") val idx: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("event_type") val eventType: Int,
        @SerializedName("event_datetime") val eventDatetime: String,
        @SerializedName("confirmed_at") val confirmedAt: String?,
        @SerializedName("recording_day_idx") val recordingDayIdx: Int?,
)
