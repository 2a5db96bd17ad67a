/*
 * Holds a payment card record that Gson fills from snake_case JSON keys and that is passed between
 * Android components as a Parcelable. Its getters derive display values from the stored fields:
 * the digits after the masking, a dash-grouped number, and a logo drawable chosen from the card
 * name; cardColor has no serialized name and defaults to white.
 */
package com.lornera.lornera_android.parents.payment_card_new.model

import android.os.Parcelable
import com.lornera.lornera_android.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardModel(
    @SerializedName("customer_uid")
    val customerUid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("nick_name")
    val nickName: String,
    @SerializedName("ts")
    val ts: String,
    @SerializedName("registered_at")
    val registeredAt: String?,
    var cardColor: String = "#ffffff"
) : Parcelable {

    /**
     * @return  마지막 명시적으로 저장된 카드번호를 반환합니다. 마스킹(*)이 없으면 빈 문자열을 반환합니다.
     */
    val lastCardNumber: String get() {
        if (this.number.isNullOrEmpty()) return ""
        // An unmasked number yields an empty string, not the whole number.
        if (!this.number.contains('*')) return ""
        val lastStarIndex = this.number.lastIndexOf("*")
        return this.number.substring(lastStarIndex + 1)
    }

    /**
     * @return  카드번호가 하나의 덩어리로 있는 원본 문자열을 -가 포함되는 형식으로 바꾸는 메서드입니다.
     */
    fun convertRawStringToCreditCardForm(): String {
        if (this.number.isNullOrEmpty()) {
            return ""
        }
        var cardNumberStringBuilder = StringBuilder(this.number)
        val dashedTimes = this.number.length / 4
        // For 16 characters, dashes go in at offsets 4, 9 and 14, giving 1234-5678-9012-3456; the
        // extra (i - 1) skips dashes already inserted, and with 18 characters the last group keeps
        // 6.
        for (i in 1..dashedTimes - 1) {
            cardNumberStringBuilder.insert(i * 4 + 1 * (i - 1), "-")
        }
        return cardNumberStringBuilder.toString()
    }

    /**
     * @return  결제 카드 로고에 해당하는 drawableId를 반환하는 함수입니다.
     */
    val cardLogoDrawableId: Int? get() {
        // Names must match exactly, and any other name gives null, so callers need a fallback.
        return when(this.name) {
            "BC카드" -> R.drawable.img_bc_card
            "NH카드" -> R.drawable.img_nh_card
            "국민KB카드" -> R.drawable.img_kb_card
            "롯데카드" -> R.drawable.img_lotte_card
            "삼성카드" -> R.drawable.img_samsung_card
            "시티카드" -> R.drawable.img_citi_bank
            "신한카드" -> R.drawable.img_shinhan_card
            "우리카드" -> R.drawable.img_woori_card
            "현대카드" -> R.drawable.img_hyundai_card
            else -> null
        }
    }
}
