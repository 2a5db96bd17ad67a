/*
 * Describes one clock-in or clock-out request entry that Gson maps to JSON, with each key fixed by
 * SerializedName so Kotlin names such as lat and long can change without changing the wire format.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ClockInoutRequestLog(
        @SerializedName("contract_idx") val contractIdx: Int,
        @SerializedName("contract_type") val contractType: Int,
        @SerializedName("event_type") val eventType: Int,
        @SerializedName("recording_day_idx") val recordingDayIdx: Int?,
        @SerializedName("status") val status: Int,
        @SerializedName("distance") val distance: Int,
        @SerializedName("accuracy") val accuracy: Int,
        @SerializedName("latitude") val lat: Double,
        @SerializedName("longitude") val long: Double,
) {
    /**
     * These compile-time Int codes are inlined at each use site, so changing one means recompiling
     * every caller.
     */
    companion object {
        const val REQUEST = 0
        const val WITHIN_DISTANCE = 1
        const val WITHOUT_DISTANCE = 2
        const val GPS_NOT_AVAILABLE = 3
        const val GPS_NOT_GRANTED_PERMISSION = 4
        const val GPS_SIGNAL_POOR = 5
        const val GPS_ERROR = 6
    }
}
