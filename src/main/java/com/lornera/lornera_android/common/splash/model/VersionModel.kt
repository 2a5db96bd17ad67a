/*
 * Gson mapping of one entry: a current version string for one user type.
 */
package com.lornera.lornera_android.common.splash.model

import com.google.gson.annotations.SerializedName

data class VersionModel(
    @SerializedName("current_version") val version : String,
    @SerializedName("user_type") val userType: Int
)
