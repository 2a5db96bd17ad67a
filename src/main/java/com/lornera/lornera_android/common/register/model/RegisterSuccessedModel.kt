/*
 * Holds an idx and a token, which Gson maps as strings under the JSON keys of the same names.
 */
package com.lornera.lornera_android.common.register.model

import com.google.gson.annotations.SerializedName

data class RegisterSuccessedModel(
    @SerializedName("idx") val idx: String,
    @SerializedName("token") val token: String
)
