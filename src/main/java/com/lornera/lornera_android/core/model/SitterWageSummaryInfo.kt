/*
 * Holds a sitter's monthly and total wage from the JSON keys month and total, either possibly
 * null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterWageSummaryInfo(
    @SerializedName("month")
    val monthWage: Long?,

    @SerializedName("total")
    val totalWage: Long?,
)
