/*
 * Parsed server data whose getters turn station and duration into display strings, each appending
 * a fixed one-character suffix unless the value already ends with it.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

//서버에서 return받은 모델
data class ContractDurationInfo(
    @SerializedName("station")
    val station: String? = null,

    @SerializedName("duration")
    val duration: String? = null
) {
    val stationName: String
        get() {
            // Null or empty values yield an empty string, never the bare suffix.
            return if (!station.isNullOrEmpty()) {
                if (station.last() == '\uc5ed') {
                    station
                } else {
                    station + "\uc5ed"
                }
            } else {
                ""
            }
        }

    val durationText: String
        get() {
            return if (!duration.isNullOrEmpty()) {
                if (duration.last() == '\ubd84') {
                    duration
                } else {
                    duration + "\ubd84"
                }
            } else {
                ""
            }
        }
}
