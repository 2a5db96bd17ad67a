/*
 * Holds a chat push payload parsed by Gson, grouping the channel, recipient and sender objects
 * under their JSON keys.
 */
package com.lornera.lornera_android.common.chat.model

import com.google.gson.annotations.SerializedName

data class ChatPushModel(
    @SerializedName("channel")
    val channel: SendbirdChannelModel,
    @SerializedName("recipient")
    val recipient: SendbirdRecipientModel,
    @SerializedName("sender")
    val sender: SendbirdSenderModel
)
