/*
 * Holds the request body for uploading a regular contract, which Gson turns into JSON using the
 * snake_case key on each property. The constructor takes the caller's values, and the properties
 * in the class body carry fixed defaults that Gson writes out as well.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Yes/no flags such as isCCTVinstalled are passed as Int, and values like bidxs are joined into
 * one String rather than sent as lists.
 */
data class UploadRegularContractBody(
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
    //위도
    val latitude: String,
    @SerializedName("longitude")
    //경도
    val longitude: String,
    //돌봄님 시급
    @SerializedName("pay_per_hour")
    val payPerHour: Int,

    @SerializedName("description")
    val description: String,
    @SerializedName("bidxs")
    val bidxs: String,
    @SerializedName("is_cctv_installed")
    //CCTV 설치 유무
    val isCCTVinstalled: Int,
    @SerializedName("is_pet_inhouse")
    val isPetInHouse: Int,
    @SerializedName("sub_care_partner_idxs")
    //돌봄님 인덱스들
    val subCarePatnerIdxs: String,

    @SerializedName("product_idx")
    //정기: 정기 상품 아이디
    val productIdx: Int?,

    @SerializedName("timetable")
    //돌봄시간
    val timeTable: String,
    @SerializedName("working_except_days")
    val exceptDays: String,

    @SerializedName("apartidx")
    val apartIdx: Int,

    @SerializedName("working_boundary_categories")
    val workingBoundaryCategories: String,

    //돌봄님과 소통할 때 시간 변경이 가능한지 여부
    @SerializedName("possible_change_time_type")
    val contractPossibleChangeTimeType: Int
) {
    //돌봄님 성별
    @SerializedName("wish_sex")
    val wishSex: String = "0"
    //돌봄님 나이
    @SerializedName("wish_age_type")
    val wishAgeType: String = "0"

    //서류심사
    @SerializedName("scidxs")
    val scidxs: String = "1"
    /**
     * These body vals have no constructor parameter, so every instance built in Kotlin sends the
     * same fixed strings.
     */
    @SerializedName("interview_type")
    val interviewType: String = "0"

    //돌봄님 월급
    @SerializedName("pay_per_month")
    var payPerMonth: Int = 0
        /**
         * No code in the class assigns it, so it is sent as 0.
         */
        private set

    /**
     * Callers set this after construction. With a default Gson instance, a null value is left out
     * of the JSON.
     */
    @SerializedName("kb_small_business_ticket_idx")
    var kbTicketIdx: Int? = null

    /**
     * Like kbTicketIdx, it stays null unless a caller sets it.
     */
    @SerializedName("is_seoul_childcare")
    var isSeoulChildCare: Int? = null
}
