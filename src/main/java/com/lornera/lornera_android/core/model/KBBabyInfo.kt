/*
 * Holds a baby's name, a birth date kept as a raw string and sex as an integer code, all read from
 * JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class KBBabyInfo(
    @SerializedName("name")
    val name:String,
    @SerializedName("birthdate")
    val birthDate:String,
    @SerializedName("sex")
    val sex : Int
)
