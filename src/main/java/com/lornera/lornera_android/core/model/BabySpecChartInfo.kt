/*
 * Gson model of one growth-chart point: height, weight, head size, BMI, percent and an average
 * value at the measurement date, plus the age and date strings.
 */
package com.lornera.lornera_android.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BabySpecChartInfo(
    @SerializedName("height")
    val height: Float,

    @SerializedName("weight")
    val weight: Float,

    @SerializedName("head_size")
    val headSize: Float,

    @SerializedName("bmi")
    val bmi: Float,

    @SerializedName("spec_date")
    val specDate: String,

    @SerializedName("date_str")
    val dateString: String,

    @SerializedName("percent")
    val percent: Float,

    @SerializedName("age")
    val age: Int,

    @SerializedName("average_at_spec_date")
    val averageAtSpecDate: Float
)
