package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * status is var, so it can be changed after parsing.
 */
data class BizCompanyVerification(
    @SerializedName("status") var status: String,
    @SerializedName("biz_company") val bizCompany: BizCompany?,
    @SerializedName("expired_at") val expiredAt: String?,
    @SerializedName("email") val email: String?
) {
    /**
     * Expected status values; status is a plain String, so other values still parse.
     */
    companion object {
        const val NO_VERIFICATIONS = "NO_VERIFICATIONS"    // 인증 요청 한 적 없음
        const val NOT_CONFIRMED = "NOT_CONFIRMED"          // 인증 요청하고 처리 안 됨
        const val CONFIRMED = "CONFIRMED"                  // 인증 확인 됨
        const val EXPIRED = "EXPIRED"
    }
}
