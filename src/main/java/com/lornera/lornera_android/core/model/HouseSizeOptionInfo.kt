/*
 * Holds one house-size option that Gson reads from JSON, with optional area bounds, pay amounts
 * and a service time in minutes. It also converts that service time to milliseconds.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class HouseSizeOptionInfo(
    @SerializedName(value = "idx")
    val idx : Int,
    @SerializedName(value = "name")
    val name : String,
    @SerializedName(value = "min_area")
    val minArea : Int?,
    @SerializedName(value = "max_area")
    val maxArea : Int?,
    @SerializedName(value = "pay")
    val pay : Long?,
    @SerializedName(value = "pay_for_foreign_sitter")
    val payForForeignSitter : Long?,
    @SerializedName(value = "sitter_paid_amount")
    val sitterPaidAmount : Long?,
    @SerializedName(value = "foreigner_sitter_paid_amount")
    val foreignerSitterPaidAmount : Long?,
    @SerializedName(value = "service_time")
    val serviceTime : Int?,
) {
    fun convertServiceTimeToMils() : Long {
        // A null service time gives 0. For example, 90 minutes gives 90 × 60000 = 5,400,000 ms.
        return if(serviceTime != null) (serviceTime*60000).toLong() else 0L
    }
}
