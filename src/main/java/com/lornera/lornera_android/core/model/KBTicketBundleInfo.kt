/*
 * Gson model of a ticket bundle, with the amount and remaining count as Int, the used total as
 * Float, and the availability window as raw strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class KBTicketBundleInfo(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("total_used_amount")
    val totalUsedAmount: Float,
    @SerializedName("remaining_amount")
    val remainingAmount: Int,
    @SerializedName("available_start_at")
    val availableStartAt : String,
    @SerializedName("available_end_at")
    val availableEndAt: String
)
