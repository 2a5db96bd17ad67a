/*
 * Describes one night letter that Gson parses from snake_case keys. It holds recipient and sender
 * names, issue and expiry dates kept as strings, and the optional text. The status, like and
 * opened-today fields are vars, so they can be updated in place.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NightLetterInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("none_expire_url")
    val noneExpireUrl: String?,  // 영구 링크
    @SerializedName("to_name") // 수신자 이름
    val toName: String,
    @SerializedName("from_name") // 발신자 이름
    val fromName: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("issued_date")
    val issuedDate: String,
    @SerializedName("expire_date")
    val expireDate: String,
    @SerializedName("letter_contents_idx")
    val lettercontentsIdx: Int,
    @SerializedName("letter_text")
    val letterText: String?, // 편지 내용 (보내는 사람이 적은 내용)
    @SerializedName("is_like") // 유저의 좋아요 상태
    var isLike: Int,
    @SerializedName("is_today_opend")
    var isTodayOpened: Boolean
) : Serializable {
    /**
     * These are declared in the body and not in the constructor, so equals, hashCode, copy and
     * toString ignore them and Gson has no annotated key for them.
     */
    var backgroundRes: Int = 0
    var isOpening: Boolean = false
}
