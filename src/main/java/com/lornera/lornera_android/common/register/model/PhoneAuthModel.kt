/*
 * Pairs a token with a sequence string, which Gson maps to the JSON keys token and sequence.
 */
package com.lornera.lornera_android.common.register.model

import com.google.gson.annotations.SerializedName

data class PhoneAuthModel(
    @SerializedName("token") val token: String,
    @SerializedName("sequence") val sequence: String
)
