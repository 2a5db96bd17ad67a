/*
 * A registered keyword with its idx; DeleteKeywordBody sends that idx back as keyword_idx.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopMyKeywordInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("keyword") val keyword: String,
) {
    data class DeleteKeywordBody(
        @SerializedName("keyword_idx") val keywordIdx: Int,
    )
}
