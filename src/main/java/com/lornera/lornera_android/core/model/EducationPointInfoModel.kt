/*
 * Pairs an education title with its score point; Gson reads both as strings, score included.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class EducationPointInfoModel(
    @SerializedName("education_title")
    val educationTitle: String,
    @SerializedName("education_score_point")
    val educationScorePoint: String
)
