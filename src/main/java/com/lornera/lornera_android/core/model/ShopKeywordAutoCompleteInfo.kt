/*
 * One shop keyword autocomplete suggestion, holding its idx and title.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShopKeywordAutoCompleteInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
)
