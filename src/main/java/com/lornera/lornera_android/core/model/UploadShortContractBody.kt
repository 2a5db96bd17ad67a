/*
 * Holds the fields of a short-term contract upload as a request body, with each property mapped to
 * a snake_case JSON key for Gson. The constructor values come from the caller, while the
 * properties declared in the class body are either fixed defaults or optional extras set after
 * construction.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class UploadShortContractBody(
    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("detail_address")
    val detailAddress: String,

    @SerializedName("address_eng")
    val addressEng: String,

    @SerializedName("address_depth_1")
    val addressDepth1: String,

    @SerializedName("address_depth_2")
    val addressDepth2: String,

    @SerializedName("address_depth_3")
    val addressDepth3: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("pay_per_hour")
    val payPerHour: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("bidxs")
    val bidxs: String,

    @SerializedName("is_cctv_installed")
    val isCCTVinstalled: Int,

    @SerializedName("is_pet_inhouse")
    val isPetInHouse: Int,

    @SerializedName("sub_care_partner_idxs")
    val subCarePatnerIdxs: String,

    // 이용권 사용
    @SerializedName("product_idx")
    val productIdx : Int?,

    @SerializedName("timetable")
    val timeTable: String,

    @SerializedName("apartidx")
    val apartIdx : Int,

    // 직장 근무 형태 타입
    @SerializedName("working_boundary_categories")
    val workingBoundaryCategories : String,

    // 계약 가능한 돌봄시간 타입
    @SerializedName("possible_change_time_type")
    val contractPossibleChangeTimeType : Int
) {
    /**
     * Set after construction; because it lies outside the constructor, equals, hashCode and copy
     * ignore it, so a copy() drops it.
     */
    @SerializedName("kb_small_business_ticket_idx")
    var kbTicketIdx : Int? = null

    /**
     * Only this class can assign it and the shown code never does, so it is always sent as 0.
     */
    @SerializedName("pay_per_month")
    var payPerMonth: Int = 0
        private set

    // 돌보미 성별
    @SerializedName("wish_sex")
    val wishSex = "0"

    // 돌보미 나이대
    @SerializedName("wish_age_type")
    val wishAgeType = "0"

    // 제공 서비스, 구분자 ',' 예시 : 1,2,3,4
    @SerializedName("scidxs")
    val scidxs = "1"

    @SerializedName("interview_type")
    val interviewType = "0"

    /**
     * Stays null unless the caller sets it; Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("is_seoul_childcare")
    var isSeoulChildCare: Int? = null
}
