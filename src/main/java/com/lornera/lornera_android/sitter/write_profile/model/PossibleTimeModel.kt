package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

// 가능 시간대
data class PossibleTimeModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("day_of_weeks")
    val dayOfWeeks: String,
    @SerializedName("name")
    val name: String
)
