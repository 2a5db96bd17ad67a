/*
 * Describes one category of a sitter's profile points as Gson reads it from JSON, including
 * whether the category is filled.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterProfilePointCategory(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("type")
    val type: Int,

    @SerializedName("point")
    val point: Int,

    @SerializedName("possibility_matching_percentage")
    val possibilityMatchingPercentage: Int,

    @SerializedName("is_filled")
    val isFilled: Boolean,
) {
    /**
     * Gives names to the integers a category's type field can carry; since type stays an Int,
     * callers compare against value themselves.
     */
    enum class SitterProfilePointType(val value: Int) {
        EDUCATION(1),
        HEALTH_CERTIFIED(2),
        LICENSE_CERTIFIED(3),
        INTRODUCE(4),
        CAREER(5),
        PHOTO(6)
    }
}
