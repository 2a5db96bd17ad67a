/*
 * Holds one cash receipt record decoded by Gson. Each @SerializedName binds a snake_case JSON key
 * to a camelCase property, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Long. Supply amount, tax amount, publish date and cancel date are nullable so
 * records without them still decode, and all dates stay raw strings.
 */
data class CashReceiptsInfo(
    @SerializedName("idx")
    val idx : Int,              // 고유번호
    @SerializedName("merchant_uid")
    val merchantUid : String,   // 거래식별코드
    @SerializedName("uidx")
    val uidx : Int,             // idx
    @SerializedName("name")
    val name : String,          // 이름
    @SerializedName("identifier")
    val identifier : String,    // 식별자
    @SerializedName("contract_type")
    val contractType : Int,     // 계약 유형
    @SerializedName("cidx")
    val cidx : Int,             // 채널 idx
    @SerializedName("amount")
    val amount : Long,          // 현금영수증 금액
    @SerializedName("supply_amount")
    val supplyAmount : Long?,   // 공급가액
    @SerializedName("tax_amount")
    val taxAmount : Long?,      // 부가세액
    @SerializedName("receipt_url")
    val receiptUrl : String,    // 현금영수증 영수증 확인 URL
    @SerializedName("status")
    val status : Int,           // 발행상태
    @SerializedName("publish_date")
    val publishDate : String?,  // 발행일자
    @SerializedName("cancel_date")
    val cancelDate : String?,   // 취소일자
    @SerializedName("ts")
    val ts : String             // 생성일
)
