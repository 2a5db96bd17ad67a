/*
 * Holds one education category's idx and title, which Gson maps from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class LifelongEducationCategoryModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String
)
