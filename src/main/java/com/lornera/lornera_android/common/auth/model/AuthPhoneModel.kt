/*
 * Gson reads the JSON token key into the authToken property.
 */
package com.lornera.lornera_android.common.auth.model

import com.google.gson.annotations.SerializedName

data class AuthPhoneModel(
    @SerializedName("token")
    val authToken : String
)
