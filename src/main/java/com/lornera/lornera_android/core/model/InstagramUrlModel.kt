/*
 * Holds a web URL string and an app URL string that Gson reads from the same JSON object.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class InstagramUrlModel(
    @SerializedName(value = "web_url")
    val webUrl : String,
    @SerializedName(value = "app_url")
    val appUrl : String
)
