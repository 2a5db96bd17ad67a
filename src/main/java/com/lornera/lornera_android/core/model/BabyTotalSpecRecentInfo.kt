/*
 * Groups the latest height, weight and head-size summaries read from one JSON object.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Each summary is nullable, so any of the three keys may be absent or null.
 */
data class BabyTotalSpecRecentInfo (
    @SerializedName("height") val heightInfo : BabySpecRecentInfo?,
    @SerializedName("weight") val weightInfo : BabySpecRecentInfo?,
    @SerializedName("head_size") val headSizeInfo : BabySpecRecentInfo?
)
