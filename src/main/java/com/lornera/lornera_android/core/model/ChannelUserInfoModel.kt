/*
 * Holds a channel user's id and type, both null when the JSON omits them.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ChannelUserInfoModel(
    @SerializedName("id")
    val userId : String?,

    @SerializedName("user_type")
    val userType : Int?
)
