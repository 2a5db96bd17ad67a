/*
 * Holds one education record read by Gson from JSON with snake_case keys.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Only verifyImage is declared nullable; the other five fields, status and ts included, are
 * non-null Strings.
 */
data class EducationModel(
    @SerializedName("level")
    val level: String,
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("verify_image")
    val verifyImage: FileResponseModel?,
    @SerializedName("status")
    val status: String,
    @SerializedName("refuse_reason")
    val refuseReason: String,
    @SerializedName("ts")
    val ts: String
)
