/*
 * Holds one extra allowance record that Gson builds from JSON, with each snake_case key mapped to
 * a property by SerializedName. Only the two total amounts and totalTime can change after
 * construction. Every other field is fixed.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ExtraAllowance(
    @SerializedName("idx")
    val idx: Int,

    // 계약서 idx
    @SerializedName("cidx")
    val cidx: Int,

    // 계약서 종류
    @SerializedName("contract_type")
    val contractType: Int,

    @SerializedName("diff_idx")
    val diffIdx: Int,

    // 시작 시간
    @SerializedName("start_at")
    val startAt: String,

    // 종료 시간
    @SerializedName("end_at")
    val endAt: String,

    @SerializedName("pay_per_hour")
    val payPerHour: Int,

    // 편싯 시급
    @SerializedName("sitter_pay_per_hour")
    val sitterPayPerHour: Int,

    @SerializedName("rate")
    val rate: Float,

    @SerializedName("reason")
    val reason: String,

    @SerializedName("total_pay_amount")
    var totalPayAmount: Int,

    // 편싯의 총 급여
    @SerializedName("total_sitter_paid_amount")
    var totalSitterPaidAmount: Int,

    // 추가수당 생성일
    @SerializedName("created_at")
    val createdAt: String,
) {
    /**
     * This is declared in the class body rather than the constructor, so the data class's equals,
     * hashCode, copy and toString ignore it. It starts at 0.0 until assigned.
     */
    var totalTime: Double = 0.0
}
