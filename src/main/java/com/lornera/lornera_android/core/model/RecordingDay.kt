/*
 * Gson-mapped date range from "start_date" to "end_date" with an integer status code.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RecordingDay(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("status") val status : Int,
)
