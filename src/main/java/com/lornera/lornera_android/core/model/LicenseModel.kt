/*
 * Carries one license record from JSON: its name, issue date, optional verification image, status,
 * refusal reason and ts string.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class LicenseModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("license_name") val licenseName: String,
    @SerializedName("issued_date") val issuedDate: String,
    @SerializedName("verify_image") val verifyImage: FileResponseModel?,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("refuse_reason") val refuseReason: String,
    @SerializedName("ts") val ts: String
)
