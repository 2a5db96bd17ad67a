package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson request body. Only constructor fields take part in equals, hashCode, toString and copy, so
 * the body properties below are lost on copy() and must be set again.
 */
data class UploadOnedayContractBody(
    // 계약 시작 일시
    @SerializedName("start_date")
    val startDate: String,
    // 계약 종료 일시
    @SerializedName("end_date")
    val endDate: String,
    // 주소
    @SerializedName("address")
    val address: String,
    // 영어 주소
    @SerializedName("address_eng")
    val addressEng: String,
    // 선택된 위치 위도
    @SerializedName("latitude")
    val latitude: String,
    // 선택된 위치 경도
    @SerializedName("longitude")
    val longitude: String,
    // 상세 주소
    @SerializedName("detail_address")
    val detailAddress: String,
    // 선택 지역 1 depth
    @SerializedName("address_depth_1")
    val addressDepth1: String,
    // 선택 지역 2 depth
    @SerializedName("address_depth_2")
    val addressDepth2: String,
    // 선택 지역 3 depth
    @SerializedName("address_depth_3")
    val addressDepth3: String,
    // 페이
    @SerializedName("pay_per_hour")
    val payPerHour: Int,
    // 우대 케어 조건
    @SerializedName("description")
    val description: String,
    // 입찰/지원 idx 리스트
    @SerializedName("bidxs")
    val bidxs: String,
    // cctv 설치 유무
    @SerializedName("is_cctv_installed")
    val isCCTVinstalled: Int,
    // 집 내부 동물 유무
    @SerializedName("is_pet_inhouse")
    val isPetInHouse: Int,
    // 케어파트너 idx 리스트
    @SerializedName("sub_care_partner_idxs")
    val subCarePatnerIdxs: String,
    // 상품 idx
    @SerializedName("product_idx")
    val productIdx: Int?,
    // 아파트 idx
    @SerializedName("apartidx")
    val apartIdx: Int,
    // 계약 범위 카테고리
    @SerializedName("working_boundary_categories")
    val workingBoundaryCategories: String,
    // 시간 변동 가능 여부
    @SerializedName("possible_change_time_type")
    val contractPossibleChangeTimeType: Int,
) {
    /**
     * Set after construction; it is sent as 0 if left unset.
     */
    @SerializedName("epidx")
    var epidx: Int = 0

    // 서울형 아이돌봄 여부
    @SerializedName("is_seoul_childcare")
    var isSeoulChildCare: Int? = null

    /**
     * Gson skips null fields by default, so the key is left out until a ticket is set.
     */
    @SerializedName("kb_small_business_ticket_idx")
    var kbTicketIdx: Int? = null

    // 희망 연령 유형
    @SerializedName("wish_age_type")
    var wishAgeType: Int = 0
        /**
         * The setter is private and nothing here assigns it, so it is always sent as 0.
         */
        private set

    // 선호 성별
    @SerializedName("wish_sex")
    var wishSex: Int = 0
        private set

    // 항상 1로 전송
    @SerializedName("scidxs")
    val scidxs: Int = 1
}
