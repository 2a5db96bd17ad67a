/*
 * Holds a system notice's start date, end date and description. Each is nullable, so an absent
 * value stays null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class FixSystemNoticeModel(
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("description")
    val description: String?
)
