/*
 * Gson body for a clock event, carrying contract, event type and coordinates. manualRecordEvent is
 * written under the key "is_request". recordingDayIdx and eventDatetime may be null, and every
 * other field is required.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ClockInoutRequest(
    @SerializedName("contract_idx")
    val contractIdx: Int,

    @SerializedName("contract_type")
    val contractType: Int,

    @SerializedName("event_type")
    val eventType: Int,


    @SerializedName("recording_day_idx")
    val recordingDayIdx: Int?,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("is_request")
    val manualRecordEvent: Boolean,

    @SerializedName("event_datetime")
    val eventDatetime: String?
)
