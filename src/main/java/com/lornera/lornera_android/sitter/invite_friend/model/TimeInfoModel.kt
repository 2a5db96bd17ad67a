/*
 * Gson model holding one float read from the "time_info" JSON key.
 */
package com.lornera.lornera_android.sitter.invite_friend.model

import com.google.gson.annotations.SerializedName

data class TimeInfoModel(
    @SerializedName("time_info")
    val timeInfo: Float
) {
}
