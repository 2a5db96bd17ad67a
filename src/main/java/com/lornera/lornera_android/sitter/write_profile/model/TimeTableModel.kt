/*
 * Holds one time table slot as Gson maps it; start_time and end_time are strings here, while
 * PossibleTimeModel reads the same keys as Int.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

data class TimeTableModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("day_of_weeks")
    val dayOfWeeks: String,
    @SerializedName("name")
    val name: String
)
