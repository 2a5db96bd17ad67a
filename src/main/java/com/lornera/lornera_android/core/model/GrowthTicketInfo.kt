/*
 * Gson fills one ticket from the JSON keys named in each @SerializedName.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Of these fields, only usingCompleteDate is declared nullable. registerDate, ts and the
 * completion date all stay raw strings.
 */
data class GrowthTicketInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("status")
    val status: Int,// 0: 발행, 1: 사용
    @SerializedName("ticket_code")
    val ticketCode : String,
    @SerializedName("register_date")
    val registerDate : String,
    @SerializedName("ts")
    val ts : String,
    @SerializedName("using_complete_date")
    val usingCompleteDate : String?,
)
