/*
 * One date's step total and its insert time, read and written by Gson under the date, step and
 * insert_time keys.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PedometerAddStepModel(
    @SerializedName("date")
    val date: String,
    @SerializedName("step")
    var step: Int,
    @SerializedName("insert_time")
    var insertTime: String
)
