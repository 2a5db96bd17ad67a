package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

// 부모님 홈 화면 기능들
data class ParentsHomeFeatureMenuInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("is_animated")
    val isAnimated: Int,
    @SerializedName("is_new")
    val isNew: Int
)
