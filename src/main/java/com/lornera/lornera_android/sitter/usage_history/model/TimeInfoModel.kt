package com.lornera.lornera_android.sitter.usage_history.model

import com.google.gson.annotations.SerializedName

/**
 * The period of the contract a review was written for, parsed from the review's time_info.
 */
data class TimeInfoModel(
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
