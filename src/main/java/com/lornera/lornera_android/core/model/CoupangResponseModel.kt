/*
 * Generic response envelope: rCode and rMessage fill resCode and message, and data stays null when
 * absent. code has no annotation, so Gson reads the key named code.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CoupangResponseModel<T>(
    @SerializedName("rCode") val resCode: Int,
    @SerializedName("rMessage") val message: String,
    @SerializedName("data") val data: T? = null,

    val code: Int,
)
