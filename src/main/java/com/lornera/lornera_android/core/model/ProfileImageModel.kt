/*
 * Pairs a string idx with a nullable image object, both read from JSON by Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ProfileImageModel(
    @SerializedName("idx")
    val idx: String,

    @SerializedName("image")
    val image: FileResponseModel?,
)
