/*
 * Gson fills one health certificate record from the JSON keys named below.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * verifyImage is the only nullable field. status stays a raw String that nothing here checks, and
 * dates stay unparsed strings.
 */
data class HealthCertificateModel(
    //1. 증명번호
    @SerializedName("certificate_number")
    val certificateNumber : String,
    //2. 발급일자
    @SerializedName("issued_date")
    val issuedDate : String,
    //3. 건강증명서
    @SerializedName("verify_image")
    val verifyImage : FileResponseModel?,
    //4. 승인 / 거절 / 요청 값
    @SerializedName("status")
    val status : String,
    //거절 사유
    @SerializedName("refuse_reason")
    val refuseReason : String,
    //타임 스탬프
    @SerializedName("ts")
    val ts : String,
)
