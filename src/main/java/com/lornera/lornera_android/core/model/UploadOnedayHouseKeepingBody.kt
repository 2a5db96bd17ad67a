package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Sent as JSON (@Body); the same body serves the upload, the price check and the modify calls.
 */
data class UploadOnedayHouseKeepingBody(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("address") val address: String,
    @SerializedName("address_eng") val addressEng: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("detail_address") val detailAddress: String,
    @SerializedName("address_depth_1") val addressDepth1: String,
    @SerializedName("address_depth_2") val addressDepth2: String,
    @SerializedName("address_depth_3") val addressDepth3: String,
    @SerializedName("parents_english_skill_idx") val engSkillIdx: Int?,
    @SerializedName("is_foreigner_allowable") val isForeignerAllowable: Int,
    @SerializedName("floor_area_option_idx") val floorAreaOptionIdx: Int,
    @SerializedName("extra_services") val extraServices: Array<Map<String, Int>>
)
