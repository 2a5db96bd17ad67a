/*
 * Describes a trending shop keyword parsed by Gson; the registered-keyword idx arrives untyped and
 * is converted to an Int only when asked for.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

data class ShopHotKeyword(
    @SerializedName("keyword") val keyword: String,
    @SerializedName("seq") val seq: Int,
    @SerializedName("is_user_regist_keyword") var isUserRegistKeyword: Int,
    @SerializedName("registed_keyword_idx") private val registedKeywordIdx: Any?
) {
    // The raw value is an object holding the idx; 0 when absent or unparsable.
    fun getRegistedKeywordIdx(): Int {
        if (registedKeywordIdx == null) return 0
        // Gson leaves an Any field as a generic map, so it is parsed again here into the typed
        // RegistedKeywordIdx.
        val parsedIdx = GsonUtils().getParsedData(registedKeywordIdx, RegistedKeywordIdx::class.java)
        return parsedIdx?.idx ?: 0
    }

    data class RegistedKeywordIdx(
        @SerializedName("idx") val idx: Int,
    )
}
