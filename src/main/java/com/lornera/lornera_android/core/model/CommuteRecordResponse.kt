/*
 * Gson fills both arrays from their JSON keys, and each stays null when its key is absent.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CommuteRecordResponse(
        @SerializedName("check_required") val checkRequired: Array<CommuteRecord>?,
        @SerializedName("clock_in_outs") val clockInOuts: Array<CheckInOutRecord>?,
)
