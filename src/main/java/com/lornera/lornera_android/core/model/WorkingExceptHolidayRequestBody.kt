/*
 * Request body pairing a start and end date with an array of day-of-week integers for Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class WorkingExceptHolidayRequestBody (
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("day_of_week")
    val dayOfWeeks: Array<Int>
)
