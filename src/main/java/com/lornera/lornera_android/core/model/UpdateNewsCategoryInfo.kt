/*
 * Gson-parsed category: the "idx" number with its "category_title" text.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class UpdateNewsCategoryInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("category_title")
    val categoryTitle: String
)
