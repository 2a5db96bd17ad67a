/*
 * Models a push message in which Gson fills code and data from their JSON keys. Alert and title
 * have no annotation, so Gson matches them by field name, and they are mutable so they can be set
 * after parsing. Every field is nullable, so any key may be absent.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PushMessageModel (
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val data: PushDataModel?,
    var alert: String?,
    var title: String?
) {

    /**
     * Every payload field is nullable. All of them are Strings except requireToken, which is Int?,
     * so flag-like keys such as is_long or is_seoul_childcare are kept as text rather than
     * Boolean.
     */
    data class PushDataModel (
        @SerializedName("cidx") val cidx: String?,
        @SerializedName("contract_idx") val contractIdx: String?,
        @SerializedName("contract_type") val contractType: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("push_idx") val pushIdx: String?,
        @SerializedName("require_token") val requireToken: Int?,
        @SerializedName("redirect_url") val redirectUrl: String?,
        @SerializedName("baby_idx") val babyIdx: String?,
        @SerializedName("paid_date") val paidDate: String?,
        @SerializedName("keyword_push_idx") val keywordPushIdx: String?,
        @SerializedName("contents") val contents: String?,
        @SerializedName("category_idxs") val categoryIdxs: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("tag_idx") val tagIdx: String?,
        @SerializedName("is_seoul_childcare") val isSeoulChildcare: String?,
        @SerializedName("is_seoul_cleaning") val isSeoulCleaning: String?,
        @SerializedName("product_type") val productType: String?,
        @SerializedName("is_long") val isLong: String?
    )
}
