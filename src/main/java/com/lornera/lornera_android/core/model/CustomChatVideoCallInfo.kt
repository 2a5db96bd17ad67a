/*
 * Gson model pairing a call status string with optional timing details, so callers must handle a
 * response whose data is null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CustomChatVideoCallInfo(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data : VideoCallDetailInfo?
) {
    /**
     * Start, end and established times arrive as raw JSON strings and are not parsed here.
     */
    data class VideoCallDetailInfo(
        @SerializedName("start_time") val startTime: String,
        @SerializedName("end_time") val endTime: String,
        @SerializedName("established_time") val establishedTime: String,
    )
}
