/*
 * Gson model pairing a visibility flag with how many records today requires.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class AvailableCommuteRecord(
    @SerializedName("is_visible")
    val isVisible: Boolean,

    @SerializedName("today_record_count_required")
    val todayRecordCountRequired: Int
)
