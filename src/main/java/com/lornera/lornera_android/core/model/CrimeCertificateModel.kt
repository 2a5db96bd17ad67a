/*
 * Gson model of a status and an is_signed flag, both kept as strings.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CrimeCertificateModel(
    @SerializedName("status") val status: String,
    @SerializedName("is_signed") val isSigned: String,
)
