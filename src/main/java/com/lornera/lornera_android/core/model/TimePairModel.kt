/*
 * Holds a start and end time from JSON as plain strings and supports Java serialization.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimePairModel(
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String
): Serializable
