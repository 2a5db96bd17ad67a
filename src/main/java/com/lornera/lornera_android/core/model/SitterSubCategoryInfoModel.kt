/*
 * Holds a sitter sub-category's index, name and score, each kept as a string as read from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterSubCategoryInfoModel(
    @SerializedName("idx")
    val idx : String,
    @SerializedName("category_name")
    val categoryName : String ,
    @SerializedName("score")
    val score: String,
)
