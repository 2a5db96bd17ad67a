package com.lornera.lornera_android.sitter.usage_history.model

import com.google.gson.annotations.SerializedName

/**
 * A review's usage period, parsed from its "time_info" object.
 */
data class TimeInfoModel(
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
