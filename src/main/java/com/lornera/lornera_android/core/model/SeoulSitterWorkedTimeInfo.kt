/*
 * Wraps a single total_worked_time value from JSON as a Float.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulSitterWorkedTimeInfo(
    @SerializedName("total_worked_time")
    val totalWorkedTime: Float,
)
