/*
 * Models one bank entry from JSON and maps its bank code to a bundled drawable.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.R
import com.google.gson.annotations.SerializedName

/**
 * isVbankAvailable is an Int rather than a Boolean, kept as the JSON gives it.
 */
data class BankInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("bank_name") val bankName: String,
    @SerializedName("bank_code") val bankCode: String,
    @SerializedName("bank_image") val bankImage: String,
    @SerializedName("is_vbank_available")
    val isVbankAvailable: Int
) {
    /**
     * Recomputed from bankCode on each access. A code must match one of these three-digit strings
     * exactly, so "35" without its leading zero falls to 0. Both "035" and "088" give the same
     * shinhan drawable. Any unlisted code yields 0, which is no valid resource id, so a caller
     * must treat 0 as no logo.
     */
    val bankLogo: Int
        get() = when (bankCode) { // bank code -> logo drawable, 0 if unknown
            "002" -> R.drawable.ic_money_sanup
            "003" -> R.drawable.ic_money_ibk
            "004" -> R.drawable.ic_money_kookmin
            "007" -> R.drawable.ic_money_soohyup
            "011" -> R.drawable.ic_money_nh
            "020" -> R.drawable.ic_money_woori
            "023" -> R.drawable.ic_money_sc
            "027" -> R.drawable.ic_money_citi
            "031" -> R.drawable.ic_money_daegu
            "032" -> R.drawable.ic_money_busan
            "034" -> R.drawable.ic_money_kwangju
            "035" -> R.drawable.ic_money_shinhan
            "037" -> R.drawable.ic_money_jeonbuk
            "039" -> R.drawable.ic_money_kyeongnam
            "045" -> R.drawable.ic_money_mg
            "048" -> R.drawable.ic_money_shinhyup
            "071" -> R.drawable.ic_money_post
            "081" -> R.drawable.ic_money_hana
            "088" -> R.drawable.ic_money_shinhan
            "089" -> R.drawable.ic_money_kbank
            "090" -> R.drawable.ic_money_kakao
            "092" -> R.drawable.ic_money_toss
            else -> 0
        }
}
