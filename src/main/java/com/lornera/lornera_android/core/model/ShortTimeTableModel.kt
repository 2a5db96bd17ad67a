/*
 * Mutable Gson model holding one start and end date pair as strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShortTimeTableModel(
    @SerializedName("start_date")
    var startDate : String,

    @SerializedName("end_date")
    var endDate : String,
)
