/*
 * Holds one career entry, a category and a period, each given by an idx and a display name;
 * careerIdx is mapped from the JSON key category_idx.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

data class CareerInfoModel(
    @SerializedName("category_idx")
    val careerIdx: String,
    @SerializedName("period_idx")
    val periodIdx: String,
    @SerializedName("career_name")
    val careerName: String,
    @SerializedName("period_name")
    val periodName: String
)
