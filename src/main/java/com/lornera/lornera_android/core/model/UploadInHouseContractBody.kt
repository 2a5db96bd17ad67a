/*
 * Holds the values for an in-house contract upload and maps each Kotlin property to its snake_case
 * JSON key through Gson's SerializedName, so the object can be serialized into a request body. The
 * constructor carries the values the caller supplies, and the properties declared in the class
 * body carry fixed defaults that are serialized alongside them.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode, toString and copy use only these constructor parameters and
 * leave out the properties declared in the body below.
 */
data class UploadInHouseContractBody(
    @SerializedName("start_date")           val startDate: String,
    @SerializedName("end_date")             val endDate: String,
    @SerializedName("address")              val address: String,
    @SerializedName("detail_address")       val detailAddress: String,
    @SerializedName("address_eng")          val addressEng: String,
    @SerializedName("address_depth_1")      val addressDepth1: String,
    @SerializedName("address_depth_2")      val addressDepth2: String,
    @SerializedName("address_depth_3")      val addressDepth3: String,
    @SerializedName("latitude")             val latitude: String,
    @SerializedName("longitude")            val longitude: String,
    @SerializedName("pay_per_month")        val payPerMonth: Int,
    @SerializedName("description")          val description: String,
    @SerializedName("bidxs")                val bidxs: String,
    @SerializedName("is_cctv_installed")    val isCCTVinstalled: Int,
    @SerializedName("is_pet_inhouse")       val isPetInHouse: Int,
    @SerializedName("sub_care_partner_idxs") val subCarePatnerIdxs: String,
    @SerializedName("product_idx")          val productIdx: Int?,
    @SerializedName("timetable")            val timeTable: String,
    @SerializedName("working_except_days")   val exceptDays: String,                                    // 근무 제외 일
    @SerializedName("apartidx")              val apartIdx: Int,                                         // 공동 주택 idx
    @SerializedName("working_boundary_categories") val workingBoundaryCategories: String,              // 근무 범위 카테고리
    @SerializedName("possible_change_time_type") val contractPossibleChangeTimeType: Int,               // 근무 변경 가능 시간
    @SerializedName("is_meal_provide")       val isMealProvision: Int,                                  // 식사 제공 여부
    @SerializedName("is_sleep_room_provide") val isSleepRoomProvision: String,
) {
    // The setter is private and nothing in this class assigns it, so every instance keeps 0 for
    // pay_per_hour.
    @SerializedName("pay_per_hour")         var payPerHour: Int = 0
        private set
    // These vals have no constructor parameter, so every body carries the same fixed strings, such
    // as "1" for scidxs, and copy cannot change them.
    @SerializedName("wish_sex")             val wishSex: String = "0"
    @SerializedName("wish_age_type")        val wishAgeType: String = "0"
    @SerializedName("scidxs")               val scidxs: String = "1"
    @SerializedName("interview_type")       val interviewType: String = "0"
}
