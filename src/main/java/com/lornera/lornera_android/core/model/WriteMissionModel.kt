package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

// 미션 작성 시 넣어줘야 하는 데이터
data class WriteMissionModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("contents")
    val contents: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
)
