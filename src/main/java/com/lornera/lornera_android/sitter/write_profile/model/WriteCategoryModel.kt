/*
 * Carries a career category index and a career period index as strings, which Gson serializes
 * under snake_case JSON keys.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

data class WriteCategoryModel(
    @SerializedName("career_category_idx")
    val careerCategoryIdx: String,
    @SerializedName("career_period_idx")
    val careerPeriodIdx: String
)
