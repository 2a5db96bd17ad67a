/*
 * Holds one possible age option that Gson maps from idx and name, and implements Java
 * Serializable.
 */
package com.lornera.lornera_android.sitter.write_profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PossibleAgeModel(
    @SerializedName("idx")
    val idx: String,
    @SerializedName("name")
    val name: String
) : Serializable
