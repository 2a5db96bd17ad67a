/*
 * Holds one cleaning service option read from JSON by Gson: pay amounts for regular and foreign
 * sitters, a floor area range with its index and name, working days, and a service time that can
 * be turned into milliseconds.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ContractCleaningServiceOption(
    @SerializedName("pay")
    val pay: Long?,
    @SerializedName("pay_for_foreign_sitter")
    val payForForeigner: Long?,
    @SerializedName("floor_area_option_idx")
    val floorAreaOptionIdx: Int,
    @SerializedName("floor_area_option_name")
    val floorAreaOptionName: String,
    @SerializedName("floor_area_option_min")
    val floorAreaOptionMin: Int?,
    @SerializedName("floor_area_option_max")
    val floorAreaOptionMax: Int?,
    @SerializedName("net_working_days")
    val netWorkingDays: Int,
    @SerializedName("is_foreigner_allowable")
    val isForeignerAllowable: Int,
    @SerializedName("sitter_paid_amount")
    val sitterPaidAmount: Long?,
    @SerializedName("foreign_sitter_paid_amount")
    val foreignSitterPaidAmount: Long,
    @SerializedName("service_time")
    val serviceTime: Int?,
) {
    /**
     * Treats serviceTime as minutes and multiplies by 60,000; for example, 90 gives 5,400,000 ms,
     * and a null serviceTime gives 0.
     */
    fun convertServiceTimeToMils(): Long {
        return serviceTime?.times((1000 * 60))?.toLong() ?: 0
    }
}
