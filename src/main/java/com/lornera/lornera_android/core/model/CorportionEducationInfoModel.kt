/*
 * Pairs an education_idx string with its EducationPointInfoModel, both filled from JSON by Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CorportionEducationInfoModel(
    @SerializedName("education_idx")
    val eidx: String,
    @SerializedName("education_info")
    val educationInfo: EducationPointInfoModel
)
