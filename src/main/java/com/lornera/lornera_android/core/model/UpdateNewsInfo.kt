/*
 * Holds one update news entry that Gson builds from JSON, mapping each snake_case key to a
 * property through SerializedName.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Only emoji may be null; isMainExposed stays an Int and updatedDate stays an unparsed String.
 */
data class UpdateNewsInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("category_idx") val categoryIdx: Int,
    @SerializedName("category_title") val categoryTitle: String,
    @SerializedName("title") val title: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("execute_url") val executeUrl: String,
    @SerializedName("emoji") val emoji: String?,
    @SerializedName("is_main_exposed") val isMainExposed: Int,
    @SerializedName("one_line_summary") val oneLineSummary: String,
    @SerializedName("updated_date") val updatedDate: String
)
