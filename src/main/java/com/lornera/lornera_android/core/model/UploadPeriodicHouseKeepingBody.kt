package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Sent as JSON (@Body). timetable is keyed by weekday number; excepts are the excluded dates.
 */
data class UploadPeriodicHouseKeepingBody(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("address") val address_name: String,
    @SerializedName("address_eng") val address_english: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("detail_address") val postcode: String,
    @SerializedName("address_depth_1") val addressDepth1: String,
    @SerializedName("address_depth_2") val addressDepth2: String,
    @SerializedName("address_depth_3") val addressDepth3: String,
    @SerializedName("timetable_period") val timetablePeriod: Int?,
    @SerializedName("timetable") val timetable: Map<String, Array<TimePairModel>>,
    @SerializedName("is_foreigner_allowable") val isForeignerAllowable: Int,
    @SerializedName("floor_area_option_idx") val floorAreaOptionIdx: Int,
    @SerializedName("extra_services") val extraService: Array<Map<String, Any>>,
    @SerializedName("working_except_days") val excepts: Array<String>
)
