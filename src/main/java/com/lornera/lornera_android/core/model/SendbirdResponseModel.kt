/*
 * Wraps a JSON response whose access_token object maps to a nullable SendbirdModel.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SendbirdResponseModel(
    @SerializedName("access_token")
    val accessToken: SendbirdModel?
)
