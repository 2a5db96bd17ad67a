/*
 * Holds one career category that Gson maps from the JSON keys idx and career_name.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName

data class CareerCategoryModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("career_name")
    val careerName: String
)
