/*
 * One hash entry that Gson reads, with the JSON key get_count mapped to count.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SitterHashModel(
    @SerializedName("get_count") val count : Int,
    @SerializedName("hash_idx") val hashIdx : Int,
    @SerializedName("hash_name") val hashName : String
)
