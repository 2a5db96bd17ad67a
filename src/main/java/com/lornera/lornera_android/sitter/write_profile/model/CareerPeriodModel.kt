package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

// 경력기간 데이터 클래스
data class CareerPeriodModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("period")
    val period: String
)
