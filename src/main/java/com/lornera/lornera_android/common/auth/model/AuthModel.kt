/*
 * Gson builds this from JSON, taking the token string and a nullable Sendbird model from the
 * sendbird key.
 */
package com.lornera.lornera_android.common.auth.model

import com.lornera.lornera_android.core.model.SendbirdModel
import com.google.gson.annotations.SerializedName

data class AuthModel(
    @SerializedName("token")
    val token : String,
    @SerializedName("sendbird")
    val sendBird: SendbirdModel?
)
