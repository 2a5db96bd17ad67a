/*
 * Gson fills the subscription flag, plus today's letter summary when the response has one;
 * todayLetterInfo is null otherwise.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class NightLetterSubscribeInfo(
    @SerializedName("subscribe_info")
    val subscribeInfo: Boolean, // 밤편지 구독 여부 (true/false)

    @SerializedName("today_letter_info")
    val todayLetterInfo: TodayLetterInfo? // nullable
) {
    /**
     * Being nested, it is referenced as NightLetterSubscribeInfo.TodayLetterInfo.
     */
    data class TodayLetterInfo(
        @SerializedName("idx")
        val idx: Int,

        @SerializedName("issued_date")
        val issuedDate: String,

        @SerializedName("status")
        val status: Int
    )
}
