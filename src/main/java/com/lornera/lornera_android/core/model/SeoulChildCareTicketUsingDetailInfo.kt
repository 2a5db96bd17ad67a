/*
 * A Gson-parsed record of the hours and amount used against one ticket, keyed by its index, with a
 * details string.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulChildCareTicketUsingDetailInfo(
    @SerializedName("ticket_idx")
    val ticketIdx: Int,
    @SerializedName("used_hours")
    val usedHours: Float,
    @SerializedName("used_amount")
    val usedAmount: Int,
    @SerializedName("details")
    val details: String
)
