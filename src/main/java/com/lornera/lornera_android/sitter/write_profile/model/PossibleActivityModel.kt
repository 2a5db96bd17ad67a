/*
 * Holds one possible activity that Gson maps from idx and activity_name; it also implements Java
 * Serializable.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PossibleActivityModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("activity_name")
    val activityName: String
) : Serializable
