/*
 * Gson wrapper for the push list response, holding the messages under "push_list".
 */
package com.lornera.lornera_android.common.push_center.model

import com.google.gson.annotations.SerializedName

data class PushListResponseModel(
    @SerializedName("push_list")
    val pushList: Array<PushMessageModel>
)
