/*
 * Carries certificate data parsed by Gson; the sitter_* keys map to applicant-named properties,
 * and the birthdate and update time stay as raw strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulSitterWorkedCertificateInfo(
    @SerializedName("sitter_name")
    val applicantName: String,

    @SerializedName("sitter_birthdate")
    val applicantBirthdate: String,

    @SerializedName("total_lornera_hours")
    val totalLorneraHours: Float,

    @SerializedName("updated_at")
    val updatedAt: String,
)
