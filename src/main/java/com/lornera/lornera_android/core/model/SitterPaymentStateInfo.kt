/*
 * Holds a sitter's payment state as Gson reads it from JSON: a billing status, a payment date
 * string, wage and tax totals, and a list of per-contract wages.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from its SerializedName key, and contractList may be null when no contract
 * list is sent.
 */
data class SitterPaymentStateInfo(
    @SerializedName("billed_status")
    val billedStatus: Int,

    @SerializedName("will_paid_date")
    val willPaidDate: String,

    @SerializedName("total_wage")
    val totalWage: Long,

    @SerializedName("total_paid_diff_wage")
    val totalPaidDiffWage: Long,

    @SerializedName("total_unpaid_diff_wage")
    val totalUnpaidDiffWage: Long,

    @SerializedName("tax")
    val tax: Long,

    @SerializedName("contract_wage_list")
    val contractList: Array<SitterPaymentStateContractInfo>?,
)
