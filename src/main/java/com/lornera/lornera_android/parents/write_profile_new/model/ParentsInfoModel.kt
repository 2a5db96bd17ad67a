package com.lornera.lornera_android.parents.write_profile_new.model

import com.google.gson.annotations.SerializedName

/**
 * Nullability here is only declared: Gson fills fields by reflection, so a key missing from the
 * JSON can still leave a non-null String field holding null.
 */
data class ParentsInfoModel(
    // 부모님 넘버
    @SerializedName("idx")
    val idx: Int,
    // 이메일 주소
    @SerializedName("email")
    val email: String,
    // 부모님 이름
    @SerializedName("name")
    val name: String,
    // 주민 번호
    @SerializedName("resident_registration_number")
    val residentNumber: String?,
    // 주소
    @SerializedName("address")
    val address: String,
    // 영문 주소
    @SerializedName("address_eng")
    val addressEng: String?,
    // 상세 주소
    @SerializedName("detail_address")
    val detailAddress: String,
    // 주소 단계 1
    @SerializedName("address_depth_1")
    val addressDepth1: String?,
    // 주소 단계 2
    @SerializedName("address_depth_2")
    val addressDepth2: String?,
    // 주소 단계 3
    @SerializedName("address_depth_3")
    val addressDepth3: String?,
    // 폰 번호
    @SerializedName("mobile_phone")
    val mobilePhone: String
)
