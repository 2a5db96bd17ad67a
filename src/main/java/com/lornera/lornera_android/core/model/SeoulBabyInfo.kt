/*
 * Gson maps a baby's name, birthdate string and integer sex code from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulBabyInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("birthdate")
    val birthDate: String,
    @SerializedName("sex")
    val sex: Int
)
