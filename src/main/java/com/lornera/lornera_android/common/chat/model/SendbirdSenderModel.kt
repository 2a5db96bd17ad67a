/*
 * Carries the sender's id, name and profile_url, which Gson reads from the push payload's sender
 * object.
 */
package com.lornera.lornera_android.common.chat.model

import com.google.gson.annotations.SerializedName

data class SendbirdSenderModel (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_url")
    val profileUrl: String
)
