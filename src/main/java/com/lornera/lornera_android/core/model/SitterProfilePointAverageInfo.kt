/*
 * Holds the lowest, highest and average sitter profile points, read from JSON by Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterProfilePointAverageInfo(
    @SerializedName("min_point")
    val minPoint: Int,

    @SerializedName("max_point")
    val maxPoint: Int,

    @SerializedName("average_amount")
    val averageAmount: Int,
)
