/*
 * Gson wrapper holding the response's array of VersionModel entries.
 */
package com.lornera.lornera_android.common.splash.model

import com.google.gson.annotations.SerializedName

data class VersionResponseModel(
    @SerializedName ("version") val version : Array<VersionModel>,
)
