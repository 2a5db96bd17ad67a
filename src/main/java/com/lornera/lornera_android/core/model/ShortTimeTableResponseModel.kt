/*
 * Gson model for a time table entry with an index and integer status, made Serializable so Java
 * serialization can carry it.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShortTimeTableResponseModel(
    @SerializedName("idx")
    val idx : Int,

    @SerializedName("start_date")
    val startDate : String,

    @SerializedName("end_date")
    val endDate : String,

    @SerializedName("status")
    val status : Int
) : Serializable
