/*
 * Working-period record whose fields Gson maps to snake_case JSON keys; implementing Serializable
 * allows Java serialization of its instances.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WorkingDaysModel (
    @SerializedName("idx")
    val idx: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String
) : Serializable
