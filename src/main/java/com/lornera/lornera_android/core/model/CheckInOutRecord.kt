/*
 * Pairs a date string with its clock-in and clock-out commute records, either of which may be
 * null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CheckInOutRecord(
    @SerializedName("date")
    val date: String,
    @SerializedName("clock_in")
    val clockIn: CommuteRecord?,
    @SerializedName("clock_out")
    val clockOut: CommuteRecord?
)
