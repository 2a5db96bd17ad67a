package com.lornera.lornera_android.common.chat.model

import com.google.gson.annotations.SerializedName

/**
 * The account the push is addressed to; its id is compared with the signed-in user id.
 */
data class SendbirdRecipientModel (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
