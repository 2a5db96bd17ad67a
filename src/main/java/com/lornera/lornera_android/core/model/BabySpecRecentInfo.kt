/*
 * Holds one growth-measurement summary that Gson builds from JSON, with each property bound to its
 * snake_case key through @SerializedName.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so a parsed instance can go through Java serialization. Height and
 * weight each carry their own value and date, and every date stays an unparsed String.
 */
data class BabySpecRecentInfo (
    @SerializedName("spec_at_date") val specAtDate: Float,
    @SerializedName("spec_date") val specDate: String,
    @SerializedName("spec_percent") val specPercent: Float,
    @SerializedName("average_at_spec_date") val averageAtSpecDate: Float,
    @SerializedName("spec_age") val specAge: Int,
    @SerializedName("bmi") val bmi: Float,
    // 키
    @SerializedName("height_spec_at_date") val heightSpecAtDate: Float,
    @SerializedName("height_spec_date") val heightSpecDate: String,
    // 몸무게
    @SerializedName("weight_spec_at_date") val weightSpecAtDate: Float,
    @SerializedName("weight_spec_date") val weightSpecDate: String
): Serializable
