package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** 산후조리원 기본 정보 가져오기 API 모델 **/
data class PostnatalCareCenterInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("name") val name: String,
    @SerializedName("representative_phone") val representativePhone: String?,
    @SerializedName("representative_name") val representativeName: String?,
    @SerializedName("representative_email") val representativeEmail: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("invite_code") val inviteCode: String?,
    @SerializedName("welcome_msg") val welcomeMsg: String?
) : Serializable
