/*
 * Gson-mapped clock-in/out records split into completed and uncompleted authentication arrays,
 * either of which may be null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class AllClockInOut(
    @SerializedName("auth_complete")
    val authComplete: Array<ClockInout>?,

    @SerializedName("auth_uncomplete")
    val authUnComplete: Array<ClockInout>?
)
