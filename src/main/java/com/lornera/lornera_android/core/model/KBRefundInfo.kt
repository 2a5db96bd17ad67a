/*
 * Gson-parsed refund record with a date, the refunded amount as a Long, and an optional refund
 * time.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class KBRefundInfo(
    @SerializedName("date")
    val date: String,
    @SerializedName("refund_amount")
    val refundAmount: Long,
    // 환불 시간
    @SerializedName("refunded_at")
    val refundedAt: String?
)
