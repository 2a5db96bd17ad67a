/*
 * Wraps one nullable idx that Gson reads from the JSON idx key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterFindIdxModel (
    @SerializedName("idx") val idx : Int?
)
