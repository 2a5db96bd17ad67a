/*
 * Gson fills these three strings from the channel's channel_url, name and custom_type JSON keys.
 */
package com.lornera.lornera_android.common.chat.model

import com.google.gson.annotations.SerializedName

data class SendbirdChannelModel(
    @SerializedName("channel_url")
    val channelUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("custom_type")
    val customType: String
)
