/*
 * Gson fills url from the "url" key, null when it is absent.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ShareNightLetterInfo(
    @SerializedName("url")
    val url: String?
)
